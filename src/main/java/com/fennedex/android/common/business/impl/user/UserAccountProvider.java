/*
 * Keeps the logged-in account in memory, backed by the device MMKV store under "V2:LOGIN:ACCOUNT".
 * getAccount loads it lazily, setAccount writes both memory and storage, and clear removes both. A
 * user counts as logged in only when uid, token, accid and accidToken are all non-empty.
 */
package com.fennedex.android.common.business.impl.user;

import android.text.TextUtils;

import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.model.user.IUserAccountProvider;
import com.fennedex.android.common.utils.StorageUtils;

public class UserAccountProvider implements IUserAccountProvider {
    /**
     * A null value means either not yet loaded or no stored account. Each getAccount call retries
     * the storage read until an account is found.
     */
    private UserAccount mUserAccount;

    @Override
    public boolean isLogin() {
        UserAccount localAccount = getAccount();
        return (localAccount != null && !TextUtils.isEmpty(localAccount.getUid()) && !TextUtils.isEmpty(localAccount.getToken())
                && !TextUtils.isEmpty(localAccount.getAccid()) && !TextUtils.isEmpty(localAccount.getAccidToken()));
    }

    @Override
    public String getUid() {
        UserAccount localAccount = getAccount();
        // Returns "" instead of null when logged out, so isCurrentAccount("") is true and
        // isCurrentAccount(null) is false in that state.
        return (localAccount != null && localAccount.getUid() != null) ? localAccount.getUid() : "";
    }

    @Override
    public boolean isCurrentAccount(String uid) {
        return TextUtils.equals(getUid(), uid);
    }


    @Override
    public void setAccount(UserAccount account) {
        mUserAccount = account;
        // Storage and memory are updated together so later getAccount calls skip the storage read.
        StorageUtils.deviceMMKV().putObject("V2:LOGIN:ACCOUNT", account);
    }

    @Override
    public UserAccount getAccount() {
        if (mUserAccount == null) {
            mUserAccount = StorageUtils.deviceMMKV().getObject("V2:LOGIN:ACCOUNT", UserAccount.class);
        }
        return mUserAccount;
    }


    @Override
    public void clear() {
        StorageUtils.deviceMMKV().remove("V2:LOGIN:ACCOUNT");
        // The memory copy is reset after the storage entry is removed, so the next getAccount
        // reads storage again and finds nothing.
        mUserAccount = null;
    }
}

/*
 * Stores the IM account in the account-scoped MMKV store and reads it back from there.
 * fetchAccount requests the account list from the server, saves the first entry and passes it to
 * the caller. getAccount and getAccountId read the saved copy until clear removes it.
 */
package com.fennedex.android.common.business.impl.im;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.im.ImAccountInfo;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.business.model.im.IImAccountProvider;
import com.fennedex.android.common.utils.StorageUtils;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class ImAccountProvider implements IImAccountProvider {

    @Override
    public String getAccountId() {
        // Null when no account has been saved, such as before the first successful fetch or after
        // clear.
        ImAccountInfo account = getAccount();
        if (account != null) {
            return account.getAccid();
        }

        return null;
    }

    @Override
    public ImAccountInfo getAccount() {
        return StorageUtils.accountMMKV().getObject("V2:IM:ACCOUNT", ImAccountInfo.class);
    }

    @Override
    public void fetchAccount(final CallBack<ImAccountInfo> callBack) {
        // Asks for results on the main thread, and every callback is passed straight through to
        // the caller's callback.
        AppClient.getService(ImService.class)
                .getUserInfo()
                .observeOnMain(true)
                .execute(new CallBack<List<ImAccountInfo>>() {
                    @Override
                    public void onStart() {
                        callBack.onStart();
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onError(e);
                    }

                    @Override
                    public void onSuccess(List<ImAccountInfo> list) {
                        // Only the first account is kept; a null or empty list gives the caller
                        // null and leaves any saved account in place.
                        if (list != null && list.size() > 0) {
                            StorageUtils.accountMMKV().putObject("V2:IM:ACCOUNT", list.get(0));
                            callBack.onSuccess(list.get(0));
                        } else {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onUnauthorized() {
                        callBack.onUnauthorized();
                    }

                    @Override
                    public void onForbidden() {
                        callBack.onForbidden();
                    }
                }, true);
    }

    @Override
    public void clear() {
        StorageUtils.accountMMKV().remove("V2:IM:ACCOUNT");
    }
}

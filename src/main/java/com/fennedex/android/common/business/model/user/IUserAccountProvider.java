/*
 * Holds the current UserAccount, with setter, getter, clearing, a login check and a test whether a
 * uid matches.
 */
package com.fennedex.android.common.business.model.user;

import com.fennedex.android.common.bean.UserAccount;

public interface IUserAccountProvider {

    boolean isLogin();

    boolean isCurrentAccount(String uid);

    String getUid();

    void setAccount(UserAccount account);

    void clear();

    UserAccount getAccount();

}

/*
 * Supplies UserInfo through two getters or asynchronously through callbacks, with the second fetch
 * taking an explicit uid; clear resets it.
 */
package com.fennedex.android.common.business.model.user;

import com.fennedex.base.bean.UserInfo;
import com.zhouyou.http.callback.CallBack;

public interface IUserInfoProvider {

    void clear();

    UserInfo getUserInfo();

    UserInfo getUserInfoAndRefresh();

    void fetchUserInfo(CallBack<UserInfo> callBack);

    void fetchUserInfo(String uid, CallBack<UserInfo> callBack);

}

/*
 * Receives the end of a login flow: the user and an optional WeChat profile on success, or a
 * message on failure.
 */
package com.fennedex.android.login.api.listener;

import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.base.bean.UserInfo;

/**
 * 登录结果回调
 */
public interface LoginCallBack {

    void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo);

    void onLoginFailed(String msg);
}

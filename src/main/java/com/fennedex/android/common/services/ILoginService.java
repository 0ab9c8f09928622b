/*
 * Defines the login provider that other modules look up under LOGIN_SERVICE_NAME. It starts login,
 * receives token-expiry and login-cancel events, and refreshes user details. It also reports login
 * state, token, UUID and cached user info.
 */
package com.fennedex.android.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennedex.base.bean.UserInfo;

public interface ILoginService extends IProvider {

    String LOGIN_SERVICE_NAME = "login_service";

    void login();

    //当token过期，后台返回错误码，直接调用这个方法
    void onTokenExpire();

    //当弹出登录框，点击取消后关闭框体时，需要回调这个方法
    void onLoginCancel();

    //需要刷新用户信息的时候调用此方法。一般在修改完用户基础信息之后
    void refreshUserDetailInfo();

    boolean saveStatus(boolean status);

    String getUUID();

    /**
     * 获取用户信息，这个是用户基础信息
     * 此信息仅做临时信息存储，最新的信息应该通过 userService 的 getUserInfo 接口进行返回获取
     *
     * @return
     */
    UserInfo getUserInfo();

    /**
     * 是否登录
     *
     * @return
     */
    boolean isLogin();

    String getToken();

    void login(boolean isHistory);

    void logout();

}

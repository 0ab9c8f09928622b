/*
 * ARouter provider contract for login and user data: it exposes user info, token, UUID and login
 * state, offers login and logout actions, and has callbacks for token expiry and cancelled login.
 */
package com.fennedex.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennedex.common.contract.UserInfo;

/**
 * Description:
 * 与登录相关的方法  用户信息获取
 */
public interface ILoginService extends IProvider {

    //服务名字标识
    String LOGIN_SERVICE_NAME="login_service";

    UserInfo getUserInfo();

    String getToken();

    String getUUID();

    boolean saveStatus(boolean status);

    boolean isLogin();

    void login();

    void login(boolean cancelAble);

    void logout();

    /**
     * 刷新用户信息
     */
    void refreshUserDetailInfo();

    /**
     * token过期调用
     */
    void onTokenExpire();

    /**
     * 登录取消回调
     */
    void onLoginCancel();
}

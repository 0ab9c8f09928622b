package com.fennedex.android.login.api.listener;

import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.base.bean.UserInfo;

/**
 * 登录结果回调
 */
public abstract class EmptyLoginCallBack implements LoginCallBack {

    /**
     * 登录成功
     *
     * @param userInfo     用户信息
     * @param wxUserInfo   微信用户信息（若用户通过微信登录可获得此属性）
     */
    @Override
    public void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo) {
        // blank
    }

    /**
     * Both callbacks do nothing, so subclasses override only the outcome they care about.
     */
    @Override
    public void onLoginFailed(String msg) {
        // blank
    }
}

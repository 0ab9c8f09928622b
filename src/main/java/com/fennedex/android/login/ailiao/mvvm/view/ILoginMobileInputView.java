/*
 * Receives a checked mobile number with the server's flags for existence, validity and whether a
 * password is set.
 */
package com.fennedex.android.login.ailiao.mvvm.view;

/**
 * 手机号输入页面
 *
 */
public interface ILoginMobileInputView {
    void onCheckMobile(String mobile, boolean isExist, boolean valid, boolean pwdSet);
}

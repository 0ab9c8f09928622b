/*
 * Callback the code-sending view model invokes once a verification code request succeeds.
 */
package com.fennedex.android.login.ailiao.mvvm.view;

/**
 * 验证码页面
 *
 */
public interface ILoginMobileCodeView {
    void onSuccess();
}

/*
 * Requests a verification code for a mobile number and tells the page when the request succeeds.
 * Toasts and dialog dismissal go through AppUtils with the passed Context, so error messages still
 * appear after the page view detaches. onSuccess is forwarded only while a page is attached.
 */
package com.fennedex.android.login.ailiao.mvvm.viewmodel;

import android.content.Context;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.login.ailiao.mvvm.view.ILoginMobileCodeView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.exception.ApiException;

/**
 * 验证码页面
 *
 */
public class LoginMobileCodeViewModel extends MvmBaseViewModel<ILoginMobileCodeView, SuperBaseModel> {
    @Override
    protected void initModel() {

    }

    /**
     * 发送验证码
     *
     * @param context 上下文
     * @param mobile  手机号
     * @param type    验证码类型
     */
    public void sendCode(Context context, String mobile, int type) {
        // type is passed straight to the service and selects the kind of code. The callbacks show
        // toasts and change dialogs, so they are asked to run on the main thread through
        // observeOnMain(true).
        AppClient.getService(UserCenterService.class)
                .sendCode(mobile, type)
                .observeOnMain(true)
                .execute(new ApiCallBack<Object>() {
                    @Override
                    public void onStart() {
                        AppUtils.showToast(context, "正在发送验证");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        AppUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o, int code) {
                        AppUtils.dismissLoadingDialog();
                        // The page may have been detached by the time the reply arrives; the
                        // dismissal above runs either way.
                        if (null != getPageView()) {
                            getPageView().onSuccess();
                        }
                    }

                    @Override
                    protected void onCompleted(Object o) {
                    }
                });
    }
}

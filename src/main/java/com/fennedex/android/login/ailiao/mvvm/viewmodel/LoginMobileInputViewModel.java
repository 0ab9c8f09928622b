/*
 * Checks with the user-center service whether an entered mobile number is registered, showing a
 * loading dialog while the request runs. On success the page receives the number it asked about
 * together with three flags read from MobileExistBean. On failure the server's message is shown as
 * a toast through the passed Context, and the page gets no callback.
 */
package com.fennedex.android.login.ailiao.mvvm.viewmodel;

import android.content.Context;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.bean.MobileExistBean;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.login.ailiao.mvvm.view.ILoginMobileInputView;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.exception.ApiException;

/**
 * 手机号码输入页面
 *
 */
public class LoginMobileInputViewModel extends MvmBaseViewModel<ILoginMobileInputView, SuperBaseModel> {
    @Override
    protected void initModel() {

    }

    /**
     * 检查手机号是否已经存在
     *
     * @param context 上下文
     * @param mobile  手机号
     */
    public void checkMobile(Context context, String mobile) {
        AppClient.getService(UserCenterService.class)
                .checkMobile(mobile)
                .observeOnMain(true)
                .execute(new ApiCallBack<MobileExistBean>() {
                    @Override
                    public void onStart() {
                        // The dialog opened here is closed by AppUtils.dismissLoadingDialog in
                        // both onError and onSuccess, so each finished request removes it.
                        AppUtils.showLoadingDialog(context);
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        AppUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSuccess(MobileExistBean mobileExistBean, int code) {
                        AppUtils.dismissLoadingDialog();
                        if (null != getPageView()) {
                            // mobile is the argument captured when checkMobile was called, not a
                            // value taken from the response, so the page gets back exactly the
                            // number it submitted. The three booleans follow the parameter order
                            // the view interface declares.
                            getPageView().onCheckMobile(mobile,
                                    mobileExistBean.isExist(),
                                    mobileExistBean.isValid(),
                                    mobileExistBean.isPwdSet());
                        }
                    }

                    @Override
                    protected void onCompleted(MobileExistBean mobileExistBean) {
                    }
                });
    }
}

/*
 * Handles phone-number binding through three independent service calls. checkMobile asks the
 * server about a number, sendCode requests a verification code, and updateMobile binds a number
 * together with a code. Dialogs and toasts go through AppUtils on the Context passed in, not
 * through the view. Only the results of checkMobile and updateMobile are forwarded to the view.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.content.Context;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.bean.MobileExistBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindMobileView;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

public class BindMobileViewModel extends MvmBaseViewModel<IBindMobileView, SuperBaseModel> {

    @Override
    protected void initModel() {

    }

    /**
     * The loading dialog is dismissed on both the error path and the success path. On success, the
     * response flags isExist, isValid and isPwdSet are passed to onCheckMobile in that order.
     */
    public void checkMobile(Context context, String mobile) {
        AppClient.getService(UserCenterService.class)
                .checkMobile(mobile)
                .observeOnMain(true)
                .execute(new ApiCallBack<MobileExistBean>() {
                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context);
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        // A failure only produces a toast with the exception message. The view
                        // gets no callback, so the page stays as it was.
                        AppUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    protected void onCompleted(MobileExistBean data) {

                    }

                    @Override
                    public void onSuccess(MobileExistBean data, int code) {
                        // The dialog is closed before the null check. It is therefore dismissed
                        // even when the page has already detached.
                        AppUtils.dismissLoadingDialog();
                        if (getPageView() != null) {
                            getPageView().onCheckMobile(data.isExist(), data.isValid(), data.isPwdSet());
                        }
                    }
                });
    }

    /**
     * mobile and code are sent together in one updateMobile request. A "binding" loading dialog
     * covers the request, and an error is shown as a toast.
     */
    public void updateMobile(Context context, String mobile, String code) {
        AppClient.getService(UserCenterService.class)
                .updateMobile(mobile, code)
                .observeOnMain(true)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(context, "正在绑定，请稍候");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        AppUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    protected void onCompleted(UpdateBean data) {

                    }

                    @Override
                    public void onSuccess(UpdateBean data, int code) {
                        AppUtils.dismissLoadingDialog();
                        if (getPageView() != null) {
                            // Asks the user-info provider to fetch user info again and discards
                            // the result through an EmptyCallBack. This refresh only runs while a
                            // view is attached.
                            AppKit.getUserInfoProvider().fetchUserInfo(new EmptyCallBack());
                            getPageView().onUpdateMobileSuccess();
                        }
                    }
                });
    }

    /**
     * type is passed unchanged to sendCode. Progress and outcome are reported only as toasts on
     * the given context. The view is never called.
     */
    public void sendCode(Context context, String mobile, int type) {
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
                    protected void onCompleted(Object data) {

                    }

                    @Override
                    public void onSuccess(Object data, int code) {
                        AppUtils.dismissLoadingDialog();
                        AppUtils.showToast(context, "验证码已发送至手机");
                    }
                });
    }
}

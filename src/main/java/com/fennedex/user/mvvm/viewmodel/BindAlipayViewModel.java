/*
 * Binds an Alipay account to the current user with a single user-center call. Around that call it
 * drives a loading dialog and a status dialog on the attached view, and it reports the server's
 * response through onBindSuccess.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindAlipayView;
import com.zhouyou.http.exception.ApiException;

public class BindAlipayViewModel extends MvmBaseViewModel<IBindAlipayView, SuperBaseModel> {

    @Override
    protected void initModel() {

    }

    /**
     * accountId and accountName are sent exactly as given. The loading dialog opened in onStart is
     * closed on both the error path and the success path before any status dialog appears.
     */
    public void bindAlipay(String accountId, String accountName) {
        AppClient.getService(UserCenterService.class)
                .bindAlipayAccount(accountId, accountName)
                .execute(new ApiCallBack<BindAccountBean>() {
                    @Override
                    public void onStart() {
                        if (getPageView() != null) {
                            getPageView().showLoadingDialog("绑定中，请稍候...");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            // The failure dialog shows the exception message for 1500 ms. The
                            // success dialog below uses the two-argument overload with no
                            // duration.
                            getPageView().showStatusDialog(false, e.getMessage(), 1500L);
                        }
                    }

                    @Override
                    protected void onCompleted(BindAccountBean data) {

                    }

                    @Override
                    public void onSuccess(BindAccountBean data, int code) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().showStatusDialog(true, "绑定成功");
                            // Receives the whole BindAccountBean returned by the server, after the
                            // loading dialog is dismissed and the success dialog is shown.
                            getPageView().onBindSuccess(data);
                        }
                    }
                });
    }
}

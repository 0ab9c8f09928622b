/*
 * Checks whether an invite code belongs to an existing user and binds the current account to a
 * code. checkExistence reports its answer through onExist. bind shows a loading dialog, then a
 * status dialog with a duration argument of 1500 on either outcome. Every view call is skipped
 * when the page view is detached.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.InviteUserInfoBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.ISetInviteCodeView;
import com.zhouyou.http.exception.ApiException;

public class SetInviteCodeViewModel extends MvmBaseViewModel<ISetInviteCodeView, SuperBaseModel> {
    private static final String TAG = "SetInviteCodeViewModel";

    // 检查邀请码是否存在
    public void checkExistence(final String inviteCode) {
        AppClient.getService(UserService.class)
                .getInviteUserInfo(inviteCode)
                .execute(new ApiCallBack<InviteUserInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onExist(null);
                        }
                    }

                    @Override
                    public void onSuccess(InviteUserInfoBean result, int count) {
                        if (getPageView() != null) {
                            getPageView().onExist(result);
                        }
                    }

                    @Override
                    protected void onCompleted(InviteUserInfoBean result) {

                    }
                });
    }

    /**
     * The call's result object is ignored; reaching onSuccess alone counts as a successful bind.
     */
    public void bind(final String inviteCode) {
        AppClient.getService(UserService.class)
                .bindInviteCode(inviteCode)
                .execute(new ApiCallBack<Object>() {
                    @Override
                    public void onStart() {
                        if (getPageView() != null) {
                            getPageView().showLoadingDialog("绑定中，请稍候...");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The server's error message is shown in a failed status dialog with the
                        // same 1500 duration as the success case.
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().showStatusDialog(false, e.getMessage(), 1500);
                        }
                    }

                    @Override
                    public void onSuccess(Object result, int code) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().showStatusDialog(true, "绑定成功", 1500);
                            // onBindSuccess is called right after the success dialog is requested,
                            // while still inside the page-view check.
                            getPageView().onBindSuccess();
                        }
                    }

                    @Override
                    protected void onCompleted(Object result) {

                    }
                });
    }

    /**
     * No model is used; both requests go straight through AppClient.
     */
    @Override
    protected void initModel() {

    }

}

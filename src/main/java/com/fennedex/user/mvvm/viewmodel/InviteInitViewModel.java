/*
 * Loads the two parts of the invite screen, its config and its statistics, through two separate
 * UserService calls. The two calls are independent and may finish in any order. Each success goes
 * to its own view method, onConfigLoaded or onStatLoaded. Both failures go to the same onFailed
 * with the exception's display message, so the view cannot tell which request failed. Callbacks
 * run on the main thread and are dropped when no view is attached.
 */
package com.fennedex.user.mvvm.viewmodel;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.invite.InviteConfigInfo;
import com.fennedex.android.common.api.bean.user.invite.InviteStatInfo;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IBindInviteConfigView;
import com.zhouyou.http.exception.ApiException;

public class InviteInitViewModel extends MvmBaseViewModel<IBindInviteConfigView, SuperBaseModel> {

    /**
     * Fetches the invite config. The result is delivered from onSuccess, and onCompleted does
     * nothing.
     */
    public void getConfig() {
        AppClient.getService(UserService.class)
                .getInviteConfig()
                .observeOnMain(true)
                .execute(new ApiCallBack<InviteConfigInfo>() {
                    @Override
                    protected void onCompleted(InviteConfigInfo inviteConfigInfo) {

                    }

                    @Override
                    protected void onSuccess(InviteConfigInfo result, int count) {
                        if (getPageView() != null) {
                            getPageView().onConfigLoaded(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // This failure path is shared with getStatInfo, so a failed config and a
                        // failed stat request look the same to the view.
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * Fetches invite statistics separately from the config, so either one can succeed while the
     * other fails.
     */
    public void getStatInfo() {
        AppClient.getService(UserService.class)
                .getInviteStat()
                .observeOnMain(true)
                .execute(new ApiCallBack<InviteStatInfo>() {
                    @Override
                    protected void onCompleted(InviteStatInfo inviteStatInfo) {

                    }

                    @Override
                    protected void onSuccess(InviteStatInfo result, int count) {
                        if (getPageView() != null) {
                            getPageView().onStatLoaded(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().onFailed(e.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    protected void initModel() {

    }
}

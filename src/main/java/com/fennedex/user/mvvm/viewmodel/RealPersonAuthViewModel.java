/*
 * Runs the real-person check in two steps. realPersonAuth uploads the photo at imagePath through
 * the media provider under the REAL_PERSON_AUTH_IMG_B prefix. If that yields a usable resource
 * URL, it calls doRealPersonAuth, which submits the URL to the server and reports the outcome.
 * loadRealPersonAuthResult fetches the status of an earlier submission separately. Each view call
 * is guarded by a null check on getPageView, so nothing is shown once the page detaches.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.text.TextUtils;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.bean.user.auth.RealPersonAuthInfoBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.view.IRealPersonAuthView;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 真人认证
 */
public class RealPersonAuthViewModel extends MvmBaseViewModel<IRealPersonAuthView, SuperBaseModel> {

    /**
     * Both upload outcomes dismiss the loading dialog first; doRealPersonAuth's onStart then shows
     * a new one for the submit step.
     */
    public void realPersonAuth(String imagePath) {
        AppKit.getMediaProvider().upload(imagePath, EOSSPrefix.REAL_PERSON_AUTH_IMG_B, new OnUploadListener() {
            @Override
            public void onError(String message) {
                // An upload error shows a failed status dialog carrying the uploader's message,
                // and nothing is submitted.
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, message);
                }
            }

            @Override
            public void onSuccess(UploadFileBean fileBean) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }
                // A null bean or an empty resource URL counts as a failed upload, since there is
                // nothing to submit.
                if (fileBean != null && !TextUtils.isEmpty(fileBean.getResourceUrl())) {
                    doRealPersonAuth(fileBean.getResourceUrl());
                } else if (getPageView() != null) {
                    getPageView().showStatusDialog(false, "认证照片上传失败，请重试");
                }
            }

            // Upload progress is not passed on to the view.
            @Override
            public void onProgress(long progress, long total) {

            }
        });
    }

    // 提交真人认证
    public void doRealPersonAuth(String auditPhotoUrl) {
        AppClient.getService(UserService.class)
                .authRealPerson(auditPhotoUrl)
                .execute(new ApiCallBack<UpdateBean>() {
                    // The submit step shows its own loading dialog, which onError or onSuccess
                    // dismisses.
                    @Override
                    public void onStart() {
                        if (getPageView() != null) {
                            getPageView().showLoadingDialog("正在提交审核，请稍后");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(UpdateBean result, int code) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            // The server reports how many records it updated, and only a count
                            // above zero means accepted, so 0 shows a retry toast. On acceptance
                            // the page gets the photo URL and the user info is fetched again with
                            // an EmptyCallBack. Both the view calls and this refresh sit inside
                            // the page-view check.
                            if (result != null && result.getUpdated() > 0) {
                                getPageView().onRealPersonAuthSuccess(auditPhotoUrl);
                                // 刷新信息
                                AppKit.getUserInfoProvider().fetchUserInfo(new EmptyCallBack());
                            } else {
                                getPageView().showToast("申请认证失败，请重试");
                            }
                        }
                    }

                    @Override
                    protected void onCompleted(UpdateBean result) {

                    }
                });
    }

    /**
     * Errors dismiss the loading dialog and are shown as a toast. A null result dismisses the loading dialog without notifying the page.
     */
    public void loadRealPersonAuthResult() {
        AppClient.getService(UserService.class)
                .getRealPersonAuthResult()
                .execute(new ApiCallBack<RealPersonAuthInfoBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            getPageView().showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(RealPersonAuthInfoBean result, int count) {
                        // Returns early when the page is detached, so neither the dialog nor the
                        // result is touched.
                        if (getPageView() == null) {
                            return;
                        }
                        getPageView().dismissLoadingDialog();
                        if (result != null) {
                            getPageView().onLoadRealPersonAuthInfoSuccess(result);
                        }
                    }

                    @Override
                    protected void onCompleted(RealPersonAuthInfoBean result) {

                    }
                });
    }

    @Override
    protected void initModel() {

    }
}

/*
 * Drives the page where a new user completes their registration profile, and reports outcomes to
 * an ICompleteRegInfoView obtained through getPageView. Config and user-info refreshes are
 * independent fetches, loadNicknames supplies name suggestions, and updateRegInfo saves the
 * profile. Saving is a two-stage chain: a local avatar is first uploaded and its remote URL is
 * written back into the same params object, and only then does doUpdateRegInfo post the update.
 * Each callback that touches the page first checks that one is still attached, so replies that
 * arrive after the page is gone do not reach it.
 */
package com.fennedex.android.login.ailiao.mvvm.viewmodel;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.bean.user.CompleteRegInfoParams;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.android.login.ailiao.mvvm.view.ICompleteRegInfoView;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.SuperBaseModel;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 完善注册信息页面
 *
 */
public class CompleteRegInfoViewModel extends MvmBaseViewModel<ICompleteRegInfoView, SuperBaseModel> {
    @Override
    protected void initModel() {

    }

    /**
     * Starts an experiment-config fetch through the config provider; with EmptyCallBack, nothing
     * in this class reacts to the reply.
     */
    public void loadConfig() {
        AppKit.getConfigProvider().fetchExpConfig(new EmptyCallBack());
    }

    /**
     * Fetches the current user's info; only a non-null result reaches the page, and a failure
     * produces no page callback.
     */
    public void refreshUserInfo() {
        AppKit.getUserInfoProvider().fetchUserInfo(new ApiCallBack<UserInfo>() {
            @Override
            protected void onCompleted(UserInfo userInfo) {

            }

            @Override
            public void onSuccess(UserInfo userInfo, int count) {
                if (null != userInfo && getPageView() != null) {
                    getPageView().onLoadUserInfoSuccess(userInfo);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Loads nickname suggestions from the user-center service, keeping a loading dialog up from
     * onStart until either onError or onSuccess dismisses it.
     */
    public void loadNicknames() {
        AppClient.getService(UserCenterService.class)
                .getNicknames()
                .execute(new ApiCallBack<List<String>>() {
                    @Override
                    protected void onCompleted(List<String> strings) {

                    }

                    @Override
                    public void onStart() {
                        if (getPageView() != null) {
                            getPageView().showLoadingDialog();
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
                    public void onSuccess(List<String> strings, int code) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            // A null or empty list counts as failure: the page gets a retry toast
                            // instead of onLoadNicknamesSuccess, so onLoadNicknamesSuccess only
                            // ever receives at least one name.
                            if (null != strings && strings.size() > 0) {
                                getPageView().onLoadNicknamesSuccess(strings);
                            } else {
                                getPageView().showToast("昵称获取失败，请重试");
                            }
                        }
                    }
                });
    }

    /**
     * Entry point for saving; completeRegInfoParams must be non-null because its avatar is read at
     * once, and the object is changed when an upload succeeds.
     */
    public void updateRegInfo(CompleteRegInfoParams completeRegInfoParams) {
        // The upload runs only for a non-empty avatar that is not a network URL (one starting with
        // http or https). For example, a local file path is uploaded first, while an avatar
        // already hosted remotely, or an empty one, goes straight to doUpdateRegInfo.
        if (!TextUtils.isEmpty(completeRegInfoParams.getAvatar()) && !URLUtil.isNetworkUrl(completeRegInfoParams.getAvatar())) {
            // 上传头像
            AppKit.getMediaProvider().upload(completeRegInfoParams.getAvatar(),
                    EOSSPrefix.AVATAR_B, new OnUploadListener() {
                        // Records whether the upload dialog is already shown, so repeated progress
                        // reports open it only once; each call creates a new listener, so the flag
                        // starts false for every upload.
                        private boolean showed = false;

                        @Override
                        public void onProgress(long writeBytes, long totalBytes) {
                            // Locking on the listener makes the check-and-set atomic, so two
                            // progress reports arriving together cannot both open the dialog.
                            synchronized (this) {
                                if (!showed && getPageView() != null) {
                                    showed = true;
                                    getPageView().showLoadingDialog("正在上传头像，请稍后");
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            if (getPageView() != null) {
                                getPageView().dismissLoadingDialog();
                                getPageView().showStatusDialog(false, error);
                            }
                        }

                        @Override
                        public void onSuccess(UploadFileBean uploadFileBean) {
                            // The save continues only while a page is attached; if the page is
                            // gone, the uploaded avatar is never submitted.
                            if (getPageView() != null) {
                                getPageView().dismissLoadingDialog();
                                if (uploadFileBean != null
                                        && !TextUtils.isEmpty(uploadFileBean.getResourceUrl())) {
                                    // Writing the remote URL back into the caller's params means a
                                    // later retry with the same object skips the upload, because
                                    // the avatar is now a network URL.
                                    completeRegInfoParams.setAvatar(uploadFileBean.getResourceUrl());
                                    doUpdateRegInfo(completeRegInfoParams);
                                } else {
                                    getPageView().showStatusDialog(false, "上传失败，请重试");
                                }
                            }
                        }
                    });
        } else {
            doUpdateRegInfo(completeRegInfoParams);
        }
    }

    /**
     * Posts the profile to the user service; the saving dialog opened in onStart takes the place
     * of the upload dialog dismissed just before this call.
     */
    private void doUpdateRegInfo(CompleteRegInfoParams completeRegInfoParams) {
        AppClient.getService(UserService.class)
                .updateRegInfo(completeRegInfoParams)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean updateBean) {

                    }

                    @Override
                    public void onStart() {
                        if (getPageView() != null) {
                            getPageView().showLoadingDialog("正在保存，请稍后");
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
                    public void onSuccess(UpdateBean updateBean, int code) {
                        if (getPageView() != null) {
                            getPageView().dismissLoadingDialog();
                            // A save counts as done only when the server reports a positive
                            // updated count; for example, an updated value of 0 or a null body
                            // yields the retry toast instead of onUpdateRegInfoSuccess.
                            if (updateBean != null && updateBean.getUpdated() > 0) {
                                getPageView().onUpdateRegInfoSuccess();
                            } else {
                                getPageView().showToast("保存失败，请重试");
                            }
                        }
                    }
                });
    }
}

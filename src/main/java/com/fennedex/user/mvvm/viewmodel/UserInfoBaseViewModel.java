/*
 * Drives user-profile screens by fetching user info and saving profile fields, with every result
 * reported back to the attached page view. Each field update (signature, nickname, birthday,
 * height, occupation, income, hometown, avatar) goes through the model with its own ApiCallBack.
 * That callback shows a loading dialog on start and dismisses it on error or success. It counts
 * the update as saved only when the returned UpdateBean reports more than zero updated records,
 * and then silently reloads user info before telling the view the new value. Changing the avatar
 * is a chain: crop an image, upload the cropped file, then send the resulting URL. Each view call
 * is guarded by a getPageView() null check, so callbacks that arrive after the page is gone touch
 * nothing.
 */
package com.fennedex.user.mvvm.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.android.common.event.user.UserInfoUpdatedEvent;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.views.AvatarFormatHintPopupWindow;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.base.model.IModelListener;
import com.fennedex.base.viewmodel.MvmBaseViewModel;
import com.fennedex.user.mvvm.model.UserInfoModel;
import com.fennedex.user.mvvm.view.IUserInfoView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.utils.Log;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

/**
 * V is the page view, D the data type the model loads, and M the model producing D; implementing
 * IModelListener<D> lets subclasses receive the model's load callbacks.
 */
public abstract class UserInfoBaseViewModel<V extends IUserInfoView, D, M extends UserInfoModel<D>> extends MvmBaseViewModel<V, M> implements IModelListener<D> {

    /**
     * initModel is supplied by the subclass; calling it lazily here keeps model.load() from
     * failing on a null model the first time data is requested.
     */
    @Override
    public void loadData() {
        if (model == null) {
            initModel();
        }
        model.load();
    }

    /**
     * Loads the profile of the user whose id AppKit.getUid() returns.
     */
    public void loadUserInfo(boolean showLoading) {
        loadUserInfo(AppKit.getUid(), showLoading);
    }

    /**
     * showLoading governs only the loading dialog and the failure dialogs; onLoadUserInfoSuccess
     * reaches the view either way, so the update paths below call this with false to refresh the
     * page without a second dialog.
     */
    public void loadUserInfo(String uid, boolean showLoading) {
        AppKit.getUserInfoProvider().fetchUserInfo(uid, new ApiCallBack<UserInfo>() {
            @Override
            public void onStart() {
                if (getPageView() != null && showLoading) {
                    getPageView().showLoadingDialog("正在加载用户信息，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null && showLoading) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UserInfo data, int count) {

                if (getPageView() != null && showLoading) {
                    getPageView().dismissLoadingDialog();
                }

                // The sticky event is posted before the view check, so it goes out for every
                // non-null result even when no page is attached.
                if (data != null) {
                    //发送用户信息更新事件
                    new UserInfoUpdatedEvent().postSticky();

                    if (getPageView() != null) {
                        getPageView().onLoadUserInfoSuccess(data);
                    }

                } else if (getPageView() != null && showLoading) {
                    getPageView().showStatusDialog(false, "用户信息加载失败，请重试");
                }
            }

            @Override
            protected void onCompleted(UserInfo o) {

            }
        });
    }

    /**
     * 更新签名
     */
    public void updateSignature(String signature) {
        // The callback lives only for this request; it is handed to the model, which reports the
        // request's lifecycle through it.
        ApiCallBack callBack = new ApiCallBack<UpdateBean>() {
            @Override
            public void onStart() {
                if (getPageView() != null) {
                    getPageView().showLoadingDialog("正在保存，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdateBean data, int count) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                // Success means at least one record was updated: a null bean and an updated count
                // of 0 both fall through to the "保存失败" dialog.
                if (data != null && data.getUpdated() > 0) {
                    //重新加载用户信息
                    loadUserInfo(false);

                    if (getPageView() != null) {
                        // The view receives the value the caller submitted, not a value read back
                        // from the server; the fresh server copy arrives separately through
                        // onLoadUserInfoSuccess.
                        getPageView().onUpdateSignatureSuccess(signature);
                    }

                } else if (getPageView() != null) {
                    getPageView().showStatusDialog(false, "保存失败");
                }
            }

            @Override
            protected void onCompleted(UpdateBean data) {

            }
        };

        // Unlike loadData, the update methods do not call initModel, so loadData or initModel must
        // have run first or this dereferences a null model.
        model.updateSignature(signature, callBack);
    }

    /**
     * 更新昵称
     */
    public void updateNickname(String nickname) {
        // Follows the same flow as updateSignature: a loading dialog, the updated-count check, a
        // silent reload, then the callback with the submitted nickname.
        ApiCallBack callBack = new ApiCallBack<UpdateBean>() {
            @Override
            public void onStart() {
                if (getPageView() != null) {
                    getPageView().showLoadingDialog("正在保存，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdateBean data, int count) {

                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                if (data != null && data.getUpdated() > 0) {
                    //重新加载用户信息
                    loadUserInfo(false);

                    if (getPageView() != null) {
                        getPageView().onUpdateNicknameSuccess(nickname);
                    }
                } else {
                    if (getPageView() != null) {
                        getPageView().showStatusDialog(false, "保存失败");
                    }
                }
            }

            @Override
            protected void onCompleted(UpdateBean data) {

            }
        };

        model.updateNickname(nickname, callBack);
    }

    /**
     * 更新头像，先上传图片文件，上传成功后再调用<code>doUpdateAvatar()</code>
     * 更新用户信息
     */
    public void updateAvatar(String path) {
        // The upload is stored under the AVATAR_B prefix; the profile itself changes only in
        // doUpdateAvatar, after the upload has produced a URL.
        uploadFile(path, EOSSPrefix.AVATAR_B, new OnUploadListener() {
            @Override
            public void onError(String msg) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, msg);
                }
            }

            @Override
            public void onSuccess(UploadFileBean data) {

                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                // An upload that reports success but has a null bean or an empty resource URL is
                // shown as "上传失败", and no avatar update is sent.
                if (data != null && !TextUtils.isEmpty(data.getResourceUrl())) {
                    doUpdateAvatar(data.getResourceUrl());
                } else {
                    if (getPageView() != null) {
                        getPageView().showStatusDialog(false, "上传失败");
                    }
                }
            }

            // Upload progress is not shown to the user.
            @Override
            public void onProgress(long current, long total) {

            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFile(String path, EOSSPrefix prefix, OnUploadListener listener) {
        // The media provider performs the upload and reports to the listener; this view model
        // keeps no upload state of its own.
        AppKit.getMediaProvider().upload(path, prefix, listener);
    }

    /**
     * 真正地处理更新头像逻辑
     */
    private void doUpdateAvatar(String url) {
        // Second step of the avatar chain: it records the already uploaded URL on the profile,
        // with the same loading and updated-count handling as the other fields.
        ApiCallBack callBack = new ApiCallBack<UpdateBean>() {
            @Override
            public void onStart() {
                if (getPageView() != null) {
                    getPageView().showLoadingDialog("正在更新，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdateBean updateBean, int s) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                if (updateBean != null && updateBean.getUpdated() > 0) {
                    //重新加载用户信息
                    loadUserInfo(false);

                    if (getPageView() != null) {
                        // The view is given the uploaded URL, so it can show the new avatar before
                        // the reload finishes.
                        getPageView().onUpdateAvatarSuccess(url);
                    }
                } else if (getPageView() != null) {
                    getPageView().showStatusDialog(false, "更新失败，请重试");
                }
            }

            @Override
            protected void onCompleted(UpdateBean o) {

            }
        };

        model.updateAvatar(url, callBack);
    }

    /**
     * 拍摄新头像
     */
    public void takeAvatar(Activity activity) {
        // Opens the avatar capture flow through AppBizUtils; the chosen image comes back through
        // this listener.
        AppBizUtils.takeAvatar(activity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first result is used, and only if it has a cropped path; an empty list
                // or an uncropped item is ignored without a message, as is a cancel.
                if (result.size() > 0 && result.get(0).getCutPath() != null) {
                    LocalMedia media = result.get(0);

                    // Logs the crop dimensions next to the source dimensions, so the crop result
                    // can be checked against the original image.
                    Log.d(UserInfoBaseViewModel.class.getSimpleName(), String.format("image crop height %s, width %s, height %s, width %s",
                            media.getCropImageHeight(),
                            media.getCropImageWidth(),
                            media.getHeight(),
                            media.getWidth()));

                    // The cropped file is what gets uploaded, not the original image.
                    updateAvatar(media.getCutPath());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 显示头像格式提示框
     */
    public void showAvatarHintPopup(Activity activity) {
        // Shows the avatar format hint from the bottom of the given activity; it does not touch
        // the model or the page view.
        new AvatarFormatHintPopupWindow(activity).showBottom();
    }


    /**
     * 更新生日
     */
    public void updateBirthday(String birthday) {
        // The birthday string is passed to the model unchanged; this method does no parsing or
        // validation.
        ApiCallBack callBack = new ApiCallBack<UpdateBean>() {

            @Override
            public void onStart() {
                if (getPageView() != null) {
                    getPageView().showLoadingDialog("正在保存，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdateBean data, int s) {

                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                if (data != null && data.getUpdated() > 0) {
                    //重新加载用户信息
                    loadUserInfo(false);

                    if (getPageView() != null) {
                        getPageView().onUpdateBirthdaySuccess(birthday);
                    }
                } else {
                    if (getPageView() != null) {
                        getPageView().showStatusDialog(false, "保存失败");
                    }
                }
            }

            @Override
            protected void onCompleted(UpdateBean o) {

            }
        };

        model.updateBirthday(birthday, callBack);
    }

    /**
     * 更新身高
     */
    public void updateHeight(String height) {
        // Height is sent as a string, just as entered, with the same save-and-refresh flow as the
        // other fields.
        ApiCallBack callBack = new ApiCallBack<UpdateBean>() {
            @Override
            public void onStart() {
                if (getPageView() != null) {
                    getPageView().showLoadingDialog("正在保存，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdateBean data, int s) {

                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                if (data != null && data.getUpdated() > 0) {
                    //重新加载用户信息
                    loadUserInfo(false);

                    if (getPageView() != null) {
                        getPageView().onUpdateHeightSuccess(height);
                    }
                } else {
                    if (getPageView() != null) {
                        getPageView().showStatusDialog(false, "保存失败");
                    }
                }
            }

            @Override
            protected void onCompleted(UpdateBean o) {

            }
        };

        model.updateHeight(height, callBack);
    }

    /**
     * 更新职业
     */
    public void updateOccupation(String occupation) {
        // Occupation goes through the same save, updated-count check and silent reload as the
        // other fields.
        ApiCallBack callBack = new ApiCallBack<UpdateBean>() {
            @Override
            public void onStart() {
                if (getPageView() != null) {
                    getPageView().showLoadingDialog("正在保存，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdateBean data, int s) {

                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                if (data != null && data.getUpdated() > 0) {
                    //重新加载用户信息
                    loadUserInfo(false);

                    if (getPageView() != null) {
                        getPageView().onUpdateOccupationSuccess(occupation);
                    }
                } else {
                    if (getPageView() != null) {
                        getPageView().showStatusDialog(false, "保存失败");
                    }
                }
            }

            @Override
            protected void onCompleted(UpdateBean o) {

            }
        };

        model.updateOccupation(occupation, callBack);
    }

    /**
     * 更新收入
     */
    public void updateIncome(String income) {
        // Income is passed through as a string with the same save flow.
        ApiCallBack callBack = new ApiCallBack<UpdateBean>() {
            @Override
            public void onStart() {
                if (getPageView() != null) {
                    getPageView().showLoadingDialog("正在保存，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdateBean data, int s) {

                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                if (data != null && data.getUpdated() > 0) {
                    //重新加载用户信息
                    loadUserInfo(false);

                    if (getPageView() != null) {
                        getPageView().onUpdateIncomeSuccess(income);
                    }
                } else {
                    if (getPageView() != null) {
                        getPageView().showStatusDialog(false, "保存失败");
                    }
                }
            }

            @Override
            protected void onCompleted(UpdateBean o) {

            }
        };

        model.updateIncome(income, callBack);
    }

    /**
     * 设置家乡
     */
    public void updateHometown(String province, String city) {
        // Province and city are saved in one request, so they succeed or fail together, and the
        // view receives both on success.
        ApiCallBack callBack = new ApiCallBack<UpdateBean>() {
            @Override
            public void onStart() {
                if (getPageView() != null) {
                    getPageView().showLoadingDialog("正在保存，请稍后...");
                }
            }

            @Override
            public void onError(ApiException e) {
                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                    getPageView().showStatusDialog(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdateBean data, int s) {

                if (getPageView() != null) {
                    getPageView().dismissLoadingDialog();
                }

                if (data != null && data.getUpdated() > 0) {
                    //重新加载用户信息
                    loadUserInfo(false);

                    if (getPageView() != null) {
                        getPageView().onUpdateHometownSuccess(province, city);
                    }
                } else {
                    if (getPageView() != null) {
                        getPageView().showStatusDialog(false, "保存失败");
                    }
                }
            }

            @Override
            protected void onCompleted(UpdateBean o) {

            }
        };

        model.updateHometown(province, city, callBack);
    }
}

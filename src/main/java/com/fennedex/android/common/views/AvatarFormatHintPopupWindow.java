/*
 * Presents a bottom popup that lets the user pick a new avatar, uploads it and updates it on the
 * server, dimming the activity window while shown. Tapping the take-avatar view requests image
 * permission; once granted, the avatar selector delivers results to mSelectListener. It uploads
 * the first image with the AVATAR_B prefix, then sends the returned resource URL to the user
 * service. On success, user info is fetched again, the listener gets the URL and the popup
 * dismisses; failures show a status dialog when a message exists.
 */
package com.fennedex.android.common.views;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.databinding.CommonAvatarFormatHintBinding;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.utils.Log;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

public class AvatarFormatHintPopupWindow extends PopupWindow {

  private static final String TAG = AvatarFormatHintPopupWindow.class.getSimpleName();
  private final Activity mActivity;
  private CommonAvatarFormatHintBinding mBinding;

  /**
   * Window attributes shared by showBottom (alpha 0.7) and the dismiss listener (alpha 1.0); they
   * are read again each time before being changed.
   */
  private WindowManager.LayoutParams mParams;
  private OnAvatarUpdateListener mOnAvatarUpdateListener;

  /**
   * Selector result handler that drives the upload-then-update chain; it reads the listener field
   * only when callbacks fire, so setOnAvatarUpdateListener may be called any time before a result
   * arrives.
   */
  private final OnResultCallbackListener<LocalMedia> mSelectListener = new OnResultCallbackListener<LocalMedia>() {
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
      // An empty result does nothing; with several items only the first is used, its available
      // path converted to a real file path before upload.
      if (result.size() > 0) {
        LocalMedia media = result.get(0);
        Log.d(TAG, String.format("image crop height %s, width %s, height %s, width %s",
            media.getCropImageHeight(),
            media.getCropImageWidth(),
            media.getHeight(),
            media.getWidth()));
        updateAvatar(AppUtils.getRealPath(mActivity, media.getAvailablePath()));
      }
    }

    @Override
    public void onCancel() {

    }

    private void updateAvatar(String path) {
      AppUtils.showLoadingDialog(mActivity, "图片上传中，请稍候");
      AppKit.getMediaProvider().upload(path, EOSSPrefix.AVATAR_B, new OnUploadListener() {
        @Override
        public void onError(String errMsg) {
          AppUtils.dismissLoadingDialog();
          // With an empty message no status dialog is shown, but the listener is still told, with
          // a null URL because no upload URL exists yet.
          if (!TextUtils.isEmpty(errMsg)) {
            AppUtils.showStatusDialog(mActivity, false, errMsg);
          }
          if (mOnAvatarUpdateListener != null) {
            mOnAvatarUpdateListener.onError(errMsg, null);
          }
        }

        @Override
        public void onProgress(long progress, long total) {

        }

        @Override
        public void onSuccess(UploadFileBean response) {
          AppUtils.dismissLoadingDialog();
          // A missing response or empty resource URL counts as an upload failure, since there is
          // no URL to send to the server.
          if (response == null || TextUtils.isEmpty(response.getResourceUrl())) {
            AppUtils.showStatusDialog(mActivity, false, "上传失败");
            if (mOnAvatarUpdateListener != null) {
              mOnAvatarUpdateListener.onError("上传失败", null);
            }
            return;
          }
          String avatarUrl = response.getResourceUrl();
          doUpdateAvatar(avatarUrl);
        }
      });
    }

    private void doUpdateAvatar(final String avatarUrl) {
      AppClient.getService(UserService.class)
          .updateAvatar(avatarUrl)
          .execute(new ApiCallBack<UpdateBean>() {
            @Override
            public void onStart() {
              // The upload's loading dialog was dismissed in onSuccess above, so a second one is
              // shown for the profile update call.
              AppUtils.showLoadingDialog(mActivity, "正在更新头像，请稍候...");
            }

            @Override
            protected void onCompleted(UpdateBean updateBean) {

            }

            @Override
            public void onError(ApiException e) {
              AppUtils.dismissLoadingDialog();
              if (!TextUtils.isEmpty(e.getMessage())) {
                AppUtils.showStatusDialog(mActivity, false, e.getMessage());
              }
              if (mOnAvatarUpdateListener != null) {
                // Unlike upload errors, update errors pass the already uploaded URL to the
                // listener.
                mOnAvatarUpdateListener.onError(e.getMessage(), avatarUrl);
              }
            }

            @Override
            public void onSuccess(UpdateBean response, int code) {
              AppUtils.dismissLoadingDialog();
              // An updated count of zero or less counts as failure, e.g. updated 0 leads to the
              // retry message and onError with the URL.
              if (response == null || response.getUpdated() <= 0) {
                AppUtils.showStatusDialog(mActivity, false, "更新失败，请重试");
                if (mOnAvatarUpdateListener != null) {
                  mOnAvatarUpdateListener.onError("更新失败，请重试", avatarUrl);
                }
                return;
              }
              // 重新拉取用户信息
              AppKit.getUserInfoProvider().fetchUserInfo(new EmptyCallBack());
              if (mOnAvatarUpdateListener != null) {
                mOnAvatarUpdateListener.onSuccess(avatarUrl);
              }
              // Dismissing fires the dismiss listener, which restores the window alpha to 1.0.
              AvatarFormatHintPopupWindow.this.dismiss();
            }
          });
    }
  };

  public AvatarFormatHintPopupWindow(Activity activity) {
    super(activity);
    this.mActivity = activity;
    init();
    initListener();
  }

  private void init() {
    // A non-null background drawable is set because PopupWindow relies on one to handle outside
    // touches and dismissal.
    setBackgroundDrawable(new BitmapDrawable(null, ""));
    // 点击外部可以关闭
    setOutsideTouchable(true);
    // 获取焦点
    setFocusable(true);
    // 设置动画效果
    setAnimationStyle(R.style.common_shop_popup_window_anim);

    setOnDismissListener(new PopupWindow.OnDismissListener() {
      // 消失的时候背景透明度为1
      @Override
      public void onDismiss() {
        // Reads fresh attributes so only alpha changes, undoing the 0.7 dim applied in showBottom.
        mParams = mActivity.getWindow().getAttributes();
        mParams.alpha = 1.0f;
        mActivity.getWindow().setAttributes(mParams);
      }
    });
    // initListener uses mBinding, so the constructor must call init before it.
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.common_avatar_format_hint, null, false);
    setContentView(mBinding.getRoot());
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  private void initListener() {
    mBinding.tvTakeAvatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Permission is requested on every tap; a denied result leaves the popup open and does
        // nothing.
        PermissionHelper.requestImagePermission(mActivity, isGrant -> {
          if (isGrant) {
            PictureSelectorHelper.showAvatarSelector(mActivity, mSelectListener);
          }
        });
      }
    });
    mBinding.tvTakeAvatar.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
  }

  public void showBottom() {
    // Anchors to the activity's content view at bottom center with zero offsets; with MATCH_PARENT
    // width the popup spans that width.
    showAtLocation((View) mActivity.getWindow().getDecorView().findViewById(android.R.id.content),
        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    // 获取窗口属性
    mParams = mActivity.getWindow().getAttributes();
    // 设置背景的透明度
    mParams.alpha = 0.7f;
    mActivity.getWindow().setAttributes(mParams);
  }

  public AvatarFormatHintPopupWindow setOnAvatarUpdateListener(OnAvatarUpdateListener mOnAvatarUpdateListener) {
    this.mOnAvatarUpdateListener = mOnAvatarUpdateListener;
    return this;
  }

  public interface OnAvatarUpdateListener {

    void onError(String error, String url);

    void onSuccess(String avatarUrl);
  }
}

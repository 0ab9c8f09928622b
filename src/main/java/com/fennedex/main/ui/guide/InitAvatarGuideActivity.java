/*
 * Guides the user to set a profile avatar and shows a reward line taken from the daily-quest
 * config. initView reads the user info once, fills the reward text, and marks mUploaded when a
 * non-default avatar already exists. Tapping the upload area, or tapping confirm before any
 * upload, opens the image selector. A cropped image is uploaded through the media provider, and
 * the returned resource URL is then sent to updateAvatar. Only that call's success sets mUploaded
 * and relabels confirm, after which confirm routes to the profile guide and closes this screen.
 */
package com.fennedex.main.ui.guide;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.bean.media.UploadFileBean;
import com.fennedex.android.common.api.bean.user.DailyQuestOptionBean;
import com.fennedex.android.common.api.enums.EActivityType;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.model.media.callback.OnUploadListener;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.enums.EOSSPrefix;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.BaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.main.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class InitAvatarGuideActivity extends BaseActivity {

    private RelativeLayout mRlUploadAvatar;
    private ImageView mIvUploadAvatar;
    private ImageView mIvUploadAvatarShow;
    private TextView mTvUploadAvatar;
    private TextView mConfirm;
    private TextView mRewardContent;
    private ImageView mClose;

    /**
     * This flag decides what confirm does: true moves on to the profile guide, false reopens the
     * selector.
     */
    private boolean mUploaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
        initListener();
    }


    private void initView() {
        // The layout has to be set before any findViewById here and before initListener binds its
        // listeners.
        setContentView(R.layout.activity_init_avatar);

        mConfirm = findViewById(R.id.tv_confirm);
        mClose = findViewById(R.id.iv_close);
        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        initViewRewardContent();
        initViewAvatar(userInfo);
    }

    /**
     * A linear scan matches the enum's code against each option's activity. With no match it
     * returns a fresh bean rather than null, so callers must cope with its unset fields.
     */
    public DailyQuestOptionBean getDailyQuestConfig(EActivityType activity) {
        List<DailyQuestOptionBean> options =
                AppKit.getConfigProvider().getExpConfig().getDailyQuestConfig();

        for (DailyQuestOptionBean option : options) {
            if (activity.getCode().equals(option.getActivity())) {
                return option;
            }
        }
        return new DailyQuestOptionBean();
    }


    private void initViewRewardContent() {
        mRewardContent = findViewById(R.id.tv_content);
        // When no option has a reward description, the text in the layout stays as it is.
        String rewardDesc = getDailyQuestConfig(EActivityType.COMPLETE_PROFILE_V2)
                .getRewardDesc();
        //兼容配置错误取不到经验情况，
        if (rewardDesc != null) {
            // The layout text serves as a format template; for example, template "Get %s" with
            // desc "20 exp" becomes "Get 20 exp".
            mRewardContent.setText(String.format(mRewardContent.getText().toString(), rewardDesc));
            // This finds the last place the description appears in the formatted text, which is
            // where it gets highlighted. A -1 result skips the styling.
            int indexOf = mRewardContent.getText().toString().lastIndexOf(rewardDesc);
            if (indexOf >= 0) {
                // Span ends are exclusive. In the example above, index 4 plus length 6 gives
                // 4..10, which covers exactly "20 exp".
                int expEndIndex = indexOf + rewardDesc.length();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mRewardContent.getText());
                // Both spans cover the same range to make the reward red and bold. The INCLUSIVE
                // flags would also style any text later inserted at either edge.
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(getColor(R.color.common_red)),
                        indexOf,
                        expEndIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
                spannableStringBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        indexOf,
                        expEndIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
                // The plain text is swapped for the styled copy; the builder was made from the
                // already formatted text.
                mRewardContent.setText(spannableStringBuilder);
            }
        }
    }

    private void initViewAvatar(UserInfo userInfo) {
        mRlUploadAvatar = findViewById(R.id.rl_upload_avatar);
        mIvUploadAvatar = findViewById(R.id.iv_upload_avatar);
        mIvUploadAvatarShow = findViewById(R.id.iv_upload_avatar_show);
        mTvUploadAvatar = findViewById(R.id.tv_upload_avatar);
        // With null user info or a default avatar, the upload prompt stays visible and mUploaded
        // stays false.
        if (userInfo != null && !userInfo.isDefaultAvatar()) {
            mTvUploadAvatar.setVisibility(View.VISIBLE);
            mIvUploadAvatar.setVisibility(View.GONE);
            mIvUploadAvatarShow.setVisibility(View.VISIBLE);
            ImageLoaderKit.loadImage(mIvUploadAvatarShow, userInfo.getAvatarB());
            mUploaded = true;
            mConfirm.setText("继续完善资料");

        }
    }

    private void initListener() {
        mRlUploadAvatar.setOnClickListener(v -> {
            takeAvatar();
        });
        // The touch listener only adds a press effect; taps still reach the click listener above.
        mRlUploadAvatar.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mClose.setOnClickListener(v -> finish());
        mConfirm.setOnClickListener(v -> {
            if (mUploaded) {
                // The activity finishes after routing, so back navigation does not return to this
                // step.
                RouterUtils.startActivity(activity, "/tmp1/user/page/profile/guide");
                finish();
            } else {
                takeAvatar();
            }
        });
    }


    /**
     * 选择头像
     */
    private void takeAvatar() {
        PictureSelectorHelper.showAvatarSelector(activity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first result is used, and only if it has a crop path. An uncropped or
                // empty result is dropped without any message.
                if (result.size() > 0 && result.get(0).getCutPath() != null) {
                    //单选
                    String imageFile = result.get(0).getCutPath();

                    uploadFile(imageFile);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void uploadFile(final String imageFile) {
        // The file goes to storage under the avatar prefix. The server URL it returns, not the
        // local path, is what gets saved to the profile.
        AppKit.getMediaProvider().upload(imageFile, EOSSPrefix.AVATAR_B, new OnUploadListener() {
            @Override
            public void onProgress(long current, long total) {

            }

            @Override
            public void onError(String error) {
                AppUtils.showStatusDialog(getApplicationContext(), false, "头像上传失败");
            }

            @Override
            public void onSuccess(UploadFileBean data) {
                // Both values are passed on: the URL for the profile update and the local file so
                // the preview can show without downloading.
                updateAvatar(imageFile, data.getResourceUrl());
            }
        });
    }

    private void updateAvatar(final String imageFile, String url) {
        // The success callback below changes views directly, so it relies on the main-thread
        // delivery requested here.
        AppClient.getService(UserService.class)
                .updateAvatar(url)
                .observeOnMain(true)
                .execute(new ApiCallBack<UpdateBean>() {
                    @Override
                    protected void onCompleted(UpdateBean result) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // An upload can succeed and this call still fail. In that case the flag
                        // and the preview stay unchanged, and the user can try again.
                        AppUtils.showStatusDialog(getApplicationContext(), false, "头像更新失败");
                    }

                    @Override
                    public void onSuccess(UpdateBean result, int what) {
                        mIvUploadAvatar.setVisibility(View.GONE);
                        mIvUploadAvatarShow.setVisibility(View.VISIBLE);
                        mTvUploadAvatar.setVisibility(View.VISIBLE);
                        // The preview loads the local cropped file, not the remote URL that was
                        // just saved.
                        ImageLoaderKit.loadImage(mIvUploadAvatarShow, imageFile);
                        mUploaded = true;
                        mConfirm.setText("继续完善资料");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reset runs only when the activity is destroyed; a new instance starts false again in
        // any case.
        mUploaded = false;
    }
}

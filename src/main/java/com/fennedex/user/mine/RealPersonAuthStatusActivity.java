/*
 * Shows the outcome of the real-person check: the current avatar next to the submitted photo, a
 * status text and tip, buttons to redo the check or change the avatar, and an optional rotated
 * seal label. Data reaches the screen by two paths, and both end in refreshUi. An "auth_image"
 * extra, present right after a submission, builds a local APPROVING record at once;
 * loadRealPersonAuthResult fetches the server record, which arrives in
 * onLoadRealPersonAuthInfoSuccess. onNewIntent reruns parameter, view and data setup but not the
 * listeners. mParamAuthImage and mCurrentAuthImage decide which server results are shown and which
 * image a resubmission sends, and mSealed tracks whether the seal view is attached.
 */
package com.fennedex.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.auth.RealPersonAuthInfoBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.ERealPersonAuthStatus;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.AvatarFormatHintPopupWindow;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityRealPersonAuthResultBinding;
import com.fennedex.user.mvvm.view.IRealPersonAuthView;
import com.fennedex.user.mvvm.viewmodel.RealPersonAuthViewModel;
import com.zhouyou.http.callback.EmptyCallBack;

/**
 * 真人认证状态页面
 */
public class RealPersonAuthStatusActivity extends MvvmBaseActivity<UserActivityRealPersonAuthResultBinding, RealPersonAuthViewModel> implements IRealPersonAuthView {

    /**
     * True exactly while mSealTextView is a child of container, so addView is not repeated and
     * removeView is only called on an attached view.
     */
    private boolean mSealed;

    /**
     * Created on the first non-empty seal and reused afterwards, including after it has been
     * detached.
     */
    private TextView mSealTextView;

    /**
     * The "auth_image" extra. When it is non-empty, server records for other images are ignored,
     * and a resubmission uses this image first.
     */
    private String mParamAuthImage;

    /**
     * Image of the last server record that passed the filter in onLoadRealPersonAuthInfoSuccess.
     */
    private String mCurrentAuthImage;

    public RealPersonAuthStatusActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 路由注入
        ARouter.getInstance().inject(this);

        ImmersionBar.with(this).statusBarColor(R.color.common_color_white).navigationBarColor(R.color.common_color_white).fitsSystemWindows(true).autoDarkModeEnable(true).init();

        initParams(getIntent());
        initView();
        initListener();
        initData();
    }

    /**
     * The activity is reused, so the listeners from onCreate stay in place. getStringExtra returns
     * null when the new intent has no "auth_image", which clears the earlier parameter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initParams(intent);
        initView();
        initData();
    }

    private void initParams(Intent intent) {
        // A null intent leaves the previous parameter unchanged.
        if (intent == null) {
            return;
        }

        mParamAuthImage = intent.getStringExtra("auth_image");
    }

    @Override
    protected RealPersonAuthViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RealPersonAuthViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_real_person_auth_result;
    }

    private void initData() {
        viewModel.loadRealPersonAuthResult();
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("真人认证");

        // Reads the locally cached user; the bound avatar is left as it is when there is no user
        // or no avatar.
        UserInfo myUserInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (myUserInfo != null && !TextUtils.isEmpty(myUserInfo.getAvatarB())) {
            viewDataBinding.setAvatar(myUserInfo.getAvatarB());
        }

        // 如果是刚刚点击提交认证过来的，按成功处理
        if (!TextUtils.isEmpty(mParamAuthImage)) {
            makeSimulatedNewAuth(mParamAuthImage);
        }
    }

    /**
     * Builds a local placeholder record with no seal. Traced through refreshUi: APPROVING shows
     * the review icon, the state text and a gray 14sp tip; highlight 1 makes the do-auth button
     * pink; the empty seal removes any attached seal.
     */
    private void makeSimulatedNewAuth(String authImage) {
        RealPersonAuthInfoBean fakeResult = new RealPersonAuthInfoBean();
        fakeResult.setHighlight(1);
        fakeResult.setImage(authImage);
        fakeResult.setNote("我们会将您提交的认证照片与您的头像进行对比后尽快给出认证结果，请耐心等待。");
        fakeResult.setStatus(ERealPersonAuthStatus.APPROVING.getCode());

        refreshUi(fakeResult);
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        viewDataBinding.buttonDoAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.startPageAuthRealPerson(RealPersonAuthStatusActivity.this);
            }
        });
        viewDataBinding.buttonDoAuth.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        viewDataBinding.buttonEditAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvatarFormatHintPopupWindow hintPopupWindow = new AvatarFormatHintPopupWindow(activity);
                hintPopupWindow.setOnAvatarUpdateListener(new AvatarFormatHintPopupWindow.OnAvatarUpdateListener() {
                    @Override
                    public void onSuccess(String avatar) {
                        viewDataBinding.setAvatar(avatar);

                        UserInfo myUserInfo = AppKit.getUserInfoProvider().getUserInfo();
                        // The resubmit prompt appears only when the cached user's rp equals the
                        // DENIED code and some auth image is known; otherwise a plain success
                        // dialog is shown.
                        if (myUserInfo != null && ERealPersonAuthStatus.DENIED.getCode().equals(myUserInfo.getRp()) && hasAuthImage()) {
                            CustomDialog customDialog = new CustomDialog(activity);
                            customDialog.setTitle("提示")
                                    .setContent("头像更新成功，是否重新提交真人认证？")
                                    .setPositiveButton("提交")
                                    .setNegativeButton("放弃")
                                    .setOnCloseListener(new CustomDialog.OnCloseListener() {
                                        @Override
                                        public void onClick(boolean isPositive) {
                                            if (isPositive) {
                                                // The just-submitted image takes priority over the
                                                // one from the server record.
                                                if (!TextUtils.isEmpty(mParamAuthImage)) {
                                                    viewModel.doRealPersonAuth(mParamAuthImage);
                                                } else {
                                                    viewModel.doRealPersonAuth(mCurrentAuthImage);
                                                }
                                            } else {
                                                // Declining the resubmission ends the flow and
                                                // closes the screen.
                                                showToast("本次认证过程结束");
                                                finish();
                                            }
                                        }
                                    }).show();
                        } else {
                            showStatusDialog(true, "头像更新成功");
                        }

                    }

                    // Avatar update errors are ignored, so nothing is shown to the user.
                    @Override
                    public void onError(String error, String message) {

                    }
                });
                hintPopupWindow.showBottom();
            }
        });
        viewDataBinding.buttonEditAvatar.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

    }

    @Override
    public void onLoadRealPersonAuthInfoSuccess(RealPersonAuthInfoBean data) {

        // With a fresh submission, a server record whose image differs from the submitted one is
        // dropped, so the placeholder stays on screen; without the extra, every record is
        // accepted.
        if (!TextUtils.isEmpty(mParamAuthImage) && !TextUtils.equals(data.getImage(), mParamAuthImage)) {
            return;
        }

        mCurrentAuthImage = data.getImage();
        refreshUi(data);
    }

    @Override
    public void onRealPersonAuthSuccess(String image) {
        viewDataBinding.setAuthImage(image);
        makeSimulatedNewAuth(image);
        showStatusDialog(true, "真人认证提交成功，请耐心等待审核",1000);

    }

    /**
     * Maps one record onto the screen: avatar, auth image, group visibility by status, tip style,
     * warning icon, button emphasis and seal.
     */
    private void refreshUi(RealPersonAuthInfoBean realPersonAuthInfoBean) {
        UserInfo myUserInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (myUserInfo != null) {
            // When the record's status differs from the cached rp, a background refresh of the
            // user is started and its result is discarded. The avatar below still comes from the
            // old cached object.
            if (!StringUtils.equals(realPersonAuthInfoBean.getStatus(), myUserInfo.getRp())) {
                AppKit.getUserInfoProvider().fetchUserInfo(new EmptyCallBack());
                // 认证状态与本地用户信息不一致时，主动刷新一次用户信息
            }
            viewDataBinding.setAvatar(myUserInfo.getAvatarB());
        }

        viewDataBinding.setAuthImage(realPersonAuthInfoBean.getImage());

        // APPROVED shows only the pass group, and PENDING hides both groups. Every other status,
        // including APPROVING and DENIED, shows the no-pass group. INVISIBLE keeps the space the
        // views occupy.
        ERealPersonAuthStatus realPersonAuthStatus = ERealPersonAuthStatus.parseCode(realPersonAuthInfoBean.getStatus());
        if (realPersonAuthStatus == ERealPersonAuthStatus.APPROVED) {
            viewDataBinding.passGroup.setVisibility(View.VISIBLE);
            viewDataBinding.noPassGroup.setVisibility(View.INVISIBLE);
        } else if (realPersonAuthStatus == ERealPersonAuthStatus.PENDING) {
            viewDataBinding.passGroup.setVisibility(View.INVISIBLE);
            viewDataBinding.noPassGroup.setVisibility(View.INVISIBLE);
        } else {
            viewDataBinding.passGroup.setVisibility(View.INVISIBLE);
            viewDataBinding.noPassGroup.setVisibility(View.VISIBLE);
        }

        viewDataBinding.reviewTips.setText(realPersonAuthInfoBean.getNote());
        viewDataBinding.textReviewState.setText(realPersonAuthStatus.getRemark());

        // Only APPROVING gets the gray 14sp tip with the review icon and state text. Any other
        // status gets a pink 12sp tip, an invisible icon, and a state text set to GONE.
        if (realPersonAuthStatus == ERealPersonAuthStatus.APPROVING) {
            viewDataBinding.reviewTips.setTextSize(14);
            viewDataBinding.reviewTips.setTextColor(getResources().getColor(R.color.common_font_gray, null));
            viewDataBinding.imageReview.setVisibility(View.VISIBLE);
            viewDataBinding.textReviewState.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.reviewTips.setTextSize(12);
            viewDataBinding.reviewTips.setTextColor(getResources().getColor(R.color.common_font_pink, null));
            viewDataBinding.imageReview.setVisibility(View.INVISIBLE);
            viewDataBinding.textReviewState.setVisibility(View.GONE);
        }

        if (realPersonAuthStatus == ERealPersonAuthStatus.DENIED) {
            viewDataBinding.imageWarning.setVisibility(View.VISIBLE);
        } else {
            viewDataBinding.imageWarning.setVisibility(View.GONE);
        }

        // Highlight 0 makes the edit-avatar button the pink primary one; any other value makes the
        // do-auth button primary.
        if (realPersonAuthInfoBean.getHighlight() == 0) {

            viewDataBinding.buttonEditAvatar.setBackgroundResource(R.drawable.common_bg_pink_button);
            viewDataBinding.buttonEditAvatar.setTextColor(AppUtils.getColor(this, R.color.white));
            viewDataBinding.buttonDoAuth.setBackgroundResource(R.drawable.button_bg_second);
            viewDataBinding.buttonDoAuth.setTextColor(getResources().getColor(R.color.common_font_pink, null));
        } else {
            viewDataBinding.buttonEditAvatar.setBackgroundResource(R.drawable.button_bg_second);
            viewDataBinding.buttonEditAvatar.setTextColor(getResources().getColor(R.color.common_font_pink, null));
            viewDataBinding.buttonDoAuth.setBackgroundResource(R.drawable.common_bg_pink_button);
            viewDataBinding.buttonDoAuth.setTextColor(AppUtils.getColor(this, R.color.white));
        }

        updateSeal(realPersonAuthInfoBean);
    }

    private void updateSeal(RealPersonAuthInfoBean realPersonAuthInfoBean) {
        // An empty seal detaches the view if it is attached but keeps the object for later reuse.
        if (TextUtils.isEmpty(realPersonAuthInfoBean.getSeal())) {
            if (mSealed) {
                viewDataBinding.container.removeView(mSealTextView);
                mSealed = false;
            }
            return;
        }

        ConstraintLayout.LayoutParams layoutParams;
        // First creation: rotated -30 degrees, 8dp padding from resources, 16dp text, and a
        // minimum width of 200 pixels, since setMinWidth takes pixels.
        if (mSealTextView == null) {
            int padding8 = AppUtils.getDimens(this, R.dimen.dp_size_8);
            mSealTextView = new TextView(this);
            mSealTextView.setRotation(-30);
            mSealTextView.setPadding(padding8, padding8, padding8, padding8);
            mSealTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mSealTextView.setMinWidth(200);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Reused params keep the horizontal constraints from the previous pos unless they are
            // overwritten below.
            layoutParams = (ConstraintLayout.LayoutParams) mSealTextView.getLayoutParams();
        }

        mSealTextView.setText(realPersonAuthInfoBean.getSeal());

        // Green accepted styling only for the APPROVED code; any other status gets pink rejected
        // styling.
        if (ERealPersonAuthStatus.APPROVED.getCode().equals(realPersonAuthInfoBean.getStatus())) {
            mSealTextView.setTextColor(AppUtils.getColor(this, R.color.common_font_green));
            mSealTextView.setBackgroundResource(R.drawable.bg_seal_accepted_view);
        } else {
            mSealTextView.setTextColor(AppUtils.getColor(this, R.color.common_font_pink));
            mSealTextView.setBackgroundResource(R.drawable.bg_seal_rejected_view);
        }

        // Vertically, the seal is always centred on the current avatar image.
        layoutParams.topToTop = R.id.image_current;
        layoutParams.bottomToBottom = R.id.image_current;

        // For horizontal placement, pos 0 centres the seal on the current avatar, 1 centres it on
        // the auth image, and 2 spans from the avatar's start to the auth image's end. Any other
        // value adds no horizontal constraint, or keeps the old ones on reused params.
        if (realPersonAuthInfoBean.getPos() == 0) {
            layoutParams.startToStart = R.id.image_current;
            layoutParams.endToEnd = R.id.image_current;
        } else if (1 == realPersonAuthInfoBean.getPos()) {
            layoutParams.startToStart = R.id.image_auth;
            layoutParams.endToEnd = R.id.image_auth;
        } else if (2 == realPersonAuthInfoBean.getPos()) {
            layoutParams.startToStart = R.id.image_current;
            layoutParams.endToEnd = R.id.image_auth;
        }

        // An already attached seal only has its layout updated; otherwise it is added and the flag
        // is set.
        if (mSealed) {
            viewDataBinding.container.updateViewLayout(mSealTextView, layoutParams);
        } else {
            viewDataBinding.container.addView(mSealTextView, layoutParams);
            mSealed = true;
        }
    }

    /**
     * True when either the server image or the submitted image is non-empty.
     */
    private boolean hasAuthImage() {
        return !TextUtils.isEmpty(mCurrentAuthImage) || !TextUtils.isEmpty(mParamAuthImage);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

}

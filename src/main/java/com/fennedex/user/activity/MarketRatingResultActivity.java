/*
 * Lets the user upload a screenshot of a store rating, with optional feedback, to claim a reward.
 * The config loaded at start fills the instruction texts and sample images. After the image
 * permission is granted, the picked screenshot is kept as a real file path in mScreenshotPath.
 * submit uploads it on a background thread and, given a url, asks the view model to submit; the
 * result returns through onSubmit or onFailed, and each of them closes the loading dialog.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.audit.MarketRatingConfigBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.base.utils.thread.LtTask;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.fennedex.user.R;
import com.fennedex.user.databinding.MarketRatingBinding;
import com.fennedex.user.mvvm.view.IBindMarketRatingView;
import com.fennedex.user.mvvm.viewmodel.MarketRatingViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.mndialoglibrary.config.MToastConfig;

import java.util.ArrayList;

/**
 * 应用市场好评：上传评价截图领取奖励
 */
public class MarketRatingResultActivity extends MvvmBaseActivity<MarketRatingBinding, MarketRatingViewModel> implements IBindMarketRatingView {

    /**
     * Null until an image is picked, and submit stops while it is empty; a later pick replaces it.
     */
    private String mScreenshotPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
        initListener();
        viewModel.loadConfig();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_market_rating_result;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MarketRatingViewModel getViewModel() {
        return new ViewModelProvider(this).get(MarketRatingViewModel.class);
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("好评奖励");
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // The picker opens only when the image permission is granted; a denial does nothing.
        viewDataBinding.ivScreenshot.setOnClickListener(v -> PermissionHelper.requestImagePermission(activity, granted -> {
            if (granted) {
                PictureSelectorHelper.showPictureSelector(activity, false, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is used; an empty result keeps the previous
                        // path and preview.
                        if (!result.isEmpty()) {
                            // The picker's path is turned into a real file path before it is kept,
                            // and that path is what the upload reads later.
                            mScreenshotPath = AppUtils.getRealPath(activity, result.get(0).getAvailablePath());
                            ImageLoaderKit.loadImage(viewDataBinding.ivScreenshot, mScreenshotPath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }));
        viewDataBinding.tvSubmit.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvSubmit.setOnClickListener(new OnLimitClickHelper(v -> submit()));
    }

    private void submit() {
        if (TextUtils.isEmpty(mScreenshotPath)) {
            showToast("请先上传评价截图", MToastConfig.MToastGravity.CENTRE);
            return;
        }
        // The feedback is read and trimmed on the main thread before the task starts, so the
        // background work only uses this captured string.
        String feedback = viewDataBinding.etFeedback.getText().toString().trim();
        showLoadingDialog("正在提交...");
        // 截图同步上传，放到后台执行
        MultipleThreadExecutor.getInstance().execute(new LtTask<String>() {
            @Override
            public String runInBackground() {
                // Returns the uploaded url; onCompleted treats an empty or null result as a failed
                // upload.
                return viewModel.upload(mScreenshotPath);
            }

            @Override
            public void onCompleted(String url) {
                // The dialog has to be dismissed here on a failed upload, because no view model
                // callback follows to do it.
                if (TextUtils.isEmpty(url)) {
                    dismissLoadingDialog();
                    showToast("截图上传失败，请重试", MToastConfig.MToastGravity.CENTRE);
                    return;
                }
                // The loading dialog stays up; onSubmit or onFailed dismisses it.
                viewModel.submit(url, feedback);
            }
        });
    }

    @Override
    public void onLoaded(MarketRatingConfigBean bean) {
        // A null config leaves the layout as it is.
        if (bean == null) {
            return;
        }
        viewDataBinding.tvRatingContent.setText(bean.getRatingContent());
        viewDataBinding.tvDeviceContent.setText(bean.getDeviceContent());
        // Each sample image is shown only when the config gives its url; otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(bean.getRatingImg())) {
            viewDataBinding.ivRatingSample.setVisibility(View.VISIBLE);
            ImageLoaderKit.loadImage(viewDataBinding.ivRatingSample, bean.getRatingImg());
        }
        if (!TextUtils.isEmpty(bean.getDeviceImg())) {
            viewDataBinding.ivDeviceSample.setVisibility(View.VISIBLE);
            ImageLoaderKit.loadImage(viewDataBinding.ivDeviceSample, bean.getDeviceImg());
        }
    }

    @Override
    public void onSubmit(Boolean reward) {
        dismissLoadingDialog();
        // Only an explicit true reward gives the review message; false or null give the thank-you
        // text, and the page closes either way.
        showToast(Boolean.TRUE.equals(reward) ? "提交成功，审核通过后将发放奖励" : "感谢您的评价", MToastConfig.MToastGravity.CENTRE);
        finish();
    }

    @Override
    public void onFailed(String msg) {
        dismissLoadingDialog();
        showToast(msg, MToastConfig.MToastGravity.CENTRE);
    }
}

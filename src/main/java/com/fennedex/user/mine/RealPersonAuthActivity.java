/*
 * Runs the camera-based real-person check submission. When the confirm button is tapped, the
 * screen asks for camera permission and, once it is granted, opens the camera through the picture
 * selector. It resolves the first captured item to a file path, checks the network, and passes the
 * path to the view model's realPersonAuth. The view model answers through the IRealPersonAuthView
 * callbacks. On success the screen shows a status dialog, then opens the result page with the
 * returned image and closes itself.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.auth.RealPersonAuthInfoBean;
import com.fennedex.android.common.thirdparty.pictureselector.PictureSelectorHelper;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityRealPersonAuthBinding;
import com.fennedex.user.mvvm.view.IRealPersonAuthView;
import com.fennedex.user.mvvm.viewmodel.RealPersonAuthViewModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zhouyou.http.utils.NetworkUtil;

import java.util.ArrayList;

/**
 * 真人认证页面
 */
public class RealPersonAuthActivity extends MvvmBaseActivity<UserActivityRealPersonAuthBinding, RealPersonAuthViewModel> implements IRealPersonAuthView {


    public RealPersonAuthActivity() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 路由注入
        ARouter.getInstance().inject(this);

        // The status and navigation bars are set to white with fitsSystemWindows, so the layout is
        // padded below the status bar and not drawn under it.
        ImmersionBar.with(this).statusBarColor(R.color.common_color_white).navigationBarColor(R.color.common_color_white).fitsSystemWindows(true).autoDarkModeEnable(true).init();

        initView();
        initListener();
    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("真人认证");
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.includeTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        // The camera opens only when permission is granted; a denial does nothing here and shows
        // no message.
        viewDataBinding.tvOk.setOnClickListener(v -> PermissionHelper.requestCameraPermission(activity, granted -> {
            if (granted) {
                openCamera();
            }
        }));
        viewDataBinding.tvOk.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

    }

    private void openCamera() {
        PictureSelectorHelper.openCamera(activity, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {

                // An empty result, meaning nothing was captured, ends silently; when there are
                // several items, only the first is used.
                if (result.size() == 0) {
                    return;
                }

                // The path is resolved before the network check, so a failed check throws away a
                // photo that was already taken and the user must shoot again.
                String filePath = AppUtils.getRealPath(activity, result.get(0).getAvailablePath());
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    AppUtils.showToast(activity, getString(R.string.network_no_internet_connection));
                    return;
                }

                viewModel.realPersonAuth(filePath);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected RealPersonAuthViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RealPersonAuthViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_real_person_auth;
    }

    /**
     * This screen never asks for the stored auth record, but the shared view interface requires
     * the method.
     */
    @Override
    public void onLoadRealPersonAuthInfoSuccess(RealPersonAuthInfoBean data) {
        // 什么也不做
    }

    @Override
    public void onRealPersonAuthSuccess(String image) {
        showStatusDialog(true, "真人认证提交成功，请耐心等待审核",1000);

        // The 1200 delay is longer than the 1000 passed to the status dialog, so the hand-off to
        // the result page and finish() happen after that interval.
        new Handler().postDelayed(() -> {
            RouterUtils.startPageAuthRealPersonResult(this, image);
            finish();
        }, 1200);

    }
}

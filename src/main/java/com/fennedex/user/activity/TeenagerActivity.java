/*
 * Shows whether teenager mode is on and sends the user to the password page to turn it on or off.
 * The teenagerModel flag is read from TeenagerUtils in onCreate and again in each onResume. After
 * each read, initView and initListener rebuild the title, button text and click handlers from it,
 * so the page shows the new state when the password pages bring it back to the front. While the
 * flag is true, the back arrow is hidden, and both the arrow click and the system back key send
 * the user home through AppUtils.goHome instead of closing the page.
 */
package com.fennedex.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.utils.TeenagerUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityTeenagerBinding;

/**
 * 青少年模式
 */
@Route(path = "/user/page/teenager")
public class TeenagerActivity extends MvvmBaseActivity<UserActivityTeenagerBinding, IMvvmBaseViewModel> {
    /**
     * Cached copy of TeenagerUtils.isTeenagerModel(). The view setup, the back arrow and
     * onBackPressed all read it.
     */
    public boolean teenagerModel;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_teenager;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs route injection, although this page declares no @Autowired fields.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initParameters();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again because the password pages may have changed the mode while this page sat
        // lower in the task.
        teenagerModel = TeenagerUtils.isTeenagerModel();
        initView();
        initListener();
    }

    @Override
    public void onBackPressed() {
        if (teenagerModel) {
            AppUtils.goHome(activity);
        } else {
            super.onBackPressed();
        }
    }

    private void initParameters() {
        teenagerModel = TeenagerUtils.isTeenagerModel();
    }

    private void initView() {
        // Hiding the arrow leaves the system back key as the only back path in teenager mode, and
        // onBackPressed sends that one home too.
        viewDataBinding.lytTitle.imageBack.setVisibility(teenagerModel ? View.GONE : View.VISIBLE);

        viewDataBinding.lytTitle.tvCommonTitle.setText(teenagerModel ? "青少年模式" : "青少年模式未开启");
        viewDataBinding.tvButton.setText(teenagerModel ? "关闭青少年模式" : "开启青少年模式");
        // The app name fills both placeholders of the hint text that the layout supplies.
        viewDataBinding.tvHint.setText(String.format(viewDataBinding.tvHint.getText().toString(), AppUtils.getAppName(activity), AppUtils.getAppName(activity)));
        viewDataBinding.tvDesc.setText(String.format(viewDataBinding.tvDesc.getText().toString(), AppUtils.getAppName(activity)));
    }

    private void initListener() {
        viewDataBinding.lytTitle.imageBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.lytTitle.imageBack.setOnClickListener(view -> {
            if (teenagerModel) {
                AppUtils.goHome(activity);
            } else {
                finish();
            }
        });

        viewDataBinding.tvButton.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        // One route serves both enabling and disabling, because TeenagerPasswordActivity reads the
        // mode itself. CLEAR_TOP with SINGLE_TOP reuses a password page already in the task
        // instead of stacking a new one.
        viewDataBinding.tvButton.setOnClickListener(view -> {
            ARouter.getInstance().build("/user/page/teenager/password")
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(activity);
        });
    }
}

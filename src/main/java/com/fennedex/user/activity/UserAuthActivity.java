/*
 * Shows the user authentication page. Its title, tips, hint and item list all come from
 * AuthViewModel. getConfig is requested in onCreate and again in every onResume, so a fresh start
 * asks twice. The result arrives through the IBindAuthView callback onConfigLoaded, which pushes
 * it into the text views and the UserAuthAdapter. Page start and end go to AppClickAgent under TAG
 * in onResume and onPause.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.auth.UserAuthBean;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.adapter.UserAuthAdapter;
import com.fennedex.user.databinding.UserActivityAuthBinding;
import com.fennedex.user.mvvm.view.IBindAuthView;
import com.fennedex.user.mvvm.viewmodel.AuthViewModel;

/**
 * 用户认证
 */
public class UserAuthActivity extends MvvmBaseActivity<UserActivityAuthBinding, AuthViewModel>
        implements IBindAuthView {
    /**
     * Page name reported to AppClickAgent.
     */
    private static final String TAG = "UserAuthActivity";
    /**
     * Created in initView, before the first getConfig call. updateView replaces its whole list on
     * each load.
     */
    private UserAuthAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_auth;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Must run before viewModel.getConfig(), because a loaded config goes through updateView,
        // which needs mAdapter.
        initView();

        // 开始加载数据
        viewModel.getConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新加载数据
        viewModel.getConfig();
        AppClickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppClickAgent.onPageEnd(TAG);
    }

    private void initView() {
        AppUtils.statusInScreen(activity);
        setStatusBarHeight();
        viewDataBinding.ivBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.ivBack.setOnClickListener(view -> finish());

        viewDataBinding.rvItems.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserAuthAdapter(activity);
        viewDataBinding.rvItems.setAdapter(mAdapter);
    }

    /**
     * Pushes the title bar below the status bar through its top margin, in pixels. A reported
     * height of 72 gives a margin of 72, and a height of 0 falls back to 20.
     */
    private void setStatusBarHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDataBinding.rlTitle.getLayoutParams();
        int statusBarHeight = AppUtils.getStatusBarHeight(activity);
        layoutParams.topMargin = statusBarHeight == 0 ? 20 : statusBarHeight;
        viewDataBinding.rlTitle.setLayoutParams(layoutParams);
    }

    /**
     * 更新页面相关视图
     */
    private void updateView(UserAuthBean userAuthBean) {
        // 更新标题文案
        viewDataBinding.tvTitle.setText(userAuthBean.getTitle());
        // 更新提示文案
        viewDataBinding.tvTips.setText(userAuthBean.getTips());
        // 更新 hint 文案
        viewDataBinding.tvHint.setText(userAuthBean.getHint());
        // 更新列表数据
        mAdapter.setNewData(userAuthBean.getItems());
    }

    @Override
    protected AuthViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the AuthViewModel stored for it, so
        // the same instance survives configuration changes.
        return new ViewModelProvider(this).get(AuthViewModel.class);
    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onConfigLoaded(UserAuthBean userAuthBean) {
        // Each load, including the one repeated in onResume, replaces the title, tips, hint and
        // list all at once.
        updateView(userAuthBean);
    }
}

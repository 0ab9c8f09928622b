/*
 * Shows the user's point balance and lets them cash out points or exchange them for coins, each in
 * its own tab of products. The tab fragments send the chosen product as a sticky event, which is
 * kept in mSelection, and the config is reloaded on every resume and kept in mConfig. The button
 * checks, in order, that a product is chosen, that its real-person, real-name and mobile
 * requirements are met, and that there are enough points. It then opens the cash-out page or the
 * product detail page with the product id.
 */
package com.fennedex.user.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.fennedex.android.common.adapter.TabFragmentPagerAdapter;
import com.fennedex.android.common.api.bean.finance.WithdrawProductItemBean;
import com.fennedex.android.common.api.bean.user.MinePointConfigBean;
import com.fennedex.android.common.api.enums.EWithdrawType;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.enums.ERealNameAuthStatus;
import com.fennedex.android.common.enums.ERealPersonAuthStatus;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.TabViewHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.databinding.MinePointBinding;
import com.fennedex.user.event.WithdrawProductSelectedEvent;
import com.fennedex.user.fragment.WithdrawProductFragment;
import com.fennedex.user.mvvm.view.IMinePointView;
import com.fennedex.user.mvvm.viewmodel.MinePointViewModel;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;

/**
 * 我的积分：余额，积分提现和兑换金币两个商品标签
 * <p>
 * A product chosen in a tab comes as a sticky WithdrawProductSelectedEvent. Its rp / rn / mp flags
 * ask for an approved real person, an approved real name and a bound mobile, which the config of
 * this page tells for the user.
 */
public class MinePointActivity extends MvvmBaseActivity<MinePointBinding, MinePointViewModel> implements IMinePointView {

    /**
     * Page name passed to AppClickAgent at page start and end.
     */
    private static final String TAG = "MinePointActivity";

    /**
     * Null until the first load, and onSubmit and openFaq do nothing while it is.
     */
    private MinePointConfigBean mConfig;
    private WithdrawProductItemBean mSelection;
    /**
     * Tab 0 is cash and any other tab is coin, as currentType reads it.
     */
    private int mTabPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 上次进入时选择的商品不带到本次
        EventBus.getDefault().removeStickyEvent(WithdrawProductSelectedEvent.class);
        // Runs after the removal, so any event bus registration made during setup finds no old
        // selection to deliver.
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        viewDataBinding.title.tvCommonTitle.setText("我的积分");
        viewDataBinding.title.imageBack.setOnClickListener(v -> finish());
        viewDataBinding.tvIncomeRecords.setOnClickListener(v -> RouterUtils.startPagePointStatement(this));
        viewDataBinding.tvFaq.setText("常见问题");
        viewDataBinding.rlFaq.setOnClickListener(v -> openFaq());
        viewDataBinding.tvFaq.setOnClickListener(v -> openFaq());

        // Tabs are added cash first, then coin, which must match currentType's rule that position
        // 0 is cash.
        TabFragmentPagerAdapter pageAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), 0);
        viewDataBinding.vpContainer.setAdapter(pageAdapter);
        pageAdapter.add(WithdrawProductFragment.newInstance(EWithdrawType.CASH));
        pageAdapter.add(WithdrawProductFragment.newInstance(EWithdrawType.COIN));
        TabViewHelper.create(activity, viewDataBinding.barProductType)
                .setViewPager(viewDataBinding.vpContainer)
                .setOnTabTitleChangeListener(new TabViewHelper.OnTabTitleChangeListener() {
                    @Override
                    public void onSelected(int tabIndex, int count) {
                        // Only the tab and the button text change here; mSelection changes only
                        // when the next event arrives.
                        mTabPosition = tabIndex;
                        updateButton();
                    }
                })
                .setTabs(pageAdapter.getFragments())
                .setSelectedPage(0)
                .setCustomTab();

        viewDataBinding.tvBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvBtn.setOnClickListener(new OnLimitClickHelper(v -> onSubmit()));
        // Sets the text for tab 0 before any tab callback has run.
        updateButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppClickAgent.onPageStart(TAG);
        // 认证、绑定手机或提现后回到本页时刷新
        viewModel.loadConfig();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppClickAgent.onPageEnd(TAG);
    }

    private EWithdrawType currentType() {
        return mTabPosition == 0 ? EWithdrawType.CASH : EWithdrawType.COIN;
    }

    private void updateButton() {
        viewDataBinding.tvBtn.setText(currentType() == EWithdrawType.CASH ? "立即提现" : "立即兑换");
    }

    private void openFaq() {
        // The FAQ is ignored until the config has loaded and carries a non-empty link.
        if (mConfig != null && !StringUtils.isNullOrEmpty(mConfig.getQaLink())) {
            RouterUtils.startPageWebView(this, "常见问题", mConfig.getQaLink());
        }
    }

    private void onSubmit() {
        if (mConfig == null) {
            return;
        }
        if (mSelection == null) {
            showToast(currentType() == EWithdrawType.CASH ? "请选择提现金额" : "请选择兑换商品");
            return;
        }
        // The flag is a Boolean, so only an explicit true asks for the check and null or false
        // skips it. Any status other than APPROVED blocks, so a pending one does too; e.g. an rp
        // product with an unapproved status opens the dialog that leads to real-person auth.
        if (Boolean.TRUE.equals(mSelection.getRp()) && !ERealPersonAuthStatus.APPROVED.getCode().equals(mConfig.getRp())) {
            showRequirement("完成真人认证后才能提现", "去认证", () -> RouterUtils.startPageAuthRealPerson(this));
            return;
        }
        // Same pattern as above, for real-name status.
        if (Boolean.TRUE.equals(mSelection.getRn()) && !ERealNameAuthStatus.APPROVED.getCode().equals(mConfig.getRn())) {
            showRequirement("完成实名认证后才能提现", "去认证", () -> RouterUtils.startPageAuthRealName(this));
            return;
        }
        // Same pattern, for a bound mobile; the config gives it as a plain boolean.
        if (Boolean.TRUE.equals(mSelection.getMp()) && !mConfig.isMp()) {
            showRequirement("绑定手机号后才能提现", "去绑定", () -> RouterUtils.startPageLoginMobileBind(this, false));
            return;
        }
        // Points are checked after the requirements, so a user short of both sees the requirement
        // dialog first; e.g. 500 points against a 1000-point product shows the not-enough-points
        // toast.
        if (mConfig.getPoints() < mSelection.getPoints()) {
            showToast("积分不足");
            return;
        }
        // The current tab picks the page, and the product id is the only argument.
        String path = currentType() == EWithdrawType.CASH
                ? RouterPathConstants.USER_PAGE_POINT_WITHDRAW : RouterPathConstants.USER_PAGE_POINT_PRODUCT_DETAIL;
        RouterUtils.startActivity(this, path, Collections.singletonMap("id", mSelection.getId()));
    }

    private void showRequirement(String content, String button, Runnable action) {
        new CustomDialog(this)
                .setTitle("温馨提示")
                .setContent(content)
                .setNegativeButton("取消")
                .setPositiveButton(button)
                .setOnCloseListener(isPositive -> {
                    // Only the positive button runs the action; cancel just closes the dialog.
                    if (isPositive) {
                        action.run();
                    }
                })
                .show();
    }

    /**
     * 当前标签选中的商品，切换标签时为空
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(WithdrawProductSelectedEvent event) {
        // The item is stored as it comes, so a null item clears the selection and onSubmit asks
        // the user to choose again.
        mSelection = event.getItem();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true opts this page into the event bus, which the sticky subscription above
        // needs.
        return true;
    }

    @Override
    public void onConfigLoaded(MinePointConfigBean result) {
        mConfig = result;
        viewDataBinding.tvBalance.setText(String.format("约%s元", result.getBalance()));
        // %.0f rounds the points to a whole number, e.g. 1234.6 shows as 1235.
        viewDataBinding.tvPointNum.setText(String.format("%.0f", result.getPoints()));
    }

    @Override
    public void onFailed(String msg) {
        // A null or empty message falls back to a generic network-busy text.
        showToast(StringUtils.isNullOrEmpty(msg) ? "网络繁忙，请重试！" : msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_mine_point;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected MinePointViewModel getViewModel() {
        return new ViewModelProvider(this).get(MinePointViewModel.class);
    }
}

/*
 * Shows the coin recharge store. On creation it asks the view model for recharge info, and each
 * onRechargeInfoLoaded callback rebuilds the coin balance, the three-column product grid, the
 * payment selector, the tips and the button text. The selected product (mSelection) and the
 * payment selector's pay type decide which app order the pay button creates, and each order is
 * tagged with the entry source taken from the intent. When a RechargeOrderStatusUpdateEvent
 * arrives on the main thread, the page refetches recharge and user info, then shows the order
 * result as a page or a dialog according to the method in the last loaded info.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.adapter.RechargeProductAdapter;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.api.bean.finance.RechargeInfoBean;
import com.fennedex.android.common.api.bean.finance.RechargeProductItemBean;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.api.enums.EPayType;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.enums.EOrderResultMethod;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.event.finance.RechargeOrderStatusUpdateEvent;
import com.fennedex.android.common.ui.chat.view.GlobalMsgTopManager;
import com.fennedex.android.common.ui.dialog.OrderResultDialog;
import com.fennedex.android.common.ui.recycleview.SquareItemDecoration;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.user.R;
import com.fennedex.user.databinding.UserActivityRechargeBinding;
import com.fennedex.user.mvvm.view.IRechargeView;
import com.fennedex.user.mvvm.viewmodel.RechargeViewModel;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 金币充值
 */
public class RechargeActivity extends MvvmBaseActivity<UserActivityRechargeBinding, RechargeViewModel> implements IRechargeView {

    static {
        // 本页面不显示全局顶部消息
        GlobalMsgTopManager.getInstance().disableOnActivity(RechargeActivity.class);

    }

    /**
     * Page name reported to AppClickAgent when the page starts in onResume and ends in onPause.
     */
    private static final String TAG = "RechargeActivity";

    /**
     * Entry source code read from the "rechargeSource" intent extra and sent along with every
     * order the pay button creates.
     */
    private int source;

    /**
     * Last loaded recharge info. onReceiveEvent reads its method to choose how a result is shown,
     * and while it is still null the result page is used.
     */
    private RechargeInfoBean mData;
    /**
     * Product the next order is placed for. It is null until the first recharge info arrives, so
     * tapping pay before then does nothing.
     */
    private RechargeProductItemBean mSelection;

    /**
     * Created on the first load and reused afterwards, so later loads replace its product list
     * instead of attaching a new adapter.
     */
    private RechargeProductAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        // 顶部菜单
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_white)
                .navigationBarColor(R.color.common_color_white)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        initParameters();
        initView();
        initListener();
    }

    private void initParameters() {
        // Falls back to the MIME_PAGE source code when the extra is absent.
        source = getIntent().getIntExtra("rechargeSource", IRechargeEntry.SOURCE.MIME_PAGE.getCode());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected RechargeViewModel getViewModel() {
        return new ViewModelProvider(RechargeActivity.this).get(RechargeViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_recharge;
    }

    private void initView() {
        // 顶部标题
        viewDataBinding.title.tvCommonTitle.setText("金币商城");
        viewDataBinding.title.tvSave.setText("收支记录");
        viewDataBinding.title.tvSave.setVisibility(View.VISIBLE);
        viewDataBinding.title.tvSave.setTextColor(getColor(R.color.common_font_gray));

        viewDataBinding.rvRecharge.setHasFixedSize(true);
        // 创建一个GridLayoutManager对象，其中参数3表示列数为3
        viewDataBinding.rvRecharge.setLayoutManager(new GridLayoutManager(RechargeActivity.this, 3, RecyclerView.VERTICAL, false));

        // The 3 matches the grid's span count, and both spacing values are converted from dp to
        // pixels for the current screen.
        viewDataBinding.rvRecharge.addItemDecoration(new SquareItemDecoration(3, AppUtils.dip2px(RechargeActivity.this, 6),
                AppUtils.dip2px(RechargeActivity.this, 2)));

        // Starts the load that ends in onRechargeInfoLoaded, which fills the whole page.
        viewModel.fetchRechargeInfo();
    }

    private void initListener() {
        viewDataBinding.title.imageBack.setOnClickListener(view -> {
            finish();
        });

        viewDataBinding.title.tvSave.setOnClickListener(view -> {
            RouterUtils.startPageCurrencyStatement(activity, ECurrencyType.COIN);
        });

        viewDataBinding.tvPayBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvPayBtn.setOnClickListener(view -> {
            // Taps are ignored until a load has set a selection.
            if (mSelection == null) {
                return;
            }
            // Only WeChat and Alipay create an order; any other pay type does nothing.
            switch (viewDataBinding.paymentSelector.getPayType()) {
                case WX_PAY:
                    // 微信支付
                    viewDataBinding.paymentSelector.createWxAppOrder(mSelection.getId(), source);
                    break;
                case ALI_PAY:
                    // 支付宝支付
                    viewDataBinding.paymentSelector.createAlipayAppOrder(mSelection.getId(), source);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 刷新UI
     */
    private void updateView(RechargeInfoBean data) {
        // Each load also resets mSelection to the first product, so the item list must hold at
        // least one entry.
        mData = data;
        // 默认选择
        mSelection = data.getItems().get(0);
        // 剩余金币
        viewDataBinding.tvCoinsRetain.setText(String.valueOf(data.getCoins()));

        if (mAdapter == null) {
            mAdapter = new RechargeProductAdapter(data.getItems());
            viewDataBinding.rvRecharge.setAdapter(mAdapter);
        } else {
            // notifyDataSetChanged redraws every cell after the product list is replaced.
            mAdapter.updateProducts(data.getItems());
            mAdapter.notifyDataSetChanged();
        }

        // The listener is set again on every load because it captures this call's data. The tapped
        // position indexes that list, so a tap on position 2 selects data.getItems().get(2) of the
        // latest load.
        mAdapter.setOnItemClickListener(new RechargeProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSelection = data.getItems().get(position);
            }
        });

        // 支付方式
        viewDataBinding.paymentSelector.updatePayments(data.getWxPay(), data.getAliPay(), Objects.requireNonNull(EPayType.parseCode(data.getPayType())));

        // 提示
        viewDataBinding.tvPayTips.setText(data.getTips());
        // 按钮
        viewDataBinding.tvPayBtn.setText(data.getBtn());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(RechargeOrderStatusUpdateEvent event) {
        // 刷新充值信息
        if (viewModel != null) {
            // Refetches so the coin balance and the product list reflect the finished order.
            viewModel.fetchRechargeInfo();
        }
        // 刷新用户信息
        AppKit.getUserInfoProvider().getUserInfoAndRefresh();

        OrderInfoBean orderInfoBean = event.getOrderInfo();

        // 显示结果. 根据充值结果后的配置进行选择
        if (mData == null || StringUtils.isNullOrEmpty(mData.getMethod())) {
            // With no info loaded yet, or with no method configured, the result page is the
            // default.
            RouterUtils.startPageRechargeOrderResult(RechargeActivity.this, orderInfoBean);
            return;
        }

        // A method code that parses to ACTIVITY opens the result page, and DIALOG shows an
        // OrderResultDialog over this page.
        EOrderResultMethod method = EOrderResultMethod.parseCode(mData.getMethod());
        switch (method) {
            case ACTIVITY:
                RouterUtils.startPageRechargeOrderResult(RechargeActivity.this, orderInfoBean);
                break;

            case DIALOG:
                new OrderResultDialog(RechargeActivity.this, orderInfoBean).show();
                break;
        }
    }

    @Override
    public void onFailed(String msg) {
        // A null or empty message falls back to the common WeChat pay failure string.
        AppUtils.showToast(RechargeActivity.this, StringUtils.isNullOrEmpty(msg) ? getString(R.string.common_wechat_pay_failed) : msg);
    }

    @Override
    public void onRechargeInfoLoaded(RechargeInfoBean bean) {
        updateView(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppClickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppClickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so that order status events no longer reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the user's coin balance and a list of recharge options, and opens a payment screen for the
 * option tapped. On create it injects ARouter fields, sets up the title bar, asks the view model
 * to load and builds the option list. Results arrive through the IMyCoinView callbacks:
 * onDataLoaded filters options into the shared list, and onWalletLoaded shows the balance from the
 * cached user info. An event-bus event can trigger a fresh wallet request.
 */
package com.fennedex.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.RechargeOptionsBean;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.base.utils.UserInfoHelper;
import com.fennedex.android.common.ui.recyclerview.RecyclerItemDecoration;
import com.fennedex.android.common.utils.DensityUtils;
import com.fennedex.user.R;
import com.fennedex.user.adapter.MyCoinAdapter;
import com.fennedex.user.databinding.UserActivityMyCoinBinding;
import com.fennedex.user.mvvm.view.IMyCoinView;
import com.fennedex.user.mvvm.viewmodel.MyCoinViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 我的金币
 * </pre>
 */
public class MyCoinActivity extends MvvmBaseActivity<UserActivityMyCoinBinding, MyCoinViewModel> implements IMyCoinView {

    /**
     * Assigned in initData when the RecyclerView gets its adapter. onDataLoaded calls it without a
     * null check.
     */
    private MyCoinAdapter mAdapter;
    /**
     * The same list object is handed to the adapter and read by the click handler, so a clicked
     * position indexes the option that row shows.
     */
    private List<RechargeOptionsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the init methods so any injected fields are set when they run.
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected MyCoinViewModel getViewModel() {
        return ViewModelProviders.of(this).get(MyCoinViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_my_coin;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("我的金币");
        viewDataBinding.includeTitle.tvSave.setText("收支记录");
        viewDataBinding.includeTitle.tvSave.setVisibility(View.VISIBLE);
        viewDataBinding.includeTitle.tvSave.setTextColor(AppUtils.getColor(this, R.color.common_color_app_text_gray));
    }

    private void initData() {
        // Loading starts here, before the adapter is attached a few lines below.
        viewModel.load();
        viewDataBinding.rlMineIntegral.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.rlMineIntegral.addItemDecoration(new RecyclerItemDecoration(AppUtils.getColor(this, R.color.common_color_app_line_gray), DensityUtils.dp2px(this, 1.0F)));
        viewDataBinding.rlMineIntegral.setAdapter(mAdapter = new MyCoinAdapter());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, OrderPayActivity.class);
                // The option goes to OrderPayActivity under the key "coinData" and must be cast
                // because putExtra needs a Serializable.
                intent.putExtra("coinData", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
        viewDataBinding.includeTitle.tvSave.setOnClickListener(view -> AppUtils.startActivity(activity, CoinRecordActivity.class));
    }

    @Override
    public void onDataLoaded(List<RechargeOptionsBean> chargeOptionsBean) {
        if (chargeOptionsBean != null) {
            // Clearing first makes each load replace the old options instead of adding to them.
            if (list.size() > 0)
                list.clear();
            //用户带有充值奖励标记时，不显示首充选项
            for (int i = 0; i < chargeOptionsBean.size(); i++) {
                RechargeOptionsBean beans = chargeOptionsBean.get(i);
                // User info is looked up again for every option, so each one is checked against
                // the current cached user.
                UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
                // Boolean.TRUE.equals treats a null flag as false, so those users see every
                // option. With the flag true and first-time values true, null and false, only the
                // last two options are kept.
                if (userInfo != null && Boolean.TRUE.equals(userInfo.getRechargeBonus())) {
                    if (chargeOptionsBean.get(i).getFirstTime() == null || !chargeOptionsBean.get(i).getFirstTime())
                        list.add(beans);
                } else {
                    list.add(beans);
                }
            }
            // A null input never reaches here, so the options already shown stay unchanged.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onWalletLoaded() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            // The balance is read from the cached UserInfo, not from anything passed to this
            // callback.
            viewDataBinding.tvCoinNum.setText(userInfo.getCoinValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // Only events of type 10007 re-request the wallet, and they are handled on the main
        // thread.
        if (event.getType() == 10007) {
            viewModel.getWallet();
        }
    }

    /**
     * Nothing is paged here, so an empty load-more result is ignored.
     */
    @Override
    public void onLoadMoreEmpty() {

    }

    /**
     * A load-more failure is ignored and its message is not shown.
     */
    @Override
    public void onLoadMoreFailure(String msg) {

    }
}

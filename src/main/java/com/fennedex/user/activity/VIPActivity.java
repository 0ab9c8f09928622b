/*
 * Shows the member center: a header with avatar, nickname and membership expiry, a list of
 * membership benefits, and a purchase button. The header is first filled from the locally cached
 * user in initView. fetchVIPInfo then asks the view model for server data, which arrives through
 * the IVIPView callbacks onVIPInfoLoaded and onFailed. onVIPInfoLoaded overwrites the header,
 * refills the benefit list and wires the purchase button to open a VIPPurchaseDialog built from
 * that reply. An EventBus event of type 10017 triggers the same fetch again, so the page can
 * refresh while it is open.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.finance.VIPBenefitItem;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.ui.dialog.VIPPurchaseDialog;
import com.fennedex.android.common.utils.DateUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.user.R;
import com.fennedex.user.adapter.VIPBenefitInfoItemAdapter;
import com.fennedex.user.databinding.UserActivityVipBinding;
import com.fennedex.user.mvvm.view.IVIPView;
import com.fennedex.user.mvvm.viewmodel.VIPViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIPActivity extends MvvmBaseActivity<UserActivityVipBinding, VIPViewModel> implements IVIPView {

    private static final String TAG = "VIPActivity";

    /**
     * Created once in initView; each onVIPInfoLoaded call replaces its whole data set with the
     * newly parsed benefit list.
     */
    private VIPBenefitInfoItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_2D3245)
                .navigationBarColor(R.color.color_535B6E)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();

        // initView must run before fetchVIPInfo so that the header and the adapter exist when
        // onVIPInfoLoaded writes to them.
        initView();
        viewModel.fetchVIPInfo();
    }

    private void initView() {
        viewDataBinding.ivBack.setVisibility(View.VISIBLE);
        viewDataBinding.ivBack.setOnClickListener(v -> finish());
        viewDataBinding.ivBack.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        viewDataBinding.tvTitle.setText("会员中心");

        UserInfo userInfo = AppKit.getUserInfoProvider().getUserInfo();
        if (userInfo != null) {
            ImageLoaderKit.loadAvatar(viewDataBinding.ivAvatar, userInfo.getAvatarM());
            viewDataBinding.tvNick.setText(userInfo.getNickname());
            // A non-empty vip string counts as membership. The cached vipTime is parsed and
            // reformatted as year.month.day, while onVIPInfoLoaded prints the server's expiry
            // string unchanged.
            if (!TextUtils.isEmpty(userInfo.getVip())) {
                viewDataBinding.tvVipInfo.setText(String.format("会员有效期至%s", DateUtils.toString(DateUtils.toDate(userInfo.getVipTime()), "yyyy.MM.dd")));
            } else {
                viewDataBinding.tvVipInfo.setText("尚未开通会员");
            }
        }

        mAdapter = new VIPBenefitInfoItemAdapter();
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_vip;
    }

    @Override
    protected VIPViewModel getViewModel() {
        return new ViewModelProvider(this).get(VIPViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // Only event type 10017 causes a refetch; the null check skips events that arrive before
        // the view model is set.
        if (event.getType() == 10017 && viewModel != null) {
            viewModel.fetchVIPInfo();
        }
    }

    @Override
    public void onFailed(String msg) {
        // A null or empty message falls back to a fixed retry text, so a toast appears on every
        // failure.
        if (!TextUtils.isEmpty(msg)) {
            AppUtils.showToast(activity, msg);
        } else {
            AppUtils.showToast(activity, "网络繁忙，请重试！");
        }
    }

    @Override
    public void onVIPInfoLoaded(VIPInfoBean info) {
        // A null reply leaves the header that initView filled from the cached user in place.
        if (info == null) {
            return;
        }

        ImageLoaderKit.loadAvatar(viewDataBinding.ivAvatar, info.getAvatar());
        viewDataBinding.tvNick.setText(info.getNick());
        if (!TextUtils.isEmpty(info.getVip())) {
            viewDataBinding.tvVipInfo.setText(String.format("会员有效期至%s", info.getVipExpireTime()));
        } else {
            viewDataBinding.tvVipInfo.setText("尚未开通会员");
        }

        ImageLoaderKit.loadImage(viewDataBinding.ivVipIcon, info.getVipIcon());
        viewDataBinding.tvSubTitle.setText(info.getBenefitTitle());
        // Benefits arrive as a JSON array string and are parsed into VIPBenefitItem objects for
        // the list here.
        List<VIPBenefitItem> items = JSON.parseArray(info.getBenefits(), VIPBenefitItem.class);
        mAdapter.setNewData(items);
        // An empty button text keeps whatever text the layout already shows.
        if (!StringUtils.isNullOrEmpty(info.getBtnText())) {
            viewDataBinding.tvBtnPurchase.setText(info.getBtnText());
        }
        // Each load installs a new listener that captures this reply, so the dialog always uses
        // the latest info. The benefits string is parsed again on every tap instead of reusing the
        // list parsed above.
        viewDataBinding.tvBtnPurchase.setOnClickListener(v -> {
            VIPPurchaseDialog.Config config = new VIPPurchaseDialog.Config();
            List<VIPBenefitItem> benefitItems = JSON.parseArray(info.getBenefits(), VIPBenefitItem.class);
            config.setBenefitItems(benefitItems);
            config.setSkus(info.getSkus());
            config.setAgreement(info.getAgreement());
            config.setWxPay(info.getWxPay());
            config.setAliPay(info.getAliPay());
            config.setPayType(info.getPayType());
            config.setBtnText(info.getBtnText());
            VIPPurchaseDialog dialog = new VIPPurchaseDialog(this, config, 1);
            dialog.show();
        });
        viewDataBinding.tvBtnPurchase.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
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
    protected void onDestroy() {
        super.onDestroy();
    }

}

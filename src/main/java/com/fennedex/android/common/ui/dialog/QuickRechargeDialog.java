/*
 * Presents a bottom sheet that fetches quick-recharge config, lists the products in a three-column
 * grid and pays through the payment selector with WeChat or Alipay. onCreateView builds the grid,
 * starts the fetch and wires the listeners. The fetch result fills mConfig and mSelection, which
 * the close and pay buttons read later. Closing after the config has loaded may open a secondary
 * guide dialog leading to an ad, the daily-quest page or the recharge page. A sticky
 * RechargeOrderStatusUpdateEvent closes the sheet, reloads its data and shows the order result.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.ad.enums.EAdEntry;
import com.fennedex.android.common.adapter.RechargeProductAdapter;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.api.bean.finance.QuickRechargeInfoBean;
import com.fennedex.android.common.api.bean.finance.RechargeProductItemBean;
import com.fennedex.android.common.api.enums.EPayType;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.databinding.CommonDialogQuickRechargeBinding;
import com.fennedex.android.common.enums.EOrderResultMethod;
import com.fennedex.android.common.enums.ERechargeGuideButton;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.event.finance.RechargeOrderStatusUpdateEvent;
import com.fennedex.android.common.ui.recycleview.SquareItemDecoration;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.utils.ReflectionUtil;
import com.zhouyou.http.exception.ApiException;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickRechargeDialog extends BottomSheetDialogFragment {

    private CommonDialogQuickRechargeBinding mBinding;
    private RechargeProductAdapter mAdapter;

    /**
     * The host activity, used for the grid, toasts, ads and page navigation. Only the argument
     * constructors set it.
     */
    private Activity mActivity;

    /**
     * Source code passed on to order creation and to the recharge page.
     */
    private int mSrc;

    // 强制隐藏
    private Boolean mHidden;

    /**
     * Config from the last successful fetch, null until then. While it is null, closing skips the
     * secondary dialog and the order event falls back to the result dialog.
     */
    private QuickRechargeInfoBean mConfig;

    /**
     * The product the pay button orders. It is reset to the first item on each load and changed by
     * item clicks.
     */
    private RechargeProductItemBean mSelection;

    /**
     * Fragments need a public no-arg constructor for framework recreation; an instance made this
     * way has no activity or source set.
     */
    public QuickRechargeDialog() {
    }

    public QuickRechargeDialog(Activity activity, int src) {
        this(activity, src, null);
    }

    /**
     * A hidden value of true suppresses the secondary guide dialog; null or false leaves the
     * decision to the config.
     */
    public QuickRechargeDialog(Activity activity, int src, Boolean hidden) {
        this.mActivity = activity;
        this.mSrc = src;
        this.mHidden = hidden;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Because the subscription is sticky, a
        // status event posted before registration is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_bottom_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set again once the dialog exists, so neither the back key nor outside touches dismiss
        // the sheet. Only the close icon or an order event closes it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are built before the request starts, so updateView finds the grid ready when
        // the response arrives.
        mBinding = CommonDialogQuickRechargeBinding.inflate(inflater, container, false);

        initView();
        initData();
        initListener();
        return mBinding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 点击边缘不消失
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Committing a normal show after the host has saved its state throws, so in that case the
        // fragment is added with a state-loss commit instead.
        if (manager.isStateSaved()) {
            showAllowingStateLoss(manager, tag);
            return;
        }
        super.show(manager, tag);
    }

    private void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Sets DialogFragment's private shown and dismissed flags by reflection, as show() would,
        // so a later dismiss behaves as it does after a normal show.
        ReflectionUtil.setFieldValue(this, "mDismissed", false);
        ReflectionUtil.setFieldValue(this, "mShownByMe", true);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        mBinding.rvRecharge.setHasFixedSize(true);
        mBinding.rvRecharge.setLayoutManager(new GridLayoutManager(mActivity, 3, RecyclerView.VERTICAL, false));
        // Spacing of 6 dp in both directions for 3 columns, matching the span count of the grid
        // layout manager.
        mBinding.rvRecharge.addItemDecoration(new SquareItemDecoration(3, AppUtils.dip2px(getContext(), 6), AppUtils.dip2px(getContext(), 6)));
    }

    private void updateView(QuickRechargeInfoBean data) {
        mConfig = data;
        // Each load resets the selection to the first product, so a choice made before a refresh
        // is not kept.
        mSelection = data.getItems().get(0);

        mBinding.tvCoinsRetain.setText(String.valueOf(data.getCoins()));
        // The adapter is created once and then reused; later loads swap in the new list and redraw
        // the whole grid.
        if (mAdapter == null) {
            mAdapter = new RechargeProductAdapter(data.getItems());
            mBinding.rvRecharge.setAdapter(mAdapter);
        } else {
            mAdapter.updateProducts(data.getItems());
            mAdapter.notifyDataSetChanged();
        }
        // The listener captures this load's data, so a clicked position indexes the current item
        // list.
        mAdapter.setOnItemClickListener(new RechargeProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSelection = data.getItems().get(position);
            }
        });

        // The server's pay-type code picks the initially selected payment; requireNonNull throws
        // if the code cannot be parsed.
        mBinding.paymentSelector.updatePayments(data.getWxPay(), data.getAliPay(), Objects.requireNonNull(EPayType.parseCode(data.getPayType())));
        mBinding.tvPayBtn.setText(data.getBtn());
    }

    private void initData() {
        // Results arrive on the main thread so updateView can touch views. On error only a toast
        // is shown and mConfig stays as it was.
        AppClient.getService(FinanceService.class)
                .getQuickRechargeInfo()
                .observeOnMain(true)
                .execute(new ApiCallBack<QuickRechargeInfoBean>() {
                    @Override
                    protected void onSuccess(QuickRechargeInfoBean data, int count) {
                        QuickRechargeDialog.this.updateView(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.showToast(mActivity, "网络繁忙，请稍后重试！");
                    }

                    @Override
                    protected void onCompleted(QuickRechargeInfoBean data) {

                    }
                });
    }

    private void initListener() {
        // Dismisses first and shows the secondary guide only when the config has loaded.
        mBinding.ivClose.setOnClickListener(view -> {
            this.dismiss();
            if (mConfig != null) {
                showSecondaryDialog();
            }
        });

        mBinding.tvPayBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.tvPayBtn.setOnClickListener(view -> {
            // An order is created only when a product is selected; any other pay type does
            // nothing.
            switch (mBinding.paymentSelector.getPayType()) {
                case WX_PAY:
                    if (mSelection != null) {
                        mBinding.paymentSelector.createWxAppOrder(mSelection.getId(), mSrc);
                    }
                    break;
                case ALI_PAY:
                    if (mSelection != null) {
                        mBinding.paymentSelector.createAlipayAppOrder(mSelection.getId(), mSrc);
                    }
                    break;
            }
        });
    }

    private void showSecondaryDialog() {
        // Skipped when forced hidden or when the config turns the secondary guide off.
        if ((mHidden != null && mHidden) || !mConfig.isSecShown()) {
            return;
        }

        CustomDialog dialog = new CustomDialog(getContext())
                .setTitle(AppUtils.getString(getContext(), R.string.common_recharge_guide_title))
                .setContent(AppUtils.getString(getContext(), R.string.common_recharge_guide_content));
        // The left code sets the negative button text and the right code sets the positive button
        // text. NONE adds no button, and if either side is NONE the dialog uses a single button.
        if (ERechargeGuideButton.RECHARGE.getCode().equals(mConfig.getSecEntryLeft())) {
            dialog.setNegativeButton(AppUtils.getString(getContext(), R.string.common_recharge_guide_recharge));
        }
        if (ERechargeGuideButton.NONE.getCode().equals(mConfig.getSecEntryLeft())) {
        }
        if (ERechargeGuideButton.AD.getCode().equals(mConfig.getSecEntryLeft())) {
            dialog.setNegativeButton(AppUtils.getString(getContext(), R.string.common_recharge_guide_ad));
        }
        if (ERechargeGuideButton.ACTIVITY.getCode().equals(mConfig.getSecEntryLeft())) {
            dialog.setNegativeButton(AppUtils.getString(getContext(), R.string.common_recharge_guide_activity));
        }

        if (ERechargeGuideButton.RECHARGE.getCode().equals(mConfig.getSecEntryRight())) {
            dialog.setPositiveButton(AppUtils.getString(getContext(), R.string.common_recharge_guide_recharge));
        }
        if (ERechargeGuideButton.NONE.getCode().equals(mConfig.getSecEntryRight())) {
        }
        if (ERechargeGuideButton.AD.getCode().equals(mConfig.getSecEntryRight())) {
            dialog.setPositiveButton(AppUtils.getString(getContext(), R.string.common_recharge_guide_ad));
        }
        if (ERechargeGuideButton.ACTIVITY.getCode().equals(mConfig.getSecEntryRight())) {
            dialog.setPositiveButton(AppUtils.getString(getContext(), R.string.common_recharge_guide_activity));
        }

        if (ERechargeGuideButton.NONE.getCode().equals(mConfig.getSecEntryRight())
                || ERechargeGuideButton.NONE.getCode().equals(mConfig.getSecEntryLeft())) {
            dialog.setSingleButton(true);
        }

        dialog.setHiddenClose(mConfig.isSecCloseHidden());
        // When btnClick is true and either side is NONE, the remaining entry runs, checked as AD,
        // then ACTIVITY, then RECHARGE. For example, left NONE and right AD loads the ad. When
        // btnClick is true with no NONE side, the right entry runs; when it is false, the left
        // entry runs.
        dialog.setOnCloseListener(new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(boolean btnClick) {
                if (btnClick) {
                    if (ERechargeGuideButton.NONE.getCode().equals(mConfig.getSecEntryRight()) || ERechargeGuideButton.NONE.getCode().equals(mConfig.getSecEntryLeft())) {
                        if (ERechargeGuideButton.AD.getCode().equals(mConfig.getSecEntryRight()) || ERechargeGuideButton.AD.getCode().equals(mConfig.getSecEntryLeft())) {
                            AppKit.getAdManager().load(mActivity, EAdEntry.RECHARGE_GUIDE_DIALOG);
                            return;
                        } else if (ERechargeGuideButton.ACTIVITY.getCode().equals(mConfig.getSecEntryRight()) || ERechargeGuideButton.ACTIVITY.getCode().equals(mConfig.getSecEntryLeft())) {
                            RouterUtils.startPageDailyQuest(mActivity);
                            return;
                        } else if (ERechargeGuideButton.RECHARGE.getCode().equals(mConfig.getSecEntryRight()) || ERechargeGuideButton.RECHARGE.getCode().equals(mConfig.getSecEntryLeft())) {
                            // Opens the recharge page with the same source code and the
                            // secondary-guide position code.
                            RouterUtils.startPageRecharge(mActivity, mSrc, IRechargeEntry.GUIDE_POSITION.SECONDARY_GUIDE.getCode());
                            return;
                        }
                    } else {
                        if (ERechargeGuideButton.AD.getCode().equals(mConfig.getSecEntryRight())) {
                            AppKit.getAdManager().load(mActivity, EAdEntry.RECHARGE_GUIDE_DIALOG);
                            return;
                        } else if (ERechargeGuideButton.ACTIVITY.getCode().equals(mConfig.getSecEntryRight())) {
                            RouterUtils.startPageDailyQuest(mActivity);
                            return;
                        } else if (ERechargeGuideButton.RECHARGE.getCode().equals(mConfig.getSecEntryRight())) {
                            RouterUtils.startPageRecharge(mActivity, mSrc, IRechargeEntry.GUIDE_POSITION.SECONDARY_GUIDE.getCode());
                            return;
                        }
                    }
                } else {
                    if (ERechargeGuideButton.AD.getCode().equals(mConfig.getSecEntryLeft())) {
                        AppKit.getAdManager().load(mActivity, EAdEntry.RECHARGE_GUIDE_DIALOG);
                        return;
                    } else if (ERechargeGuideButton.ACTIVITY.getCode().equals(mConfig.getSecEntryLeft())) {
                        RouterUtils.startPageDailyQuest(mActivity);
                        return;
                    } else if (ERechargeGuideButton.RECHARGE.getCode().equals(mConfig.getSecEntryLeft())) {
                        RouterUtils.startPageRecharge(mActivity, mSrc, IRechargeEntry.GUIDE_POSITION.SECONDARY_GUIDE.getCode());
                        return;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 充值订单状态更新事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(RechargeOrderStatusUpdateEvent event) {
        // Closes the sheet even after state is saved, then refetches the config and refreshes user
        // info.
        dismissAllowingStateLoss();
        initData();
        AppKit.getUserInfoProvider().getUserInfoAndRefresh();

        OrderInfoBean orderInfo = event.getOrderInfo();
        // With no loaded config or an empty method, the result is shown as a dialog; otherwise the
        // config's method chooses the dialog or the result page.
        if (mConfig == null || StringUtils.isNullOrEmpty(mConfig.getMethod())) {
            showOrderResultDialog(orderInfo);
        } else {
            EOrderResultMethod method = EOrderResultMethod.parseCode(mConfig.getMethod());
            switch (method) {
                case DIALOG:
                    showOrderResultDialog(orderInfo);
                    break;
                case ACTIVITY:
                    RouterUtils.startPageRechargeOrderResult(mActivity, orderInfo);
                    break;
            }
        }
    }

    private void showOrderResultDialog(OrderInfoBean orderInfo) {
        // Built on the host activity, so it shows after this sheet has been dismissed.
        new OrderResultDialog(mActivity, orderInfo).show();
    }
}

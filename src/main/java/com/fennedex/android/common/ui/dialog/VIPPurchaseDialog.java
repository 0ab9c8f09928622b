/*
 * Shows a modal for buying a membership, driven by a Config that supplies the benefit banner
 * items, the pricing SKUs, the payment channels, the default channel, the button text and the
 * agreement text. The constructor registers with the default EventBus and then builds the views,
 * so the subscriber can receive status events from then on. onStop stops the banner and
 * unregisters. Tapping buy reads the adapter's selected SKU and the selector's pay type, then asks
 * the payment selector to create a WeChat or Alipay app order tagged with the source id. When a
 * recharge status event names one of this dialog's SKUs in a paid or finished state, user info is
 * refreshed, the dialog closes and a single-button confirmation dialog appears.
 */
package com.fennedex.android.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.adapter.VIPSkuAdapter;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.api.bean.finance.VIPBenefitItem;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;
import com.fennedex.android.common.api.enums.EPayType;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.databinding.CommonDialogVipPurchaseBinding;
import com.fennedex.android.common.event.finance.RechargeOrderStatusUpdateEvent;
import com.fennedex.android.common.thirdparty.banner.ImageTitleAdapter;
import com.fennedex.android.common.ui.recycleview.SquareItemDecoration;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.base.base.BaseEvent;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lombok.Data;

/**
 * @Description 会员购买弹框
 */
public class VIPPurchaseDialog extends Dialog {

    private static final String TAG = VIPPurchaseDialog.class.getSimpleName();

    /**
     * Passed to the Dialog super constructor as the window theme.
     */
    private static final int THEME_RES_ID = R.style.common_custom_dialog;

    /***** Member Constants *****/
    //渲染UI
    private final CommonDialogVipPurchaseBinding mBinding;
    //执行环境上下文中，用于生成view及其他Java相关
    private final Context mContext;
    //UI渲染参数
    private final Config mUIConfig;
    //订单来源的id
    private final int mSrcId;
    //会员适配器
    private VIPSkuAdapter mVIPSkuAdapter;


    /**
     * Registers with EventBus before assigning fields; initView must run last because it reads
     * mBinding and mUIConfig.
     */
    public VIPPurchaseDialog(final Context context, final Config uiConfig, final int srcId) {
        super(context, THEME_RES_ID);
        EventBus.getDefault().register(this);
        mContext = context;
        mUIConfig = uiConfig;
        mSrcId = srcId;
        // Inflated from the dialog's own context, so the view tree uses the same context that
        // later creates the confirmation dialog.
        mBinding = CommonDialogVipPurchaseBinding.inflate(LayoutInflater.from(mContext));
        initView();
    }


    /**
     * ==============================================
     * Methods
     * ==============================================
     */

    private void initView() {
        setContentView(mBinding.getRoot());
        // Outside touches are ignored, so the close icon or the back key closes the dialog.
        setCanceledOnTouchOutside(false);
        mBinding.ivClose.setOnClickListener((view) -> dismiss());
        mBinding.ivClose.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());

        initBanner();
        initVIPSkus();

        // requireNonNull makes construction throw NullPointerException if parseCode yields null
        // for the config's payType, instead of handing the selector a null default.
        mBinding.paymentSelector.updatePayments(mUIConfig.getWxPay(), mUIConfig.getAliPay(), Objects.requireNonNull(EPayType.parseCode(mUIConfig.getPayType())));
        mBinding.tvBuy.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        mBinding.tvBuy.setOnClickListener((view) -> {
            // The selection is read at click time, so the order uses whichever SKU the user last
            // picked.
            final VIPInfoBean.Sku sku = mVIPSkuAdapter.getSelection();
            // Only WX_PAY and ALI_PAY start an order; for any other pay type the tap does nothing.
            switch (mBinding.paymentSelector.getPayType()) {
                case WX_PAY:
                    // Order creation is delegated to the selector with the SKU id and the source
                    // id given to the constructor.
                    mBinding.paymentSelector.createWxAppOrder(sku.getId(), mSrcId);
                    break;
                case ALI_PAY:
                    mBinding.paymentSelector.createAlipayAppOrder(sku.getId(), mSrcId);
                    break;
            }
        });
        mBinding.tvBuy.setText(mUIConfig.getBtnText());
        mBinding.tvAgreement.setText(mUIConfig.getAgreement());
    }


    private void initBanner() {
        // Banner pages come from benefitItems, which build() parses from the JSON benefits string.
        ImageTitleAdapter adapter = new ImageTitleAdapter(mUIConfig.getBenefitItems());
        // Auto-loop keeps the banner paging by itself until onStop calls stop().
        mBinding.benefitsBanner.setAdapter(adapter)
                .setIndicator(new CircleIndicator(mContext))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .isAutoLoop(true)
                .setIndicatorSelectedColorRes(R.color.common_color_black)
                .setIndicatorNormalColorRes(R.color.common_font_gray);
    }


    /**
     * 初始化三个定价方案，以宫格方式展示
     */
    private void initVIPSkus() {
        mVIPSkuAdapter = new VIPSkuAdapter(mContext, mUIConfig.getSkus(), 1);
        mBinding.rvVipSkus.setHasFixedSize(true);
        // Three vertical columns put three SKUs on one row, and any further SKUs wrap onto new
        // rows.
        mBinding.rvVipSkus.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
        // The decoration uses the same column count of 3 and a 5dp gap converted to pixels, for
        // example about 15px at density 3.
        mBinding.rvVipSkus.addItemDecoration(new SquareItemDecoration(3, 0, AppUtils.dip2px(mContext, 5)));
        mBinding.rvVipSkus.setAdapter(mVIPSkuAdapter);
    }


    /**
     * MAIN mode is needed because the handler dismisses this dialog and shows another, both UI
     * work. Every BaseEvent arrives here and is filtered by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(final BaseEvent event) {
        // 充值订单状态更新事件
        if (event.getType() == EventConstants.RECHARGE_ORDER_STATUS_UPDATED) {
            // The cast assumes that every event of this type is a RechargeOrderStatusUpdateEvent.
            final RechargeOrderStatusUpdateEvent orderEvent = (RechargeOrderStatusUpdateEvent) event;
            final OrderInfoBean orderInfoBean = orderEvent.getOrderInfo();
            // Orders whose sku id matches none of this dialog's SKUs are ignored. For example, an
            // order for sku "A" while the dialog lists "B" and "C" changes nothing.
            final Optional<VIPInfoBean.Sku> optional = mUIConfig.getSkus().stream().filter((sku) -> StringUtils.equals(sku.getId(), orderInfoBean.getSkuId())).findAny();
            if (optional.isPresent()) {
                final OrderInfoBean.EOrderStatus orderStatus = OrderInfoBean.EOrderStatus.parseCode(orderInfoBean.getStatus());
                // Only TRADE_FINISH, TRADE_SUCCESS and BUYER_PAID_SUCCESS act; any other status
                // leaves the dialog open.
                switch (orderStatus) {
                    case TRADE_FINISH:
                    case TRADE_SUCCESS:
                        //订单状态获取到了，由于是针对用户的会员充值，所以客户端可直接刷新用户身份数据
                        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
                        // Dismissing first and then showing the confirmation replaces the purchase
                        // UI with the success message.
                        dismiss();
                        new CustomDialog(mContext)
                                .setHiddenClose(true)
                                .setSingleButton(true)
                                .setTitle("会员开通成功")
                                .setContent("恭喜！您已成功获取会员身份，尽情享受会员特权吧~")
                                .setPositiveButton("好的")
                                .show();
                        break;
                    // Same refresh and dismiss as the finished states, but the message says
                    // membership takes effect within minutes.
                    case BUYER_PAID_SUCCESS:
                        //订单状态获取到了，由于是针对用户的会员充值，所以客户端可直接刷新用户身份数据
                        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
                        dismiss();
                        new CustomDialog(mContext)
                                .setHiddenClose(true)
                                .setSingleButton(true)
                                .setTitle("会员开通成功")
                                .setContent("恭喜！您已成功购买了会员服务，将于几分钟内生效，请耐心等待哦~")
                                .setPositiveButton("好的")
                                .show();
                        break;
                }
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the auto-loop and unregisters, so status events no longer reach this dialog.
        mBinding.benefitsBanner.stop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * ==============================================
     * InnerClasses
     * ==============================================
     */

    /**
     * VIP弹框依赖的数据
     */
    @Data
    public static class Config {

        /**
         * 会员特权简介
         */
        private List<VIPBenefitItem> benefitItems;

        /**
         * 三个定价方案
         */
        private List<VIPInfoBean.Sku> skus = new ArrayList<>();

        /**
         * 协议
         */
        private String agreement;

        /***** 支付渠道 */
        /**
         * 微信的支付参数
         */
        private int wxPay;

        /**
         * 阿里的支付参数
         */
        private int aliPay;

        /**
         * 默认的支付渠道
         */
        private String payType;

        /**
         * 按钮文案
         */
        private String btnText;


        /**
         * 通过会员基本信息进行弹框数据的初始化
         */
        public static Config build(final VIPInfoBean vipInfo) {
            final Config config = new Config();
            // benefits arrives as a JSON string that fastjson parses into VIPBenefitItem objects;
            // skus replaces the default empty list with whatever the bean returns.
            config.setBenefitItems(JSON.parseArray(vipInfo.getBenefits(), VIPBenefitItem.class));
            config.setSkus(vipInfo.getSkus());
            config.setAgreement(vipInfo.getAgreement());
            config.setWxPay(vipInfo.getWxPay());
            config.setAliPay(vipInfo.getAliPay());
            config.setPayType(vipInfo.getPayType());
            config.setBtnText(vipInfo.getBtnText());
            return config;
        }

    }


}

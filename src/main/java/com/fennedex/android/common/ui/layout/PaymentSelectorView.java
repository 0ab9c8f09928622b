/*
 * Lets the user pick WeChat Pay or Alipay for a recharge and then runs the chosen payment. The
 * selection lives in mSelectPayType. Row taps or updatePayments change it, and callers read it
 * through getPayType. createWxAppOrder and createAlipayAppOrder each request an order from
 * FinanceService whose fields arrive encrypted. Those fields are decrypted here and handed to the
 * matching payment SDK. For Alipay, a success status triggers queryOrder, which posts a
 * RechargeOrderStatusUpdateEvent carrying the fetched order; every other status is sent through
 * uploadLog.
 */
package com.fennedex.android.common.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.sdk.app.PayTask;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.finance.AlipayOrderBean;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.api.bean.finance.RechargeLogBean;
import com.fennedex.android.common.api.bean.finance.WxPayOrderBean;
import com.fennedex.android.common.api.enums.EPayType;
import com.fennedex.android.common.api.finance.FinanceService;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.databinding.CommonLayoutRechargeChannelBinding;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.event.finance.RechargeOrderStatusUpdateEvent;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.fennedex.base.utils.ToastUtil;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.exception.ApiException;

import java.util.Map;

/**
 * 充值渠道选择
 */

public class PaymentSelectorView extends LinearLayout {

    /**
     * Defaults to WeChat Pay, and the constructor applies this default to the rows before any tap.
     */
    private EPayType mSelectPayType = EPayType.WX_PAY;

    private final CommonLayoutRechargeChannelBinding mBinding;
    private final IWXAPI mWxApi;

    public PaymentSelectorView(Context context) {
        this(context, null);
    }

    public PaymentSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = CommonLayoutRechargeChannelBinding.inflate(LayoutInflater.from(getContext()), this, true);
        updateSelection(mSelectPayType);
        mBinding.rlPayTypeWx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection(EPayType.WX_PAY);
            }
        });
        mBinding.rlPayTypeAlipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection(EPayType.ALI_PAY);
            }
        });
        // Created once, using an app id that AppBizUtils decrypts from a fixed string. It serves
        // both the install check and the sending of the payment request.
        mWxApi = WXAPIFactory.createWXAPI(getContext(), AppBizUtils.appDecrypt("zOzUfIhKO7y2NhCSJiCb4lslcPHsg9/7"), false);
    }

    /**
     * 更新支付渠道
     *
     * @param wxCounts     微信支付
     * @param alipayCounts 支付宝
     */
    public void updatePayments(int wxCounts, int alipayCounts, EPayType checked) {
        // A count above zero shows that channel's row and zero or less hides it. The checked type
        // is then applied whether or not its row is visible.
        mBinding.rlPayTypeWx.setVisibility(wxCounts > 0 ? VISIBLE : GONE);
        mBinding.rlPayTypeAlipay.setVisibility(alipayCounts > 0 ? VISIBLE : GONE);
        updateSelection(checked);
    }

    /**
     * Keeps the selected flag and corner badge of the two rows mutually exclusive. The field is
     * set first, so a type that is neither channel still becomes the selection but leaves both
     * rows unchanged. A null type throws from the switch after the field is set.
     */
    private void updateSelection(EPayType checked) {
        mSelectPayType = checked;
        switch (checked) {
            case WX_PAY:
                mBinding.rlPayTypeWx.setSelected(true);
                mBinding.ivWxCorner.setVisibility(VISIBLE);

                mBinding.rlPayTypeAlipay.setSelected(false);
                mBinding.ivAlipayCorner.setVisibility(GONE);
                break;
            case ALI_PAY:
                mBinding.rlPayTypeAlipay.setSelected(true);
                mBinding.ivAlipayCorner.setVisibility(VISIBLE);

                mBinding.rlPayTypeWx.setSelected(false);
                mBinding.ivWxCorner.setVisibility(GONE);
            default:
        }
    }

    /**
     * Returns the last type applied by updateSelection.
     */
    public EPayType getPayType() {
        return mSelectPayType;
    }


    /**
     * 微信支付
     */
    public void createWxAppOrder(String srcId, int packageId) {
        // Runs before any network call, so no order is created when WeChat is not installed.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil.showTextCentreLong(getContext(), getContext().getString(R.string.common_wechat_not_install));
            return;
        }
        // A long toast is shown on start and cancelled once the order arrives. The order is
        // handled in onCompleted, and onSuccess is left empty. On error, the server message is
        // shown, or a generic retry text if that message is null.
        AppClient.getService(FinanceService.class).createWxAppOrder(srcId, packageId)
                .execute(new ApiCallBack<WxPayOrderBean>() {
                    @Override
                    protected void onSuccess(WxPayOrderBean wxPayOrderBean, int position) {
                    }

                    @Override
                    protected void onCompleted(WxPayOrderBean entity) {
                        // Hands the order to WeChat; this path does not call queryOrder.
                        callWxPay(entity);
                        ToastUtil.cancelToast();
                    }

                    @Override
                    public void onStart() {
                        ToastUtil.showTextCentreLong(PaymentSelectorView.this.getContext(), "购买正在进行中，完成前请不要离开");
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getMessage() != null) {
                            ToastUtil.showTextCentreLong(PaymentSelectorView.this.getContext(), e.getMessage());
                        } else {
                            ToastUtil.showTextCentreShort(PaymentSelectorView.this.getContext(), "请求失败，请重试");
                        }
                    }
                });
    }

    /**
     * 支付宝支付
     */
    public void createAlipayAppOrder(String srcId, int packageId) {
        // Follows the same request flow as the WeChat path but has no install check. The order's
        // id and payload arrive encrypted and are passed on together with packageId.
        AppClient.getService(FinanceService.class).createAlipayAppOrder(srcId, packageId)
                .execute(new ApiCallBack<AlipayOrderBean>() {
                    @Override
                    protected void onSuccess(AlipayOrderBean alipayOrderBean, int position) {
                    }

                    @Override
                    protected void onCompleted(AlipayOrderBean alipayOrderBean) {
                        // packageId goes into callAlipay's srcId parameter and ends up as the
                        // source field of any failure log.
                        callAlipay(alipayOrderBean.getId(), alipayOrderBean.getOrder(), packageId);
                        ToastUtil.cancelToast();
                    }

                    @Override
                    public void onStart() {
                        ToastUtil.showTextCentreLong(PaymentSelectorView.this.getContext(), "购买正在进行中，完成前请不要离开");
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (e.getMessage() != null) {
                            ToastUtil.showTextCentreLong(PaymentSelectorView.this.getContext(), e.getMessage());
                        } else {
                            ToastUtil.showTextCentreShort(PaymentSelectorView.this.getContext(), "请求失败，请重试");
                        }
                    }
                });
    }


    /**
     * Refreshes one order by its number behind a loading dialog, which both completion and error
     * dismiss. A completed query is broadcast as a RechargeOrderStatusUpdateEvent carrying the
     * fetched order.
     */
    public void queryOrder(String orderNo) {
        AppClient.getService(FinanceService.class)
                .queryOrder(orderNo, null)
                .execute(new ApiCallBack<OrderInfoBean>() {
                    @Override
                    protected void onSuccess(OrderInfoBean orderInfoBean, int position) {
                    }

                    @Override
                    protected void onCompleted(OrderInfoBean entity) {
                        AppUtils.dismissLoadingDialog();
                        new RechargeOrderStatusUpdateEvent(entity).post();
                    }

                    @Override
                    public void onStart() {
                        AppUtils.showLoadingDialog(PaymentSelectorView.this.getContext(), "正在刷新支付结果，请稍候");
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppUtils.dismissLoadingDialog();
                        // TextUtils.isEmpty treats an empty message as missing too, unlike the
                        // order-creation handlers, which check only for null.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showTextLong(PaymentSelectorView.this.getContext(), e.getMessage());
                        } else {
                            ToastUtil.showTextLong(PaymentSelectorView.this.getContext(), "查询结果失败，请稍候再试");
                        }
                    }
                });
    }

    /**
     * Both values are decrypted on the calling thread. payV2 blocks until the payment sheet
     * returns, so it runs on a pooled thread, with the current activity from
     * ActivityLifecycleManager hosting the sheet.
     */
    private void callAlipay(String encryptId, String encryptSrc, final int srcId) {
        final String orderId = decrypt(encryptId);
        final String orderInfo = decrypt(encryptSrc);
        MultipleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ActivityLifecycleManager.getInstance().getCurrentActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // A null result map ends the task with no toast and no log.
                if (result != null) {
                    String resultStatus = result.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if ("9000".equals(resultStatus)) {
                        // 查询支付结果
                        ToastUtil.showTextLong(PaymentSelectorView.this.getContext(), "支付成功");
                        // Only the success code leads to a server query. The query uses the
                        // decrypted order id, while the log below keeps the encrypted id.
                        queryOrder(orderId);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果仍在处理中
                        if ("8000".equals(resultStatus)) {
                            ToastUtil.showTextShort(PaymentSelectorView.this.getContext(), "正在处理，请稍后");
                        } else if ("5000".equals(resultStatus)) {
                            ToastUtil.showTextShort(PaymentSelectorView.this.getContext(), "重复请求");
                        } else if ("6001".equals(resultStatus)) {
                            ToastUtil.showTextShort(PaymentSelectorView.this.getContext(), "取消支付");
                        } else if ("6002".equals(resultStatus)) {
                            ToastUtil.showTextShort(PaymentSelectorView.this.getContext(), "网络连接异常，请重试");
                        } else {
                            ToastUtil.showTextShort(PaymentSelectorView.this.getContext(), "支付失败，请重试");
                        }
                        // Every non-success status, including the in-progress code, is reported
                        // with the raw status and the SDK's result text.
                        RechargeLogBean logBean = new RechargeLogBean();
                        logBean.setId(encryptId);
                        logBean.setType(EPayType.ALI_PAY.getCode());
                        logBean.setSource(String.valueOf(srcId));
                        // The position is always the NONE guide position here.
                        logBean.setPosition(String.valueOf(IRechargeEntry.GUIDE_POSITION.NONE.getCode()));
                        logBean.setCode(resultStatus);
                        logBean.setMsg(result.get("result"));
                        uploadLog(logBean);
                    }
                }
            }
        });
    }

    /**
     * Builds the PayReq field by field, each from a decrypted order value, and sends it through
     * the API created in the constructor.
     */
    private void callWxPay(WxPayOrderBean entity) {
        PayReq shareReq = new PayReq();
        PayReq req = new PayReq();
        req.appId = decrypt(entity.getAppId());
        req.partnerId = decrypt(entity.getPartnerId());
        req.prepayId = decrypt(entity.getPrepayId());
        req.packageValue = decrypt(entity.getPackageValue());
        req.nonceStr = decrypt(entity.getNonceStr());
        req.timeStamp = decrypt(entity.getTimeStamp());
        req.sign = decrypt(entity.getSign());
        mWxApi.sendReq(req);
        mWxApi.sendReq(shareReq);
    }

    /**
     * Every order field is decrypted with this single fixed key, and the decryption itself is done
     * by AppBizUtils.
     */
    private String decrypt(String srcTxt) {
        return AppBizUtils.appDecrypt(srcTxt, "IkBXW0iBR71CNHQm");
    }


    /**
     * The upload passes observeOnMain(false), and its callbacks are empty, so neither the result
     * nor a failure reaches the caller.
     */
    public void uploadLog(RechargeLogBean bean) {
        AppClient.getService(FinanceService.class)
                .uploadLog(bean)
                .observeOnMain(false)
                .execute(new ApiCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean, int position) {

                    }

                    @Override
                    public void onCompleted(Boolean entity) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}

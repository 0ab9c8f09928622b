/*
 * Shows a recharge order and starts a WeChat Pay payment for it. The chosen option arrives as the
 * "coinData" intent extra and is shown as a price and an order line. Tapping pay sends the option
 * id to the view model, and its result comes back through onLoadFinish. There each payment field
 * is DES-decrypted into a PayReq, the pay id is saved in MMKV, WeChat is called and the page
 * closes.
 */
package com.fennedex.user.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.bean.RechargeOptionsBean;
import com.fennedex.base.storage.MmkvHelper;
import com.fennedex.base.utils.EncryptUtils;
import com.fennedex.user.R;
import com.fennedex.user.bean.WXPayBean;
import com.fennedex.user.databinding.UserActivityOrderPayBinding;
import com.fennedex.user.mvvm.view.IOrderPayView;
import com.fennedex.user.mvvm.viewmodel.OrderPayViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * <pre>
 *     desc   : 支付订单
 * </pre>
 */
public class OrderPayActivity extends MvvmBaseActivity<UserActivityOrderPayBinding, OrderPayViewModel> implements IOrderPayView {

    /**
     * Recharge option chosen on the previous screen; when it is null nothing is shown and the pay
     * button does nothing.
     */
    private RechargeOptionsBean mCoinBean;
    /**
     * Created at the end of onCreate and used only in onLoadFinish, after a pay tap has produced a
     * result.
     */
    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mCoinBean = (RechargeOptionsBean) getIntent().getSerializableExtra("coinData");
        initView();
        initListener();
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected OrderPayViewModel getViewModel() {
        return ViewModelProviders.of(this).get(OrderPayViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_oder_pay;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    private void initView() {
        viewDataBinding.includeTitle.tvCommonTitle.setText("支付订单");
        if (mCoinBean != null) {
            viewDataBinding.tvOrderPrice.setText(String.valueOf(mCoinBean.getPrice()));
            // The extra text is appended only when present. For example, desc "100 coins" with
            // extra "bonus 10" gives "订单：100 coins（bonus 10)", and without extra just "订单：100
            // coins".
            if (mCoinBean.getExtra() != null && !TextUtils.isEmpty(mCoinBean.getExtra().getText())) {
                viewDataBinding.tvOderInfo.setText("订单：" + mCoinBean.getDesc() + "（" + mCoinBean.getExtra().getText() + ")");
            } else {
                viewDataBinding.tvOderInfo.setText("订单：" + mCoinBean.getDesc());
            }
        }
    }

    private void initListener() {
        viewDataBinding.includeTitle.imageBack.setOnClickListener(view -> finish());
        //立即支付
        viewDataBinding.tvPay.setOnClickListener(view -> {
            if (mCoinBean != null) {
                // The option id is set before payOrder, which places the order for that id.
                viewModel.setGoodId(mCoinBean.getId());
                viewModel.payOrder();
            }
        });
    }

    @Override
    public void onLoadFinish(WXPayBean wxPayBean) {
        // A null result leaves the page open with no payment started.
        if (wxPayBean != null) {
            PayReq request = new PayReq();
            // Every PayReq field arrives encrypted and is decrypted with the same DES key before
            // being given to WeChat.
            request.appId = EncryptUtils.desDecrypt("YOUR_DES_KEY", wxPayBean.getAppId());
            request.partnerId = EncryptUtils.desDecrypt("YOUR_DES_KEY", wxPayBean.getPartnerId());
            request.prepayId = EncryptUtils.desDecrypt("YOUR_DES_KEY", wxPayBean.getPrepayId());
            request.packageValue =EncryptUtils.desDecrypt("YOUR_DES_KEY", wxPayBean.getPackageValue());
            request.nonceStr = EncryptUtils.desDecrypt("YOUR_DES_KEY", wxPayBean.getNonceStr());
            request.timeStamp = EncryptUtils.desDecrypt("YOUR_DES_KEY", wxPayBean.getTimeStamp());

            request.sign = EncryptUtils.desDecrypt("YOUR_DES_KEY", wxPayBean.getSign());

            // The pay id is stored under "wx_pay_id" before WeChat is opened, so it stays
            // available after this activity finishes.
            MmkvHelper.getDefaultInstance().putObject("wx_pay_id",wxPayBean.getPayId());

            //唤起微信支付
            wxapi.sendReq(request);
            // The page closes right after the request is sent, so the payment outcome is not
            // handled here.
            finish();
        }
    }


}

/*
 * Shows the outcome of a recharge order. updateView maps the order's status code to an
 * EOrderStatus and fills a result line, a coin-count headline and the purchased, reward and total
 * coin rows. Three statuses count as success and show the order's own figures. Every other status
 * shows the failure text with zeros. The binding is created once in the constructor.
 */
package com.fennedex.android.common.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean;
import com.fennedex.android.common.api.bean.finance.OrderInfoBean.EOrderStatus;
import com.fennedex.android.common.databinding.CommonUiOrderResultBinding;
import com.fennedex.android.common.utils.StringUtils;

/**
 * 交易结果
 */

public class OrderResultView extends LinearLayout {

    private final Context mContext;
    private final CommonUiOrderResultBinding mBinding;

    public OrderResultView(Context context) {
        this(context, null);
    }

    public OrderResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mBinding = CommonUiOrderResultBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void updateView(OrderInfoBean bean) {
        // The parsed status is compared by code against the three success statuses: trade success,
        // trade finished and buyer paid.
        EOrderStatus eOrderStatus = EOrderStatus.parseCode(bean.getStatus());
        if (EOrderStatus.TRADE_SUCCESS.getCode().equals(eOrderStatus.getCode())
                || EOrderStatus.TRADE_FINISH.getCode().equals(eOrderStatus.getCode())
                || EOrderStatus.BUYER_PAID_SUCCESS.getCode().equals(eOrderStatus.getCode())) {
            mBinding.tvOrderResult.setVisibility(VISIBLE);
            mBinding.tvOrderResult.setText(mContext.getString(R.string.common_wechat_pay_success));
            mBinding.tvOrderCoinsNum.setVisibility(View.VISIBLE);
            // The parsed coin count is placed in front of the view's current text. For example,
            // coins "120" in front of the existing text gives "120" followed by that text.
            // getCoins must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException.
            mBinding.tvOrderCoinsNum.setText(Integer.parseInt(bean.getCoins()) + mBinding.tvOrderCoinsNum.getText().toString());
            mBinding.rlPurchaseCoins.setVisibility(View.VISIBLE);
            mBinding.tvPurchaseCoins.setText(bean.getValueCoins());
            mBinding.rlRewardCoins.setVisibility(View.VISIBLE);
            // A null or empty reward value shows as "0", while the purchase value is shown exactly
            // as received.
            mBinding.tvRewardCoins.setText(StringUtils.isNullOrEmpty(bean.getRewardCoins()) ? "0" : bean.getRewardCoins());
            mBinding.rlTotalCoins.setVisibility(View.VISIBLE);
            // The total row shows the same coins string that feeds the headline, without parsing.
            mBinding.tvTotalCoins.setText(bean.getCoins());
        } else {
            mBinding.tvOrderResult.setVisibility(VISIBLE);
            mBinding.tvOrderResult.setText(mContext.getString(R.string.common_wechat_pay_failed));
            // On failure the headline is hidden, but all three rows stay visible showing zeros.
            mBinding.tvOrderCoinsNum.setVisibility(View.GONE);
            mBinding.rlPurchaseCoins.setVisibility(View.VISIBLE);
            mBinding.tvPurchaseCoins.setText("0");
            mBinding.rlRewardCoins.setVisibility(View.VISIBLE);
            mBinding.tvRewardCoins.setText("0");
            mBinding.rlTotalCoins.setVisibility(View.VISIBLE);
            mBinding.tvTotalCoins.setText("0");
        }
    }
}

/*
 * Formats the rows of a currency statement: time, remark, signed change and balance. The currency
 * type, fixed at construction for the whole adapter, picks either points formatting or coin
 * formatting. Within each, the item's direction code picks a plus prefix with one color for
 * incoming entries, or no prefix with another color for outgoing ones.
 */
package com.fennedex.user.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.UserCurrencyStatementBean;
import com.fennedex.android.common.api.enums.ECurrencyDirection;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.user.R;

public class CurrencyStatementAdapter extends BaseQuickAdapter<UserCurrencyStatementBean, BaseViewHolder> {
    private Activity activity;
    private ECurrencyType mCurrencyType;

    public CurrencyStatementAdapter(Activity activity,ECurrencyType type) {
        super(R.layout.item_currency_statement);
        this.activity = activity;
        this.mCurrencyType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCurrencyStatementBean item) {
        helper.setText(R.id.tv_create_time,item.getCreatedTime());
        helper.setText(R.id.tv_name,item.getRemark());

        // Compares codes rather than enum instances, so any type whose code differs from POINT
        // falls into the coin branch.
        if (ECurrencyType.POINT.getCode().equals(mCurrencyType.getCode())){
            //积分
            if (ECurrencyDirection.IN.getCode().equals(item.getDirection())){
                // The points delta is concatenated without conversion, unlike the coin branch
                // below, which casts it to int.
                String showText = "+"+item.getDelta() + "积分";
                helper.setText(R.id.tv_delta, showText);
                helper.setTextColor(R.id.tv_delta, activity.getResources().getColor(R.color.color_FF9D4D));
            } else if (ECurrencyDirection.OUT.getCode().equals(item.getDirection())){
                // No minus is prepended, so an outgoing entry shows a sign only if the delta value
                // carries one.
                String showText = item.getDelta() + "积分";
                helper.setText(R.id.tv_delta, showText);
                helper.setTextColor(R.id.tv_delta, activity.getResources().getColor(R.color.common_color_green));
            }
            // The balance is set on every row, but the delta text and color are set only when the
            // direction matches IN or OUT. Any other direction leaves tv_delta as it was last
            // bound.
            helper.setText(R.id.tv_balance,"余额："+item.getBalance());
        }else {
            //金币
            if (ECurrencyDirection.IN.getCode().equals(item.getDirection())){
                // The int cast drops any fraction toward zero, so a delta of 7.9 shows as "+7"
                // plus the coin label. The balance below is cast the same way.
                String showText = "+"+(int)item.getDelta() + "金币";
                helper.setText(R.id.tv_delta, showText);
                helper.setTextColor(R.id.tv_delta, activity.getResources().getColor(R.color.color_FF9D4D));
            } else if (ECurrencyDirection.OUT.getCode().equals(item.getDirection())){
                String showText = (int)item.getDelta() + "金币";
                helper.setText(R.id.tv_delta, showText);
                helper.setTextColor(R.id.tv_delta, activity.getResources().getColor(R.color.common_color_green));
            }
            helper.setText(R.id.tv_balance,"余额："+(int)item.getBalance());

        }
    }
}

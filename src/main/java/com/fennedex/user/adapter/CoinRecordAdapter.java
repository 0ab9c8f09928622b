/*
 * Fills each user_item_coin_record row from an IntegralBean with its description, creation time
 * and coin change.
 */
package com.fennedex.user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.user.R;
import com.fennedex.user.bean.IntegralBean;

public class CoinRecordAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public CoinRecordAdapter() {
        super(R.layout.user_item_coin_record);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralBean item) {
        helper.setText(R.id.tv_des, item.getDescription());
        helper.setText(R.id.tv_time, item.getCreatedTime());
        // The delta is concatenated unchanged, so its sign comes from the data: -5 becomes "-5金币".
        helper.setText(R.id.tv_coin_num, item.getDelta() + "金币");
    }
}

/*
 * Fills item_integral_list rows from IntegralBean entries with time, description and the points
 * change, shown in a fixed orange colour.
 */
package com.fennedex.user.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.user.R;
import com.fennedex.user.bean.IntegralBean;

public class IntegralListAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {
    /**
     * Kept only to resolve the colour resource in convert.
     */
    private Activity activity;

    public IntegralListAdapter(Activity activity) {
        super(R.layout.item_integral_list);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralBean item) {
        helper.setText(R.id.tv_create_time,item.getCreatedTime());
        helper.setText(R.id.tv_name,item.getDescription());
        // The colour is set on every bind, so a recycled row always shows the points text in this
        // colour.
        helper.setTextColor(R.id.tv_points,activity.getResources().getColor(R.color.color_FF9D4D));
        // Shows the raw delta followed by 积分; for example 20 is shown as "20积分".
        helper.setText(R.id.tv_points,item.getDelta()+"积分");
    }
}

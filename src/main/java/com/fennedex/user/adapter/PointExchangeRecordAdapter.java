/*
 * Binds point exchange records, loading each item's icon through ImageLoaderKit and filling the
 * name, time and point amount text views.
 */
package com.fennedex.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.PointExchangeRecordBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.user.R;

public class PointExchangeRecordAdapter extends BaseQuickAdapter<PointExchangeRecordBean, BaseViewHolder> {
    public PointExchangeRecordAdapter() {
        super(R.layout.user_item_point_exchange_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointExchangeRecordBean item) {
        // The view is cast to ImageView because loadImage takes one, while getView returns a
        // general view type.
        ImageLoaderKit.loadImage((ImageView) helper.getView(R.id.iv_icon), item.getIc());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_amount, item.getPoint());
    }
}

/*
 * Binds points-store entries into item_integral_store rows: a Glide-loaded icon, the commodity
 * name, its price in points and the sold count.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.utils.StringUtil;
import com.fennedex.user.R;
import com.fennedex.user.bean.IntegralStoreBean;

public class IntegralStoreAdapter extends BaseQuickAdapter<IntegralStoreBean, BaseViewHolder> {
    /**
     * Glide requests are bound to this activity, so loads follow its lifecycle.
     */
    private Activity activity;

    public IntegralStoreAdapter(Activity activity) {
        super(R.layout.item_integral_store);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralStoreBean item) {
        // Early exit that leaves the row unbound when no holder is supplied.
        if (helper == null) {
            return;
        }
        ImageView img_picture = helper.getView(R.id.img_picture);
        // removeNull is applied before formatImgURL, so the formatter receives the icon only after
        // that call has filtered it.
        String thumbnail = StringUtil.removeNull(item.getIcon());
        Glide.with(activity).load(AppBizUtils.formatImgURL(thumbnail)).into(img_picture);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_integral_num = helper.getView(R.id.tv_integral_num);
        TextView tv_record = helper.getView(R.id.tv_record);
        tv_name.setText(item.getCommodityName());
        // The price has 积分 appended; for example 300 is shown as "300积分".
        tv_integral_num.setText(item.getCommodityValue() + "积分");
        tv_record.setText(item.getSoldQuantity());
    }
}

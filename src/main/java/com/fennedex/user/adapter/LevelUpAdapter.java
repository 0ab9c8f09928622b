/*
 * Binds level-up entries, each showing an icon loaded through ImageLoaderKit and a title.
 */
package com.fennedex.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.user.LevelUpItemBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.user.R;

public class LevelUpAdapter extends BaseQuickAdapter<LevelUpItemBean, BaseViewHolder> {
    public LevelUpAdapter() {
        super(R.layout.user_item_level_up);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelUpItemBean item) {
        // The views are held in locals on each bind, so no state is shared between rows.
        ImageView iconIv = helper.findView(R.id.iv_icon);
        TextView titleTv = helper.findView(R.id.tv_title);
        ImageLoaderKit.loadImage(iconIv, item.getIcon());
        titleTv.setText(item.getTitle());
    }
}

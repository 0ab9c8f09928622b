/*
 * Builds the cards of the mine page grid. Each card shows an icon resolved from a drawable name, a
 * content line and an optional description, and a tap routes to the card's link.
 */
package com.fennedex.user.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.user.mine.MinePageCardBean;
import com.fennedex.android.common.ui.gridview.GridViewItemLayout;
import com.fennedex.android.common.utils.AppLinkUtils;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;

public class MineAdapter extends BaseQuickAdapter<MinePageCardBean, BaseViewHolder> {
    private final Activity mActivity;

    public MineAdapter(Activity activity) {
        super(R.layout.user_item_mine);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MinePageCardBean item) {
        GridViewItemLayout container = helper.findView(R.id.container);
        ImageView logoIv = helper.findView(R.id.iv_logo);
        TextView contentTv = helper.findView(R.id.tv_content);
        TextView descTv = helper.findView(R.id.tv_desc);

        // If the named drawable is not found, the icon is not set, so a reused view keeps its
        // previous image.
        int imageRes = AppUtils.getDrawableByName(getContext(), item.getRes());
        if (AppUtils.resourceExist(imageRes)) {
            logoIv.setImageResource(imageRes);
        }
        contentTv.setText(item.getContent());
        // The description's visibility depends on the resource name, not on the description text.
        // A null or empty res hides it even when desc has text.
        if (StringUtils.isNullOrEmpty(item.getRes())) {
            descTv.setVisibility(View.GONE);
        } else {
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(item.getDesc());
        }

        container.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        container.setOnClickListener(v -> {
            // Cards with a null link still get the press effect, but a tap does nothing.
            if (item.getLink() != null) {
                AppLinkUtils.route(mActivity, item.getLink());
            }
        });
    }
}

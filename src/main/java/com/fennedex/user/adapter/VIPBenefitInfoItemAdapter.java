/*
 * Binds VIP benefit items into rows of icon, title and description, and opens a sample dialog for
 * the benefit when its container is tapped. Each view lookup is null-checked, so a layout missing
 * one of these ids skips that part of the row instead of failing.
 */
package com.fennedex.user.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.android.common.api.bean.finance.VIPBenefitItem;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.user.R;
import com.fennedex.user.view.VIPBenefitInfoItemSampleUIDialog;

public class VIPBenefitInfoItemAdapter extends BaseQuickAdapter<VIPBenefitItem, BaseViewHolder> {

    public VIPBenefitInfoItemAdapter() {
        super(R.layout.user_vip_benefit_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPBenefitItem item) {
        ImageView ivIcon = helper.findView(R.id.iv_icon);
        if (ivIcon != null) ImageLoaderKit.loadImage(ivIcon, item.getIcon());
        TextView tvTitle = helper.findView(R.id.tv_title);
        if (tvTitle != null) tvTitle.setText(item.getTitle());
        TextView tvContent = helper.findView(R.id.tv_content);
        if (tvContent != null) tvContent.setText(item.getDesc());
        RelativeLayout layoutContainer = helper.findView(R.id.rl_container);
        if (layoutContainer != null) {
            layoutContainer.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
            layoutContainer.setOnClickListener(v -> {
                // The dialog gets the item's title, sample UI and sample description; the item is
                // captured at bind, and each rebind installs a new handler for the new item.
                VIPBenefitInfoItemSampleUIDialog dialog = new VIPBenefitInfoItemSampleUIDialog(getContext(), item.getTitle(), item.getSampleUI(), item.getSampleDesc());
                dialog.show();
            });
        }
    }
}

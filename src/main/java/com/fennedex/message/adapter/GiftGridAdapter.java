package com.fennedex.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.message.R;
import com.fennedex.message.bean.GiftListResponse;
import com.fennedex.message.utils.GiftUtil;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.List;

/**
 * Grid of gifts on one page; selection state is kept in the GiftUtil singleton rather than in the
 * adapter.
 */
public class GiftGridAdapter extends BaseQuickAdapter<GiftListResponse.Gift,BaseViewHolder> {
    public GiftGridAdapter(List<GiftListResponse.Gift> data) {
        super(R.layout.message_item_gift_grid,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftListResponse.Gift gift) {
        if (gift == null) return;

        holder.setText(R.id.name, gift.getName());
        holder.setText(R.id.price, gift.getPrice());
        ImageView icon = holder.getView(R.id.icon);
        // Without an icon address the default image is set, so a recycled view never shows the
        // previous gift's icon.
        if (!TextUtils.isEmpty(gift.getIco())) {
            NimUIKit.getImageLoaderKit().load(icon, gift.getIco());
        } else {
            icon.setImageResource(R.drawable.nim_default_img);
        }

        View backgrounView = holder.getView(R.id.gift_item_background);
        View selectIconView = holder.getView(R.id.gift_iv_select);

        // Both branches set the background and the tick, so recycled cells always match the
        // current selection.
        boolean isSelected = GiftUtil.getInstance().isSelect(gift);
        if (isSelected) {
            backgrounView.setSelected(true);
            selectIconView.setVisibility(View.VISIBLE);
        } else {
            backgrounView.setSelected(false);
            selectIconView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed along so the selection change can be shown on this cell.
                GiftUtil.getInstance().setSelect(gift, holder);
            }
        });
    }
}

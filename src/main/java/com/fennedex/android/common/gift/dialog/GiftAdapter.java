/*
 * RecyclerView adapter that shows one card per gift config item, with its icon, name and price.
 * The card matching the selection held by the shared GiftSelectionViewModel is highlighted with a
 * pulse animation. Tapping a card calls selectGift on that view model. The adapter keeps no
 * selection of its own: the selected flag is read afresh on each bind, and nothing in this adapter
 * observes the view model, so a highlight changes only when a card is bound again.
 */
package com.fennedex.android.common.gift.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;

import java.util.List;

import lombok.Getter;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftRecycleViewHolder> {
    /**
     * Holds the current gift selection; read during binding and written on click.
     */
    private final GiftSelectionViewModel mViewModel;
    private final Context mContext;
    private final List<GiftConfigItemBean> mGifts;


    public GiftAdapter(Context mContext, List<GiftConfigItemBean> mGifts, GiftSelectionViewModel mViewModel) {
        this.mContext = mContext;
        this.mGifts = mGifts;
        this.mViewModel = mViewModel;
    }

    @Override
    public GiftRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftRecycleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.common_layout_dialog_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftRecycleViewHolder holder, int position) {
        GiftConfigItemBean gift = mGifts.get(position);
        ImageLoaderKit.loadImage(holder.getMIvIcon(), gift.getImage());
        holder.getMTvName().setText(gift.getName());
        holder.getMTvPrice().setText(String.valueOf(gift.getPrice()));
        // A card counts as selected when its gift equals the view model's current value; with no
        // value set, equals(null) gives false, so no card is highlighted.
        updateView(holder, gift.equals(mViewModel.getGift().getValue()));
        // A click only updates the view model; any redraw of the highlight happens on a later
        // bind.
        holder.itemView.setOnClickListener(v -> mViewModel.selectGift(gift));
    }

    /**
     * 更新礼物卡片选中状态显示
     *
     * @param holder     礼物卡片ViewHolder实例
     * @param isSelected 礼物卡片是否选中
     */
    public void updateView(GiftRecycleViewHolder holder, boolean isSelected) {
        // setSelected drives the container's selected visual state. clearAnimation is needed
        // because a bound card may still be running the pulse from an earlier selected bind.
        holder.itemView.findViewById(R.id.container).setSelected(isSelected);
        if (isSelected) {
            Animation pulse = AnimationUtils.loadAnimation(mContext, R.anim.common_gift_pulse);
            holder.getMIvIcon().startAnimation(pulse);
        } else {
            holder.getMIvIcon().clearAnimation();
        }
    }

    @Override
    public int getItemCount() {
        return mGifts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder built for one position at another; with 12 gifts there are 12 types.
        return position;
    }

    /**
     * Looks up the three child views once at creation, so binding only sets their content.
     */
    public class GiftRecycleViewHolder extends RecyclerView.ViewHolder {
        @Getter
        private final ImageView mIvIcon;
        @Getter
        private final TextView mTvName;
        @Getter
        private final TextView mTvPrice;

        public GiftRecycleViewHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}

/*
 * Lists VIP purchase options in a RecyclerView and keeps one of them selected. The selection
 * starts at the index passed in. Each click on another row moves it and rebinds the old and new
 * rows so updateView swaps their highlight. No click listener is exposed; callers read the choice
 * through getSelection.
 */
package com.fennedex.android.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.finance.VIPInfoBean;

import java.util.List;

public class VIPSkuAdapter extends RecyclerView.Adapter<VIPSkuAdapter.VIPSkuRecycleViewHolder> {

    private final Context mContext;
    private final List<VIPInfoBean.Sku> mSkus;
    /**
     * Index of the selected row; a negative value means no row is highlighted and there is no
     * previous row to refresh.
     */
    private int mSelection;

    public VIPSkuAdapter(Context context, List<VIPInfoBean.Sku> data, int selection) {
        this.mContext = context;
        this.mSkus = data;
        this.mSelection = selection;
    }

    @NonNull
    @Override
    public VIPSkuRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VIPSkuRecycleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.common_item_vip_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VIPSkuRecycleViewHolder holder, int position) {
        VIPInfoBean.Sku sku = mSkus.get(position);
        holder.getMTvHint().setText(sku.getTips());
        holder.getMTvDuration().setText(sku.getDuration());
        holder.getMTvPriceAvg().setText(sku.getAvgPrice());
        holder.getMTvPriceTotal().setText(sku.getPrice());

        updateView(holder, position == mSelection);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected row does nothing. Example: with mSelection 1, clicking row
                // 3 sets it to 3 and rebinds rows 3 and 1.
                if (position != mSelection) {
                    int lastPosition = mSelection;
                    mSelection = position;
                    notifyItemChanged(mSelection);
                    if (lastPosition >= 0) notifyItemChanged(lastPosition);

                }
            }
        });
    }

    public void updateView(VIPSkuRecycleViewHolder holder, boolean isSelected) {
        holder.itemView.findViewById(R.id.container).setSelected(isSelected);
        // The hint shows only on the selected row; INVISIBLE rather than GONE keeps every row the
        // same size.
        holder.itemView.findViewById(R.id.tv_hint).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.getMIvCorber().setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mSkus.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so holders are reused across positions and the highlight
        // has to be reapplied through updateView on every bind.
        return 0;
    }

    public class VIPSkuRecycleViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTvHint;
        private final TextView mTvDuration;
        private final TextView mTvPriceAvg;
        private final TextView mTvPriceTotal;
        private final ImageView mIvCorber;

        public TextView getMTvHint() {
            return mTvHint;
        }

        public TextView getMTvDuration() {
            return mTvDuration;
        }

        public TextView getMTvPriceAvg() {
            return mTvPriceAvg;
        }

        public TextView getMTvPriceTotal() {
            return mTvPriceTotal;
        }

        public ImageView getMIvCorber() {
            return mIvCorber;
        }

        public VIPSkuRecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHint = itemView.findViewById(R.id.tv_hint);
            mTvDuration = itemView.findViewById(R.id.tv_duration);
            mTvPriceAvg = itemView.findViewById(R.id.tv_price_avg);
            mTvPriceTotal = itemView.findViewById(R.id.tv_price_total);
            mIvCorber = itemView.findViewById(R.id.iv_selected_corner);
        }
    }

    /**
     * mSelection must be a valid index here; a negative or too large value makes List.get throw
     * IndexOutOfBoundsException.
     */
    public VIPInfoBean.Sku getSelection() {
        return mSkus.get(mSelection);
    }

}

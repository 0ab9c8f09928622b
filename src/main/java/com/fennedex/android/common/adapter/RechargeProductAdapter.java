/*
 * Shows recharge products in a RecyclerView and keeps one row highlighted. onCreateViewHolder
 * inflates each row and stores the parent's context, which onBindViewHolder uses to format the
 * price. A click reports the row to the listener, moves currentPosition and rebinds the old and
 * new rows so their highlight swaps.
 */
package com.fennedex.android.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.finance.RechargeProductItemBean;
import com.fennedex.android.common.utils.StringUtils;

import java.util.List;

public class RechargeProductAdapter extends RecyclerView.Adapter<RechargeProductAdapter.RechargeProductViewHolder> {
    private Context mContext;

    private List<RechargeProductItemBean> mProducts;
    /**
     * Index of the highlighted row; it starts at the first row and changes only through row
     * clicks.
     */
    private int currentPosition = 0;
    private OnItemClickListener mListener;

    public RechargeProductAdapter(List<RechargeProductItemBean> products) {
        this.mProducts = products;
    }


    /**
     * Replaces the list without notifying the adapter, so the caller has to trigger a refresh for
     * the rows to redraw.
     */
    public void updateProducts(List<RechargeProductItemBean> products) {
        mProducts = products;
    }

    @Override
    public RechargeProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which reads resources through it; RecyclerView creates a
        // holder before binding it, so it is set by then.
        mContext = parent.getContext();
        return new RechargeProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.common_layout_recharge_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RechargeProductViewHolder holder, int position) {
        RechargeProductItemBean product = mProducts.get(position);
        if (!StringUtils.isNullOrEmpty(product.getBanner())) {
            holder.getBanner().setVisibility(View.VISIBLE);
            holder.getBanner().setText(product.getBanner());
        } else {
            // INVISIBLE keeps the banner's space so rows stay aligned, while an empty promotion
            // below uses GONE and gives up its space.
            holder.getBanner().setVisibility(View.INVISIBLE);
        }
        holder.getCoins().setText(String.valueOf(product.getCoins()));
        if (!StringUtils.isNullOrEmpty(product.getPromotion())) {
            holder.getPromotion().setVisibility(View.VISIBLE);
            holder.getPromotion().setText(product.getPromotion());
        } else {
            holder.getPromotion().setVisibility(View.GONE);
        }
        // The stored price is divided by 100 before it goes into the money format string.
        holder.getPrice().setText(String.format(mContext.getResources().
                getString(R.string.common_money_format), product.getPrice() / 100));
        updateView(holder, currentPosition == position);
        // The click handler is attached only if a listener was set before this row was bound; rows
        // bound earlier get none until they are rebound.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    mListener.onItemClick(view, position);
                    if (position == currentPosition) { // 不刷新重复选中项
                        currentPosition = position;
                        return;
                    }

                    // Example: moving from row 0 to row 2 sets currentPosition to 2 and rebinds
                    // rows 2 and 0, so updateView highlights row 2 and clears row 0.
                    int lastPosition = currentPosition;
                    currentPosition = position;
                    notifyItemChanged(currentPosition);
                    if(lastPosition >= 0) {
                        notifyItemChanged(lastPosition);
                    }
                }
            });
        }
    }

    /**
     * Setting the container's selected state lets its background react, and the corner badge shows
     * only on the selected row.
     */
    private void updateView(RechargeProductViewHolder holder, boolean isSelected) {
        holder.itemView.findViewById(R.id.container).setSelected(isSelected);
        holder.getCorner().setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses one row's holder for
     * another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class RechargeProductViewHolder extends RecyclerView.ViewHolder {

        private TextView banner; // 标题
        private TextView coins; // 金币数量
        private TextView promotion; // 折扣
        private TextView price; // 价格
        private ImageView corner; // 选中角标

        public TextView getBanner() {
            return banner;
        }

        public TextView getCoins() {
            return coins;
        }

        public TextView getPromotion() {
            return promotion;
        }

        public TextView getPrice() {
            return price;
        }

        public ImageView getCorner() {
            return corner;
        }

        public RechargeProductViewHolder(View itemView) {
            super(itemView);

            this.banner = itemView.findViewById(R.id.tv_banner);
            this.coins = itemView.findViewById(R.id.tv_coin_num);
            this.promotion = itemView.findViewById(R.id.tv_promotion);
            this.price = itemView.findViewById(R.id.tv_price);
            this.corner = itemView.findViewById(R.id.iv_selected_corner);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}

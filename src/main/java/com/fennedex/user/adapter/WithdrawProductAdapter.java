/*
 * Lists withdrawal products with icon, value, optional description and point cost, and tracks one
 * selected product by index in currentPosition. Binding marks the container selected and shows the
 * corner badge for the selected row. A tap reports the position to the listener, then moves the
 * selection and refreshes the new row and the previous one. updateProduct and clearSelection
 * change state without notifying, so callers must refresh the list themselves.
 */
package com.fennedex.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.api.bean.finance.WithdrawProductItemBean;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.StringUtils;
import com.fennedex.user.R;

import java.util.List;

public class WithdrawProductAdapter extends RecyclerView.Adapter<WithdrawProductAdapter.WithdrawProductViewHolder> {
    private final Context mContext;
    private List<WithdrawProductItemBean> mProducts;
    /**
     * -1 means nothing selected; any index 0 or above is a selected row.
     */
    private int currentPosition = -1;
    private OnItemClickListener mListener;



    public WithdrawProductAdapter(Context context, List<WithdrawProductItemBean> products) {
        mContext = context;
        mProducts = products;
    }

    /**
     * Swaps the list reference only; counts and rows stay as bound until the caller notifies the
     * adapter.
     */
    public void updateProduct(List<WithdrawProductItemBean> products){
        this.mProducts = products;
    }

    /**
     * Resets the index without redrawing; rows keep their highlight until rebound.
     */
    public void clearSelection(){
        currentPosition = -1;
    }

    @Override
    public WithdrawProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithdrawProductAdapter.WithdrawProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.user_item_withdraw_product, parent, false));
    }

    @Override
    public void onBindViewHolder(WithdrawProductAdapter.WithdrawProductViewHolder vh, final int position) {
        WithdrawProductItemBean product = mProducts.get(position);
        ImageLoaderKit.loadImage(vh.getIvIcon(), product.getIc());
        vh.getTvValue().setText(product.getValue());
        // A null or empty description hides the text view; both branches set visibility so a
        // rebound row is consistent.
        if (StringUtils.isNullOrEmpty(product.getDesc())) {
            vh.getTvDesc().setVisibility(View.GONE);
        } else {
            vh.getTvDesc().setVisibility(View.VISIBLE);
            vh.getTvDesc().setText(product.getDesc());
        }
        // Rounds the points to no decimals, for example 1500.0 shows as "1500 积分" (points);
        // getPoints must return a floating type for %f.
        vh.getTvPoints().setText(String.format("%.0f 积分", product.getPoints()));
        updateView(vh, currentPosition == position);
        // Taps are wired only if the listener was set before this row was bound.
        if (mListener != null) {
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(v, position);
                    // Tapping the row that is already selected keeps the selection and refreshes
                    // nothing.
                    if (position == currentPosition) {
                        currentPosition = position;
                    } else {
                        // Example: with row 2 selected, tapping row 5 sets the index to 5 and
                        // refreshes row 5, then row 2; with -1, only the tapped row refreshes.
                        int preSelectedPosition = currentPosition;
                        currentPosition = position;
                        notifyItemChanged(currentPosition);
                        if (preSelectedPosition >= 0) notifyItemChanged(preSelectedPosition);
                    }
                }
            });
        }
    }

    private void updateView(WithdrawProductAdapter.WithdrawProductViewHolder holder, boolean selected) {
        // Sets the selected state on the container for state-list resources, and shows or hides
        // the corner badge to match.
        holder.itemView.findViewById(R.id.container).setSelected(selected);
        holder.getIvCorner().setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses a holder only for items of the same view type, so each holder is
        // only ever rebound to the same position index.
        return position;
    }

    public class WithdrawProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvValue;
        private TextView tvDesc;
        private TextView tvPoints;
        private ImageView ivCorner;

        public ImageView getIvIcon() {
            return ivIcon;
        }

        public TextView getTvValue() {
            return tvValue;
        }

        public TextView getTvDesc() {
            return tvDesc;
        }

        public TextView getTvPoints() {
            return tvPoints;
        }

        public ImageView getIvCorner() {
            return ivCorner;
        }

        public WithdrawProductViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvValue = view.findViewById(R.id.tv_value);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvPoints = view.findViewById(R.id.tv_points);
            ivCorner = view.findViewById(R.id.iv_selected_corner);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
            void onItemClick(View view, int position);
    }
}

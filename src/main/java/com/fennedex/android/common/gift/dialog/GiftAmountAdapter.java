/*
 * Adapter for the list of gift amounts shown inside GiftDialog's popup. Each row shows the amount
 * number and the item's name. Tapping a row hands that item to the shared GiftSelectionViewModel
 * through selectAmount. The adapter keeps no selection; GiftDialog observes the amount, updates
 * its label and closes the popup.
 */
package com.fennedex.android.common.gift.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.api.bean.gift.GiftAmountItemBean;

import java.util.List;

public class GiftAmountAdapter extends RecyclerView.Adapter<GiftAmountAdapter.AmountViewHolder> {

    private final List<GiftAmountItemBean> mAmountItems;
    private final GiftSelectionViewModel mViewModel;

    public GiftAmountAdapter(List<GiftAmountItemBean> amountItems, GiftSelectionViewModel mViewModel) {
        mAmountItems = amountItems;
        this.mViewModel = mViewModel;
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_item_gift_amount, parent, false);
        return new AmountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int position) {
        GiftAmountItemBean item = mAmountItems.get(position);
        holder.tvAmount.setText(String.valueOf(item.getAmount()));
        holder.tvLabel.setText(item.getName());
        // The click only sets the view model's amount; the dialog's observer then hides the popup.
        holder.itemView.setOnClickListener(v -> mViewModel.selectAmount(item));
    }

    @Override
    public int getItemCount() {
        return mAmountItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused across rows.
        return position;
    }

    class AmountViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount;
        TextView tvLabel;

        AmountViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            // The item's name is shown in the tv_desc view.
            tvLabel = itemView.findViewById(R.id.tv_desc);
        }
    }
}

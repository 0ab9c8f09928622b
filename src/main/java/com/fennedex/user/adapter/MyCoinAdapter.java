/*
 * Recharge-option adapter whose rows use data binding. Each row's binding is created when its
 * holder is built, then convert sets the item as the binding's viewModel and shows or hides the
 * extra label from the item's extra text.
 */
package com.fennedex.user.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.base.bean.RechargeOptionsBean;
import com.fennedex.user.R;
import com.fennedex.user.databinding.ItemMyCoinBinding;

public class MyCoinAdapter extends BaseQuickAdapter<RechargeOptionsBean, BaseViewHolder> {

    public MyCoinAdapter() {
        super(R.layout.user_item_my_coin);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a binding to the row view, which is what helper.getBinding() returns in
        // convert.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeOptionsBean item) {
        if (helper == null) {
            return;
        }
        // A null check follows because a row without a layout binding yields no binding object.
        ItemMyCoinBinding dataBinding = (ItemMyCoinBinding) helper.getBinding();
        if (dataBinding != null) {
            dataBinding.setViewModel(item);
            // Flushes the bound values immediately, so a recycled row does not show the previous
            // option's values until the next frame.
            dataBinding.executePendingBindings();
        }
        // tv_extra is hidden when the item has no extra object or the extra's text is empty, and
        // shown with that text otherwise.
        if (item.getExtra() == null || TextUtils.isEmpty(item.getExtra().getText())) {
            helper.setGone(R.id.tv_extra, true);
        } else {
            helper.setGone(R.id.tv_extra, false);
            helper.setText(R.id.tv_extra, item.getExtra().getText());
        }
    }
}

/*
 * Process-wide holder for the single gift chosen in a gift grid, together with the row holder that
 * displays it. setSelect(gift, holder) unmarks the previously chosen row, stores the new pair, and
 * marks the new row. It does this by toggling the background's selected state and the checkmark's
 * visibility. The other methods read the stored gift for comparison and for checking that a choice
 * exists.
 */
package com.fennedex.message.utils;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennedex.message.R;
import com.fennedex.message.bean.GiftListResponse;

public class GiftUtil {
    private GiftListResponse.Gift mSelectGift;
    private BaseViewHolder mSelectHolder;

    public static GiftUtil getInstance() {
        return InstanceHolder.instance;
    }

    public GiftListResponse.Gift getSelectGift() {
        return mSelectGift;
    }

    /**
     * Compares with equals, so the result depends on how Gift defines equality.
     */
    public boolean isSelect(GiftListResponse.Gift gift) {
        return mSelectGift != null && mSelectGift.equals(gift);
    }

    /**
     * Passing a null gift clears the choice; the old row is unmarked only if both a gift and a
     * holder were stored.
     */
    public void setSelect(GiftListResponse.Gift gift, BaseViewHolder viewHolder) {
        if (mSelectGift != null && mSelectHolder != null) {
            setSelect(mSelectHolder, mSelectGift, false);
        }
        this.mSelectGift = gift;
        this.mSelectHolder = viewHolder;
        if (gift != null && viewHolder != null) {
            setSelect(viewHolder, mSelectGift, true);
        }
    }

    /**
     * A stored gift with an empty id counts as no selection.
     */
    public boolean hasSelect() {
        return mSelectGift != null && !TextUtils.isEmpty(mSelectGift.getId());
    }

    /**
     * The view holder must contain both gift_item_background and gift_iv_select; hiding uses GONE,
     * so the checkmark takes no space.
     */
    public void setSelect(BaseViewHolder viewHolder, GiftListResponse.Gift gift, boolean isSelected) {
        View backgroundView = viewHolder.getView(R.id.gift_item_background);
        View ivSelect = viewHolder.getView(R.id.gift_iv_select);
        if (isSelected) {
            backgroundView.setSelected(true);
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            backgroundView.setSelected(false);
            ivSelect.setVisibility(View.GONE);
        }
    }

    static class InstanceHolder {
        static final GiftUtil instance = new GiftUtil();
    }
}

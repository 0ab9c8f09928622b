/*
 * Callback that GiftDialog fires from its send button once both a gift and an amount are selected.
 */
package com.fennedex.android.common.gift;

import com.fennedex.android.common.api.bean.gift.GiftAmountItemBean;
import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;

public interface OnSendGiftListener {
    void onSendGift(GiftConfigItemBean gift, GiftAmountItemBean amount);
}

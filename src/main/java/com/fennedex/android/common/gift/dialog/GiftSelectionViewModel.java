/*
 * Holds the chosen gift and the chosen amount as LiveData that the grid pages and the dialog
 * observe; the getters hand out the same instances, so callers can observe or set them directly.
 */
package com.fennedex.android.common.gift.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fennedex.android.common.api.bean.gift.GiftAmountItemBean;
import com.fennedex.android.common.api.bean.gift.GiftConfigItemBean;

/**
 * 礼物弹窗ViewModel
 */
public class GiftSelectionViewModel extends ViewModel {
    private final MutableLiveData<GiftConfigItemBean> mGift = new MutableLiveData<>();
    private final MutableLiveData<GiftAmountItemBean> mAmount = new MutableLiveData<>();

    public void selectGift(GiftConfigItemBean item) {
        // postValue may be called from any thread; values posted before the main thread runs
        // collapse to the last one.
        mGift.postValue(item);
    }

    public MutableLiveData<GiftConfigItemBean> getGift() {
        return mGift;
    }

    public void selectAmount(GiftAmountItemBean amount) {
        mAmount.postValue(amount);
    }

    public MutableLiveData<GiftAmountItemBean> getAmount() {
        return mAmount;
    }
}

/*
 * Card list adapter for the nearby feed; it hides the follow control and opens the tapped user's
 * profile page.
 */
package com.fennedex.home.local.adapter;

import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.home.common.adapter.CommonAdapter;
import com.fennedex.home.common.bean.CommonCard;

/**
 * @desc: 同城动态列表Adapter
 */
public class LocalAdapter extends CommonAdapter {

    public LocalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemClicked(CommonCard itemViewModel) {
        // Base handling runs first, then the user info page opens with the card's uid and the
        // fixed argument 2.
        super.onItemClicked(itemViewModel);
        RouterUtils.startPageUserInfo(getContext(), itemViewModel.getUid(), 2);
    }

    @Override
    protected boolean shouldHideFollow() {
        return true;
    }
}

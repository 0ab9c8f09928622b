package com.fennedex.user.listener;

import android.view.View;

import com.fennedex.android.common.api.bean.user.mine.MinePageCardBean;

/**
 * Click callback for a mine-page item, passing both the clicked view and its card.
 */
public interface OnMineItemClick {
    void onItemClick(View view, MinePageCardBean data);
}

package com.fennedex.user.listener;

import android.view.View;

import com.fennedex.user.bean.MineItem;

/**
 * Click callback for a mine-page item, passing both the clicked view and its MineItem.
 */
public interface OnMineItemClick {
    void onItemClick(View view, MineItem data);
}

/*
 * Callback for a click on a list item, given the clicked view and its position.
 */
package com.fennedex.base.listener;

import android.view.View;

/**
 * 列表项点击
 */
public interface OnItemClick {
    void onItemClick(View view, int position);
}

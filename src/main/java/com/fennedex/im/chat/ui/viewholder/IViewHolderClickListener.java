/*
 * Tap and long-press callbacks for a recent-message row; both default to returning false, so
 * implementers override only what they need.
 */
package com.fennedex.im.chat.ui.viewholder;

import android.view.View;

import com.fennedex.im.chat.model.RecentMessage;

public interface IViewHolderClickListener {

    default boolean onClick(View view, RecentMessage recentModel, int pos) {return false;}

    default boolean onLongClick(View view, RecentMessage recentModel, int pos) {return false;}
}

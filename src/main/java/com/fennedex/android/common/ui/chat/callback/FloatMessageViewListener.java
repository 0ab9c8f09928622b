/*
 * Notifies a listener when a floating message view appears or hides.
 */
package com.fennedex.android.common.ui.chat.callback;

public interface FloatMessageViewListener {

    void onShow();
    void onHide();
}

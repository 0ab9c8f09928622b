package com.fennedex.base.listener;

import android.view.View;

/**
 * Click listener wrapped by OnLimitClickHelper, which drops clicks that come too fast.
 */
public interface OnLimitClickListener {
    /**
     * Called only for clicks that OnLimitClickHelper lets through.
     */
    void onClick(View v);
}

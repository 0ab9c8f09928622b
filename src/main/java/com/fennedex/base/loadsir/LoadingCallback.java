package com.fennedex.base.loadsir;

import com.fennedex.android.base.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Layout shown by LoadSir while data loads.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        // Shown when a page calls showLoading().
        return R.layout.base_layout_loading;
    }
}

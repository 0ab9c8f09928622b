/*
 * LoadSir callback whose view is inflated from R.layout.base_layout_empty. The reload and attach
 * overrides only delegate to the superclass, so both keep the library's default behaviour.
 */
package com.fennedex.base.loadsir;

import android.content.Context;
import android.view.View;

import com.fennedex.android.base.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return super.onReloadEvent(context, view);
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }
}

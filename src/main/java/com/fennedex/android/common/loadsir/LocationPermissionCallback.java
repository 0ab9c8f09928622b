/*
 * A LoadSir state view that asks for location permission: onCreateView supplies the layout, and
 * onAttach wires its button to request the permission and start locating once it is granted.
 */
package com.fennedex.android.common.loadsir;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.kingja.loadsir.callback.Callback;

public class LocationPermissionCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.common_layout_loadsir_location_permission;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return super.onReloadEvent(context, view);
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        // The button is looked up by id, and the wiring is skipped when the layout lacks it.
        TextView mLocationBtn = view.findViewById(R.id.tv_location_btn);
        if (mLocationBtn != null) {
            mLocationBtn.setOnClickListener(l -> {
                // The request goes through the foreground activity from the lifecycle manager, not
                // through the attach context.
                PermissionHelper.requestLocationPermission(
                        ActivityLifecycleManager.getInstance().getCurrentActivity(),
                        granted -> {
                            // A denial does nothing here.
                            if (granted) {
                                PermissionHelper.startLocation();
                            }
                        },
                        false
                );
            });
            // The touch listener adds a press effect alongside the click handler.
            mLocationBtn.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        }
    }
}

// Stand-in for LoadSir's Callback: one status page (empty, error, ...) shown over a registered view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private OnReloadListener onReloadListener;

    protected abstract int onCreateView();

    /** Return true to consume the click instead of reloading. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    /** Inflates the page once; a click on it reloads unless onReloadEvent consumes it. */
    public View getRootView(Context context, OnReloadListener onReloadListener) {
        if (onReloadListener != null) {
            this.onReloadListener = onReloadListener;
        }
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && this.onReloadListener != null) {
                    this.onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }
}

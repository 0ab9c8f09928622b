// Stand-in for LoadSir's LoadLayout: the frame that replaces a registered view and switches between it and status pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(View view) {
        successView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    Callback getCallback(Class<? extends Callback> status) {
        Callback callback = callbacks.get(status);
        // An unregistered page is built here by its no-argument constructor and cached; the
        // library throws for a callback that was never added.
        if (callback == null) {
            try {
                callback = status.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + status.getName(), e);
            }
            callbacks.put(status, callback);
        }
        return callback;
    }

    public void showCallback(Class<? extends Callback> status) {
        Callback callback = getCallback(status);
        View page = callback.getRootView(getContext(), onReloadListener);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != successView && child != page) {
                removeViewAt(i);
            }
        }
        if (page.getParent() == null) {
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (successView != null) {
            successView.setVisibility(INVISIBLE);
        }
        page.setVisibility(VISIBLE);
        currentCallback = status;
        callback.onAttach(getContext(), page);
    }

    public void showSuccess() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != successView) {
                removeViewAt(i);
            }
        }
        if (successView != null) {
            successView.setVisibility(VISIBLE);
        }
        currentCallback = null;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}

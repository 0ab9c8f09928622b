/*
 * Provides a touch listener that dims a view while a finger is down and restores full opacity on
 * release or cancel. It does not consume events, so click handling still runs.
 */
package com.fennedex.android.common.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 控件监听工具类
 */
public class ViewListenerUtils {

    /**
     * 按下时降低透明度，抬起或取消时恢复，形成按压效果。
     * 返回 false，不消费事件，控件的点击监听照常触发。
     */
    public static class OnTouchPressEffectListener implements View.OnTouchListener {

        /**
         * Alpha used while pressed when the no-argument constructor is chosen.
         */
        private static final float PRESSED_ALPHA = 0.6f;

        private final float mPressedAlpha;

        public OnTouchPressEffectListener() {
            this(PRESSED_ALPHA);
        }

        public OnTouchPressEffectListener(float pressedAlpha) {
            mPressedAlpha = pressedAlpha;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A disabled view keeps its current alpha, so it shows no press effect.
            if (!v.isEnabled()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(mPressedAlpha);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Restores alpha to 1.0 rather than to the alpha the view had before the
                    // press, so a partly transparent view ends up fully opaque.
                    v.setAlpha(1.0f);
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}

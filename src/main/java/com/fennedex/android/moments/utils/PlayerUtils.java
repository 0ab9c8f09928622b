/*
 * Tells whether a touch falls within a fixed band along any screen edge, measured in raw screen
 * coordinates.
 */
package com.fennedex.android.moments.utils;

import android.content.Context;
import android.view.MotionEvent;

import com.fennedex.android.base.utils.AppUtils;

public class PlayerUtils {

    /**
     * 边缘手势宽度（dp），从屏幕边缘开始的手势留给系统（如返回手势）
     */
    private static final int EDGE_SIZE_DP = 40;

    /**
     * 触摸点是否在屏幕边缘
     */
    public static boolean isEdge(Context context, MotionEvent e) {
        if (context == null || e == null) {
            return false;
        }
        // Example: at density 3.0 the 40dp band is 120px, so on a screen 1080px wide an x below
        // 120 or above 960 counts as edge.
        int edgeSize = AppUtils.dip2px(context, EDGE_SIZE_DP);
        return e.getRawX() < edgeSize
                || e.getRawX() > AppUtils.getScreenWidth(context) - edgeSize
                || e.getRawY() < edgeSize
                || e.getRawY() > AppUtils.getScreenHeight(context) - edgeSize;
    }
}

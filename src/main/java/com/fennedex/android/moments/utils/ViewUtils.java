/*
 * Hit tests a point against a rectangle or against a view's bounds in the window, counting the
 * edges as inside.
 */
package com.fennedex.android.moments.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewUtils {

    public static boolean isInRectf(float x, float y, RectF rectF) {
        return x >= rectF.left && x <= rectF.right && y <= rectF.bottom && y >= rectF.top;
    }

    public static boolean isInRectf(float x, float y, View view) {
        // Uses window coordinates, so x and y must be window-relative too.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The rectangle runs from the view's position in the window across its current width and
        // height, so a view that has not been laid out yet has zero size.
        RectF refRect = new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return isInRectf(x, y, refRect);
    }
}

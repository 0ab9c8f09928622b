/*
 * Hit-testing helpers check whether a point falls inside a rectangle or inside a view's bounds in
 * window coordinates. A drawer helper enlarges the swipe-in zone on the right edge of a
 * DrawerLayout by writing private fields of its drag helper through reflection.
 */
package com.fennedex.discover.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;

public class ViewUtils {

    /**
     * All four edges are inclusive, so a point lying exactly on the right or bottom edge counts as
     * inside.
     */
    public static boolean isInRectf(float x, float y, RectF rectF) {
        return x >= rectF.left && x <= rectF.right && y <= rectF.bottom && y >= rectF.top;
    }

    public static boolean isInRectf(float x, float y, View view) {
        // The bounds are in window coordinates, so x and y must be window-relative too; a 100x40
        // view at (20,300) gives 20..120 by 300..340.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        RectF refRect = new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return isInRectf(x, y, refRect);
    }

    // Widens the right drawer's drag edge via reflection to a share of the display width
    public static void setDrawerRightEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) {
            return;
        }
        try {
            Field rightDraggerField = drawerLayout.getClass().getDeclaredField("mRightDragger");
            rightDraggerField.setAccessible(true);
            ViewDragHelper rightDragger = (ViewDragHelper) rightDraggerField.get(drawerLayout);
            Field edgeSizeField = rightDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(rightDragger);
            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            // The edge size only grows: a 1080-pixel display at 0.3 gives max(current, 324). If a
            // field lookup or access fails, the error is logged and the drawer keeps its old edge.
            edgeSizeField.setInt(rightDragger, Math.max(edgeSize, (int) (displaySize.x *
                    displayWidthPercentage)));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}

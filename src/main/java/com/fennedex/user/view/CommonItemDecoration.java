/*
 * Draws a horizontal divider under every RecyclerView item. getItemOffsets reserves mSize pixels
 * below each child, and onDraw paints the divider drawable into that gap across the list's padded
 * width. Both methods read the same mSize, so the reserved gap and the drawn strip have equal
 * height.
 */
package com.fennedex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.user.R;

/**
 * RecyclerView.Adapter item分割线
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Can be null through the first constructor; onDraw then still reserves the gap but paints
     * nothing into it.
     */
    private final Drawable mDivider;
    private final int mSize;

    public CommonItemDecoration(Drawable divider, int size) {
        this.mDivider = divider;
        this.mSize = size;
    }


    public CommonItemDecoration(Context context) {
        // Defaults to a solid color from resources, 2 pixels high.
        this.mDivider = new ColorDrawable(context.getResources().getColor(R.color.common_gray_1e000000));
        this.mSize = 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so the last item also gets a gap below it.
        outRect.set(0, 0, 0, mSize);

    }

    @Override
    public void onDraw(@NonNull Canvas canvas,
                       @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // The divider spans the padded width; for example, width 1080 with 16 px padding on each
        // side draws from 16 to 1064.
        int front = parent.getPaddingLeft();
        int end = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Starts below the child's bottom margin, so the strip lands in the mSize gap reserved
            // under that margin.
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + mSize;
            if (mDivider != null) {
                mDivider.setBounds(front, top, end, bottom);
                mDivider.draw(canvas);
            }
        }

    }
}

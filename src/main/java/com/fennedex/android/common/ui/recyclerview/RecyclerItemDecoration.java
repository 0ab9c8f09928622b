/*
 * An item decoration whose mode is chosen by the constructor. A non-null divider paint means
 * divider mode; otherwise the decoration is in spacing mode. In divider mode, getItemOffsets
 * reserves the divider height below each item except the last, and onDraw paints a rectangle of
 * that height into the gap. In spacing mode, only the fixed offsets are applied and nothing is
 * drawn.
 */
package com.fennedex.android.common.ui.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目装饰，两种用法：
 * <ul>
 * <li>(color, height)：纵向列表条目之间画一条分割线，最后一条下面不画；</li>
 * <li>(left, top, right, bottom)：给每个条目四周留出间距，单位 px。</li>
 * </ul>
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final Rect mSpacing = new Rect();
    /**
     * Stays null in spacing mode, and both overrides branch on that.
     */
    private Paint mDividerPaint;
    private int mDividerHeight;

    public RecyclerItemDecoration(int dividerColor, int dividerHeight) {
        mDividerPaint = new Paint();
        mDividerPaint.setColor(dividerColor);
        mDividerHeight = dividerHeight;
    }

    public RecyclerItemDecoration(int left, int top, int right, int bottom) {
        mSpacing.set(left, top, right, bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDividerPaint != null) {
            int position = parent.getChildAdapterPosition(view);
            // With 10 items, position 9 gets no bottom offset and positions 0 to 8 get the divider
            // height.
            boolean last = position == state.getItemCount() - 1;
            outRect.set(0, 0, 0, last ? 0 : mDividerHeight);
        } else {
            outRect.set(mSpacing);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Spacing mode, or a height of zero or less, leaves nothing to paint.
        if (mDividerPaint == null || mDividerHeight <= 0) {
            return;
        }
        // Dividers span the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Views with no adapter position, such as ones being removed, are skipped, as is the
            // last item, which has no gap below it.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            // Starts below the child's bottom margin, which is where the offset reserved in
            // getItemOffsets begins.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mDividerHeight, mDividerPaint);
        }
    }
}

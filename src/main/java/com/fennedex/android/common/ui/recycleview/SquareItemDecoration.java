/*
 * Sets offsets for grid items so gaps appear only between columns and between rows, with each
 * column giving up the same total width to the gaps. It assumes every item takes exactly one span.
 */
package com.fennedex.android.common.ui.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列与列之间 horizontalSpacing，行与行之间 verticalSpacing，四周不留边，
 * 每列分到的宽度相同。单位 px。
 */
public class SquareItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public SquareItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        // Clamping to at least 1 keeps the modulo and the division below from ever dividing by
        // zero.
        mSpanCount = Math.max(1, spanCount);
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position, and its offsets are left as they
        // were passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        // With 3 spans and 30px spacing, columns get left/right offsets of 0/20, 10/10 and 20/0,
        // so each column loses 20px and every gap between columns is 30px.
        outRect.left = column * mHorizontalSpacing / mSpanCount;
        outRect.right = mHorizontalSpacing - (column + 1) * mHorizontalSpacing / mSpanCount;
        // Positions below mSpanCount form the first row and get no top offset, so no spacing
        // appears above the grid.
        outRect.top = position >= mSpanCount ? mVerticalSpacing : 0;
    }
}

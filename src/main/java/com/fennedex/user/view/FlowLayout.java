/*
 * Arranges children left to right and wraps to a new row when the next child, margins included,
 * would pass the container width. onMeasure and onLayout walk the children in the same order with
 * the same row-breaking rule. onMeasure adds up row heights, each row as tall as its tallest
 * child, to get the total height. onLayout places each child at the running row offset plus its
 * margins, and both passes cast each child's layout params to MarginLayoutParams.
 */
package com.fennedex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义流式布局
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取容器总宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 当前累计总高度
        int height = 0;
        // 当前行高度
        int lineHeight = 0;
        // 当前行累计宽度
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // measureChild subtracts only the parent's padding from the specs; margins are added
            // by hand just below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childMeasuredWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childMeasureHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            lineWidth += childMeasuredWidth;
            // Example with width 300 and children 120, 120 and 100 wide: the running width goes
            // 120, 240, then 340 > 300, so the third child opens a new row, the first row's height
            // is added, and the new row starts at 100.
            if (lineWidth > width) {
                height += lineHeight;
                lineHeight = childMeasureHeight;
                lineWidth = childMeasuredWidth;
            } else {
                lineHeight = Math.max(lineHeight, childMeasureHeight);
            }
        }
        // The last row is never closed inside the loop, so its height is added here; with no
        // children the height is 0. The measured width is the spec size whatever the spec mode.
        setMeasuredDimension(width, height + lineHeight);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //获取容器总宽度
        int width = getWidth();
        // 当前累计总高度
        int height = 0;
        // 当前行累计宽度
        int lineWidth = 0;
        // 当前行高度
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childMeasuredWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childMeasureHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Same break rule as onMeasure, tested before adding, so a child that ends exactly at
            // the width stays on the row in both passes.
            if (lineWidth + childMeasuredWidth > width) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The child is placed inside its margins, and the next child starts after this child's
            // right margin.
            int left = lineWidth + params.leftMargin;
            int top = height + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            lineWidth += childMeasuredWidth;
            lineHeight = Math.max(lineHeight, childMeasureHeight);
        }
    }

}

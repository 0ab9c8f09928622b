/*
 * Sizes a RelativeLayout used as a grid item in one of two ways. If both itemWidth and itemHeight
 * XML attributes are above zero, it uses those fixed pixel sizes; otherwise it becomes a square
 * whose side is the width the parent allows. All three constructors go through init, which reads
 * the attributes only when an AttributeSet is given, and onMeasure picks the mode on each pass.
 */
package com.fennedex.android.common.ui.gridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fennedex.android.common.R;

public class GridViewItemLayout extends RelativeLayout {

    /**
     * 统一GridView的Item宽度
     */
    private int itemWidth = 0;

    /**
     * 统一GridView的Item高度
     */
    private int itemHeight = 0;

    public GridViewItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GridViewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GridViewItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        // Instances created in code pass null attrs and keep both sizes at 0, which selects square
        // mode.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridViewItemLayout);

            // The current value 0 serves as the default, so a missing attribute leaves that
            // dimension at 0.
            itemWidth = typedArray.getDimensionPixelSize(R.styleable.GridViewItemLayout_itemWidth, itemWidth);
            itemHeight = typedArray.getDimensionPixelSize(R.styleable.GridViewItemLayout_itemHeight, itemHeight);

            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Both sizes must be positive. For example, itemWidth 120px with itemHeight 0 falls back
        // to square mode.
        if (itemHeight > 0 && itemWidth > 0) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            // Children get EXACTLY specs of the fixed size, and the RelativeLayout measure sets
            // the final measured size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        } else {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            // Example: if the parent offers exactly 300px of width, both specs become EXACTLY 300
            // and the item measures 300x300.
            int childWidthSize = getMeasuredWidth();//得到控件自身的宽 px
            //将高度设置为传进来的宽度值，符合正方形的条件
            heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

/*
 * Extends the nine-photo grid with its own copies of item spacing, item width, column count and
 * side spacing, read from the same styleable attributes over defaults of 4 dp, 3 columns and 100
 * dp. getImageRects uses them to rebuild every photo's on-screen rectangle from the one clicked
 * view, stepping whole cells across and down.
 */
package com.fennedex.android.common.thirdparty.bgaphotopicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.R;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomBGANinePhotoLayout extends BGANinePhotoLayout {

    private int mItemWhiteSpacing;
    private int mItemWidth;
    private int mItemSpanCount;
    private int mOtherWhiteSpacing;

    public CustomBGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public CustomBGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBGANinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultAttrs();
        initCustomAttrs(context, attrs);
    }

    private void initDefaultAttrs() {
        mItemWidth = 0;
        mItemWhiteSpacing = BGABaseAdapterUtil.dp2px(4);
        mItemSpanCount = 3;
        mOtherWhiteSpacing = BGABaseAdapterUtil.dp2px(100);
    }

    private void initCustomAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BGANinePhotoLayout);
        int indexCount = ta.getIndexCount();
        // getIndexCount covers only attributes actually set, so unset ones never reach
        // initCustomAttr.
        for (int i = 0; i < indexCount; i++) {
            initCustomAttr(ta.getIndex(i), ta);
        }
        ta.recycle();
    }

    private void initCustomAttr(int attr, TypedArray ta) {
        if (attr == R.styleable.BGANinePhotoLayout_bga_npl_itemWhiteSpacing) {
            mItemWhiteSpacing = ta.getDimensionPixelSize(attr, mItemWhiteSpacing);
        } else if (attr == R.styleable.BGANinePhotoLayout_bga_npl_itemWidth) {
            mItemWidth = ta.getDimensionPixelSize(attr, mItemWidth);
        } else if (attr == R.styleable.BGANinePhotoLayout_bga_npl_itemSpanCount) {
            mItemSpanCount = ta.getInteger(attr, mItemSpanCount);
        } else if (attr == R.styleable.BGANinePhotoLayout_bga_npl_otherWhiteSpacing) {
            mOtherWhiteSpacing = ta.getDimensionPixelOffset(attr, mOtherWhiteSpacing);
        }

        // Zero means no explicit width, so it is derived from the screen width minus side spacing
        // and gaps, e.g. a 1080 px screen with 300 px side spacing, 12 px gaps and 3 columns gives
        // (1080 - 300 - 24) / 3 = 252 px.
        if (mItemWidth == 0) {
            mItemWidth = (BGAPhotoPickerUtil.getScreenWidth() - mOtherWhiteSpacing - ((mItemSpanCount - 1) * mItemWhiteSpacing))
                    / mItemSpanCount;
        }
    }

    /**
     * 获取ImageView在屏幕中的坐标区域
     *
     * @param currentItemView 当前选中的ItemView
     * @param position        当前选中的图片索引
     */
    public List<Rect> getImageRects(View currentItemView, int position) {
        // 当前 ItemView 在屏幕中的矩形区域
        Rect globalRect = new Rect();
        currentItemView.getGlobalVisibleRect(globalRect);
        // No photos gives an empty list and one photo gives only the clicked rect, before any
        // division by columnCount.
        if (getItemCount() == 0) {
            return new ArrayList<>();
        } else if (getItemCount() == 1) {
            return Collections.singletonList(globalRect);
        }

        int columnCount = mItemSpanCount;

        // With more than 3 columns and fewer items than columns, all items share one row; with 3
        // or fewer columns, exactly 4 items form a 2 x 2 grid.
        if (columnCount > 3) {
            if (getItemCount() < mItemSpanCount) {
                columnCount = getItemCount();
            }
        } else {
            if (getItemCount() == 4) {
                columnCount = 2;
            }
        }

        // 当前点击 ImageView 所在的行数
        int row = position / columnCount;
        // 当前点击 ImageView 所在的列数
        int col = position % columnCount;

        // Cells are taken as square, so the clicked width is the step both across and down, each
        // step adding one gap.
        int width = globalRect.right - globalRect.left;
        List<Rect> rects = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            int rowCount = i / columnCount;
            int colCount = i % columnCount;
            // 左
            int left = globalRect.left - (col - colCount) * (mItemWhiteSpacing + width);
            // 上
            int top = globalRect.top - (row - rowCount) * (mItemWhiteSpacing + width);
            // 右
            int right = globalRect.right - (col - colCount) * (mItemWhiteSpacing + width);
            // 下
            int bottom = globalRect.bottom - (row - rowCount) * (mItemWhiteSpacing + width);

            rects.add(new Rect(left, top, right, bottom));
        }

        return rects;
    }

}

/*
 * Gives each of the four compound drawables (left, top, right, bottom) a fixed pixel size read
 * from XML attributes instead of its intrinsic size, with the text size as the default. init reads
 * the sizes into drawableBounds. It then passes the current compound drawables back through the
 * overridden setCompoundDrawablesWithIntrinsicBounds, which applies those bounds and calls
 * setCompoundDrawables. Calls made while the superclass constructor runs, before drawableBounds
 * exists, fall through to normal intrinsic sizing, and the reapply in init resizes them
 * afterwards.
 */
package com.fennedex.android.common.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fennedex.android.common.R;

/**
 * 支持四个方向自定义大小的drawable的TextView
 */
public class DrawableTextView extends AppCompatTextView {

    /**
     * Indexed 0 to 3 as left, top, right, bottom, matching getCompoundDrawables and the parameter
     * order of setCompoundDrawablesWithIntrinsicBounds.
     */
    private final Rect[] drawableBounds = new Rect[4];

    public DrawableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 解析属性
        obtainStyledAttributes(context, attrs);

        // 设置drawable
        Drawable[] drawables = getCompoundDrawables();
        // Drawables set from XML during superclass construction got intrinsic bounds; passing them
        // back through the override resizes them to drawableBounds.
        if (drawables != null && drawables.length == 4) {
            setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * 处理解析属性
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        // 解析属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);

        // 获取属性值
        int defaultSize = (int) getTextSize();
        // Each dimension is truncated to whole pixels and falls back to the text size; with 42 px
        // text and no size attributes, every drawable is 42x42. With null attrs, as from the
        // one-argument constructor, all eight values take this default.
        int drawableLeftWidth = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_drawableLeftWidth, defaultSize);
        int drawableLeftHeight = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_drawableLeftHeight, defaultSize);
        drawableBounds[0] = new Rect(0, 0, drawableLeftWidth, drawableLeftHeight);

        int drawableTopWidth = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_drawableTopWidth, defaultSize);
        int drawableTopHeight = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_drawableTopHeight, defaultSize);
        drawableBounds[1] = new Rect(0, 0, drawableTopWidth, drawableTopHeight);

        int drawableRightWidth = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_drawableRightWidth, defaultSize);
        int drawableRightHeight = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_drawableRightHeight, defaultSize);
        drawableBounds[2] = new Rect(0, 0, drawableRightWidth, drawableRightHeight);

        int drawableBottomWidth = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_drawableBottomWidth, defaultSize);
        int drawableBottomHeight = typedArray.getDimensionPixelOffset(
                R.styleable.DrawableTextView_drawableBottomHeight, defaultSize);
        drawableBounds[3] = new Rect(0, 0, drawableBottomWidth, drawableBottomHeight);

        typedArray.recycle();
    }

    /**
     * Entries that are null or lie beyond the end of drawables are skipped, so a side without a
     * drawable is left untouched.
     */
    protected void setBounds(Drawable[] drawables) {
        // 父类构造期间字段尚未初始化，可能为null
        if (drawableBounds != null) {
            for (int i = 0; i < drawableBounds.length; i++) {
                if (i < drawables.length && drawables[i] != null) {
                    drawables[i].setBounds(drawableBounds[i]);
                }
            }
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // drawableBounds is null only while the superclass constructor runs, because field
        // initializers have not executed yet.
        if (drawableBounds != null) {
            setBounds(new Drawable[]{left, top, right, bottom});
            // setCompoundDrawables keeps each drawable's current bounds, so the sizes applied just
            // before are the ones drawn.
            setCompoundDrawables(left, top, right, bottom);
        } else {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }
}

/*
 * Draws a row of evenly spaced dots centred in the view, with a selected dot drawn over them,
 * driven by pager callbacks from MagicIndicator. While followTouch is on, onPageScrolled slides
 * the selected dot between neighbours; otherwise onPageSelected jumps it to the new page.
 * mSelectedX holds the selected dot's x and is reset from mCurrentIndex whenever the size changes.
 * When a listener is set, a tap reports the dot nearest the finger's x.
 */
package com.fennedex.android.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * 圆点页码指示器，配合 MagicIndicator 使用
 * <p>
 * 未选中的圆点用 normalColor，选中的用 selectedColor；followTouch 为 true 时选中点随滑动在两点之间移动。
 * 设置了 CircleClickListener 时点击某个圆点回调其下标。
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mSpacing;

    private int mCircleCount;
    private int mCurrentIndex;
    private float mSelectedX;
    private boolean mFollowTouch = true;
    private int mCircleNormalColor = Color.LTGRAY;
    private int mCircleSelectedColor = Color.DKGRAY;
    private CircleClickListener mCircleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius is 3dp and the gap 8dp, truncated to whole pixels; at density 2.75 they come to 8
        // and 22.
        mRadius = (int) (3 * density);
        mSpacing = (int) (8 * density);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        // Clamps the current index into the new range; a count of 0 gives index 0.
        mCurrentIndex = Math.min(mCurrentIndex, Math.max(0, count - 1));
        // requestLayout is needed because the measured width depends on the count.
        requestLayout();
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    public void setCircleNormalColor(int color) {
        mCircleNormalColor = color;
        invalidate();
    }

    public void setCircleSelectedColor(int color) {
        mCircleSelectedColor = color;
        invalidate();
    }

    public void setCircleClickListener(CircleClickListener listener) {
        mCircleClickListener = listener;
    }

    private float circleX(int index) {
        // Centres the whole row horizontally, ignoring padding. Example: 5 dots with radius 8 and
        // gap 22 span 5*16 + 4*22 = 168 px; in a 300 px view the first centre is at 66 + 8 = 74,
        // and each later one steps 38 further.
        float totalWidth = mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing;
        float start = (getWidth() - totalWidth) / 2f + mRadius;
        return start + index * (mRadius * 2 + mSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + mCircleCount * mRadius * 2 + Math.max(0, mCircleCount - 1) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + mRadius * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The selected dot's position depends on the width, so it is recomputed once the size is
        // known.
        mSelectedX = circleX(mCurrentIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mPaint.setColor(mCircleNormalColor);
        for (int i = 0; i < mCircleCount; i++) {
            canvas.drawCircle(circleX(i), cy, mRadius, mPaint);
        }
        // The selected dot is drawn last so it covers the normal dot beneath it.
        if (mCircleCount > 0) {
            mPaint.setColor(mCircleSelectedColor);
            canvas.drawCircle(mSelectedX, cy, mRadius, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null || mCircleCount == 0) {
            return super.onTouchEvent(event);
        }
        // Every event is consumed while a listener is set, so ACTION_DOWN is accepted and the
        // later UP arrives; only UP reports a dot.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            // Picks the dot whose centre is horizontally closest to the touch; a tie keeps the
            // lower index.
            for (int i = 1; i < mCircleCount; i++) {
                if (Math.abs(event.getX() - circleX(i)) < Math.abs(event.getX() - circleX(nearest))) {
                    nearest = i;
                }
            }
            mCircleClickListener.onClick(nearest);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mFollowTouch && mCircleCount > 0) {
            // Clamping keeps the last page from reaching past the last dot. Example: position 1
            // with offset 0.25, centres 112 and 150, puts the dot at 121.5.
            int next = Math.min(position + 1, mCircleCount - 1);
            float from = circleX(Math.min(position, mCircleCount - 1));
            mSelectedX = from + (circleX(next) - from) * positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // mCurrentIndex is updated even in follow mode, so a later resize puts the dot on the
        // right page.
        mCurrentIndex = position;
        if (!mFollowTouch) {
            mSelectedX = circleX(position);
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public interface CircleClickListener {
        void onClick(int index);
    }
}

/*
 * Custom slider for picking one of a fixed number of evenly spaced stops, six by default, on a
 * horizontal line. Drawing places tick marks and a shadowed round thumb. Touch drags the thumb
 * freely, and on release the thumb snaps to the nearest stop through setDefaultPosition, which
 * clamps the stop and clears the free drag position.
 */
package com.fennedex.android.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字体大小选择条：一条横线上等距分布若干档位，拖动或点击滑块停在最近的档位上
 */
public class FontSizeView extends View {

    private static final int DEFAULT_STEPS = 6;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    private int mSteps = DEFAULT_STEPS;
    private int mPosition;
    /**
     * Thumb x while dragging; -1 means the thumb is drawn at the stop given by mPosition.
     */
    private float mThumbX = -1;

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.parseColor("#999999"));
        mLinePaint.setStrokeWidth(mDensity);
        mThumbPaint.setColor(Color.WHITE);
        mThumbPaint.setShadowLayer(2 * mDensity, 0, 0, Color.parseColor("#33000000"));
        // A software layer is used so the paint's shadow layer renders on the thumb circle.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 设置当前档位
     */
    public void setDefaultPosition(int position) {
        mPosition = Math.max(0, Math.min(position, mSteps - 1));
        mThumbX = -1;
        invalidate();
    }

    private float thumbRadius() {
        // The thumb radius is half the height, capped at 12dp.
        return Math.min(getHeight() / 2f, 12 * mDensity);
    }

    private float stepX(int position) {
        float start = getPaddingLeft() + thumbRadius();
        float end = getWidth() - getPaddingRight() - thumbRadius();
        // Stops run from the left padding plus the thumb radius to the mirrored point on the
        // right. Example: width 300, no padding, radius 24 and six stops give x = 24, 74.4, 124.8
        // and so on up to 276.
        return start + (end - start) * position / (mSteps - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float tick = 4 * mDensity;
        canvas.drawLine(stepX(0), cy, stepX(mSteps - 1), cy, mLinePaint);
        for (int i = 0; i < mSteps; i++) {
            float x = stepX(i);
            canvas.drawLine(x, cy - tick, x, cy + tick, mLinePaint);
        }
        float thumbX = mThumbX >= 0 ? mThumbX : stepX(mPosition);
        canvas.drawCircle(thumbX, cy, thumbRadius() - 2 * mDensity, mThumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN stops the parent from intercepting later moves, then falls through to MOVE
                // so the thumb jumps to the touch point.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                // The thumb is clamped between the first and last stop.
                mThumbX = Math.max(stepX(0), Math.min(event.getX(), stepX(mSteps - 1)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float width = stepX(1) - stepX(0);
                // Rounds to the nearest stop: with stops 50.4 apart, a thumb at 24 + 80 = 104
                // gives 80 / 50.4 ≈ 1.59, which rounds to stop 2. Zero spacing keeps the current
                // stop.
                int position = width > 0 ? Math.round((mThumbX - stepX(0)) / width) : mPosition;
                setDefaultPosition(position);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Draws a ring: a light grey full circle and, over it, a coloured arc starting at the top whose
 * sweep is progress divided by max times 360 degrees. setMax and setProgress store their value and
 * request a redraw.
 */
package com.fennedex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：录音时长的进度环
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4dp wide; at a density of 2 it is 8 pixels.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values above the current max are stored as the max, so the arc never sweeps past a full
        // circle from a large input.
        mProgress = Math.min(progress, mMax);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the line inside the view: with an 8px stroke in a
        // 100px square, the oval spans 4 to 96.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // A max of zero or less draws only the grey ring, which also avoids dividing by zero.
        if (mMax > 0) {
            mPaint.setColor(Color.rgb(0xFF, 0x5C, 0x8D));
            // The arc starts at -90 degrees, the top, and sweeps clockwise; progress 30 of max 120
            // gives 90 degrees.
            canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
        }
    }
}

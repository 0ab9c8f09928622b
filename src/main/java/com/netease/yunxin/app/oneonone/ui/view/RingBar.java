/*
 * Draws a clockwise arc starting at the top of the view. Its sweep follows setProgress, clamped to
 * the range 0 to 1.
 */
package com.netease.yunxin.app.oneonone.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音进度环
 */
public class RingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RingBar(Context context) {
        this(context, null);
    }

    public RingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.parseColor("#FF5A7E"));
    }

    /**
     * 0 到 1
     */
    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 1.4 becomes 1 and -0.2 becomes 0. invalidate
        // schedules a redraw with the new sweep.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the 6 px stroke inside the view. Starting at
        // -90 degrees puts the start at the top, so a progress of 0.5 sweeps 180 degrees down the
        // right side.
        float inset = paint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(rect, -90f, 360f * progress, false, paint);
    }
}

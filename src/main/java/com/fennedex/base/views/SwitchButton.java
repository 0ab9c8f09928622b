/*
 * A toggle drawn entirely in onDraw: a rounded track, pink when on and grey when off, with a white
 * spot at its right or left end. A click runs toggle, which flips the state, redraws and then
 * notifies the listener. The setters only change the state and redraw.
 */
package com.fennedex.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换并回调 OnToggleChanged；setToggleOn/Off 只改状态，不回调
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = Color.parseColor("#FF6699");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");
    private static final int COLOR_SPOT = Color.WHITE;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private boolean mToggleOn = false;

    private OnToggleChanged mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The view registers itself as its own click listener, so an outside setOnClickListener
        // call replaces toggling.
        setOnClickListener(v -> toggle());
    }

    /**
     * 切换状态并回调
     */
    public void toggle() {
        mToggleOn = !mToggleOn;
        // invalidate schedules onDraw for the new colour and spot. The listener runs after the
        // flip, so isToggleOn inside the callback already reports the new value.
        invalidate();
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    public void setToggleOn() {
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        mToggleOn = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return mToggleOn;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 × 30 dp, for example 150 × 90 px at density 3. resolveSize lets
        // an exact parent size or a smaller at-most limit win.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Padding that uses up the whole view leaves nothing to draw.
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        mPaint.setColor(mToggleOn ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The spot is inset by 2 px or by a fifteenth of the height, whichever is larger. For
        // example, height 90 gives track radius 45, inset 6 and spot radius 39.
        float spotRadius = radius - Math.max(2f, height / 15f);
        // The spot's centre sits one track radius in from the chosen end, so it lines up with the
        // rounded cap.
        float cx = mToggleOn ? mRect.right - radius : mRect.left + radius;
        mPaint.setColor(COLOR_SPOT);
        canvas.drawCircle(cx, mRect.centerY(), spotRadius, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}

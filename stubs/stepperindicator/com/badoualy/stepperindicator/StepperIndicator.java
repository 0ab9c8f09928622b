// Stand-in for StepperIndicator: a row of step circles joined by lines, following a ViewPager's current page.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws evenly spaced circles joined by lines, in the done colour up to the pager's current page,
 * and redraws on each page change.
 */
public class StepperIndicator extends View {
    private final Paint mDonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTodoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mStepCount;
    private int mCurrentStep;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and radius are fixed here; unlike the library, the XML attributes are not read.
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 6 * density;
        mDonePaint.setColor(0xFFFF1F63);
        mDonePaint.setStrokeWidth(2 * density);
        mTodoPaint.setColor(0xFFDDDDDD);
        mTodoPaint.setStrokeWidth(2 * density);
    }

    public void setViewPager(ViewPager pager) {
        mStepCount = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        mCurrentStep = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentStep = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStepCount <= 0) {
            return;
        }
        float cy = getHeight() / 2f;
        float left = getPaddingLeft() + mRadius;
        float right = getWidth() - getPaddingRight() - mRadius;
        float gap = mStepCount > 1 ? (right - left) / (mStepCount - 1) : 0;
        for (int i = 0; i < mStepCount; i++) {
            float cx = mStepCount > 1 ? left + i * gap : getWidth() / 2f;
            if (i > 0) {
                canvas.drawLine(cx - gap + mRadius, cy, cx - mRadius, cy, i <= mCurrentStep ? mDonePaint : mTodoPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, i <= mCurrentStep ? mDonePaint : mTodoPaint);
        }
    }
}

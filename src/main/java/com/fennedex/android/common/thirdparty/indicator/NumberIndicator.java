/*
 * Draws a banner indicator as "current/total" text in a fixed 30 dp square. When the banner has
 * more than one page, onMeasure forces that size and onDraw paints white centred text. With one
 * page or none, both leave the base class result unchanged.
 */
package com.fennedex.android.common.thirdparty.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.fennedex.android.base.utils.AppUtils;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumberIndicator extends BaseIndicator {

    private int width, height;

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This size is overwritten with 16 sp on every onDraw, so changing the text size here has
        // no visible effect.
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = AppUtils.dip2px(context, 30);
        height = AppUtils.dip2px(context, 30);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // The configured position is zero-based, so position 2 of 5 pages draws "3/5".
        int current = config.getCurrentPosition() + 1;
        String text = (current) + "/" + count;
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(AppUtils.sp2px(getContext(), 16));
        // Align.CENTER makes x the text centre, and the baseline sits at 70% of the height, about
        // 21 dp in a 30 dp box.
        canvas.drawText(text, width / 2, (float) (height*0.7), mPaint);
    }

}

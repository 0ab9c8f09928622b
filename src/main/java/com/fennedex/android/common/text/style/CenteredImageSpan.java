/*
 * Draws an image span centered vertically between the line's top and bottom instead of resting on
 * the baseline.
 */
package com.fennedex.android.common.text.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * describe：图片居中
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(final Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Uses bounds.bottom as the drawable's height; for example, top 0, bottom 60 and height 40
        // give (60-40)/2+0 = 10.
        int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}

/*
 * Draws a watermark bitmap or a line of text centred horizontally near the bottom of a copy of the
 * source image, converting dp values to pixels with DensityUtils. A null source returns null, and
 * a null or empty mark returns an unmarked copy.
 */
package com.fennedex.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 图片水印工具类；间距和字号单位为 dp
 */
public class ImageUtils {

    /**
     * 在底部水平居中位置绘制水印图片，返回新的图片
     *
     * @param paddingBottom 水印距底部的距离
     */
    public static Bitmap createWaterMaskCenterHorizontal(Context context, Bitmap src, Bitmap watermark, int paddingBottom) {
        if (src == null) {
            return null;
        }
        // Copying into a mutable ARGB_8888 bitmap leaves src untouched and gives Canvas a surface
        // it can draw on.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (watermark == null) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        // For example, a 1080x1920 image with a 200x100 mark and 16dp padding at density 3 gives
        // left 440 and top 1920 - 100 - 48 = 1772. A mark wider than the image gets a negative
        // left and is cut off on both sides.
        float left = (result.getWidth() - watermark.getWidth()) / 2f;
        float top = result.getHeight() - watermark.getHeight() - DensityUtils.dp2px(context, paddingBottom);
        canvas.drawBitmap(watermark, left, top, null);
        return result;
    }

    /**
     * 在底部水平居中位置绘制文字，返回新的图片
     *
     * @param size          字号
     * @param color         文字颜色
     * @param paddingBottom 文字底部距图片底部的距离
     */
    public static Bitmap drawTextCenterHorizontal(Context context, Bitmap src, String text, int size, int color, int paddingBottom) {
        if (src == null) {
            return null;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        if (text == null || text.isEmpty()) {
            return result;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The size is a dp value, so at density 3.0, 14 becomes 42px.
        paint.setTextSize(DensityUtils.dp2px(context, size));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Canvas canvas = new Canvas(result);
        // Subtracting bounds.left centres the visible glyphs rather than the text origin.
        float x = (result.getWidth() - bounds.width()) / 2f - bounds.left;
        // drawText takes the baseline as y, and bounds.bottom is how far the ink reaches below it.
        // For example, a height of 1000 with 30px padding and bounds.bottom 5 puts the baseline at
        // 965, so the lowest ink sits 30px from the bottom.
        float y = result.getHeight() - DensityUtils.dp2px(context, paddingBottom) - bounds.bottom;
        canvas.drawText(text, x, y, paint);
        return result;
    }
}

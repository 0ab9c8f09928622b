/*
 * Glide bitmap transformation that center-crops the image to the target size, scales it down by
 * the sampling factor and then blurs it. equals, hashCode and the disk cache key all derive from
 * radius and sampling, so Glide caches each combination separately.
 */
package com.fennedex.android.common.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/**
 * 先 centerCrop 再高斯模糊的 Glide 变换
 * <p>
 * sampling 为缩小倍数，模糊前先把图片缩小 sampling 倍，值越大越快也越模糊。
 */
public class BlurCenterCorp extends BitmapTransformation {
    private static final String ID = "com.fennedex.android.common.utils.image.BlurCenterCorp";

    private final int radius;
    private final int sampling;

    public BlurCenterCorp(int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 is raised to 1, which keeps the divisions below from dividing by
        // zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Example: a 300 by 200 crop with sampling 4 becomes 75 by 50. The floor of 1 keeps tiny
        // images from producing a zero-size bitmap.
        int width = Math.max(1, cropped.getWidth() / sampling);
        int height = Math.max(1, cropped.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole crop into the smaller bitmap.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(cropped, 0, 0, paint);
        // A radius of 0 or less skips the blur and returns the downscaled bitmap; the true flag
        // lets FastBlur reuse that bitmap.
        return radius > 0 ? FastBlur.blur(bitmap, radius, true) : bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurCenterCorp && ((BlurCenterCorp) o).radius == radius && ((BlurCenterCorp) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }
}

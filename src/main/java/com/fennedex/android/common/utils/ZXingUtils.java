/*
 * Renders text as a black-and-white QR code bitmap. ZXing encodes the content into a module matrix
 * at the requested size, and each matrix cell is copied to an ARGB pixel. Empty content, a
 * non-positive size or an encoding error yields null.
 */
package com.fennedex.android.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成工具类
 */
public class ZXingUtils {
    private static final String TAG = "ZXingUtils";

    /**
     * 生成黑白二维码
     *
     * @param margin 白边宽度，单位为二维码的模块数，0 表示无白边
     * @return 内容为空或生成失败时返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height, int margin) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H tolerates the most damage but needs more modules, so long content renders with
        // smaller cells.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major index: pixel (x, y) goes to y * width + x, so in a 200 by 200 image, (3,
            // 2) lands at 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught here; it is logged and null is returned.
            Log.e(TAG, "create qr image failed: " + e.getMessage());
            return null;
        }
    }
}

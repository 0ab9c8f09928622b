// Stand-in for uCrop: no crop screen; start crops the source to the requested ratio around its centre (as an
// untouched crop frame would), scales it to the max result size, writes it to the destination and answers the
// fragment's onActivityResult like the crop screen does (RESULT_OK with the output uri, or 96 with the error).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The calls run in builder order: of keeps the two uris, withOptions gives the settings bundle
 * that crop reads, and start does the whole crop at once.
 */
public class UCrop {
    private static final int RESULT_ERROR = 96;
    private static final String EXTRA_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    private static final String EXTRA_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    private static final String EXTRA_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri mSource;
    private final Uri mDestination;
    private Options mOptions = new Options();
    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    /**
     * dataSource is ignored, so only the one source is cropped, while the real class uses this
     * list to crop several images in turn.
     */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    /**
     * The engine is stored but never used; the image is decoded with BitmapFactory instead of
     * being loaded through it as in uCrop.
     */
    public void setImageEngine(UCropImageEngine engine) {
        mImageEngine = engine;
    }

    /**
     * Unlike uCrop, which opens its crop screen, this crops on the calling thread and then posts
     * the result straight to the fragment's onActivityResult on the main looper.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        ContentResolver resolver = activity.getContentResolver();
        Intent data = new Intent();
        int resultCode;
        try {
            int[] size = crop(resolver);
            data.putExtra(MediaStore.EXTRA_OUTPUT, mDestination);
            data.putExtra(EXTRA_IMAGE_WIDTH, size[0]);
            data.putExtra(EXTRA_IMAGE_HEIGHT, size[1]);
            data.putExtra(EXTRA_ASPECT_RATIO, size[1] == 0 ? 0f : size[0] / (float) size[1]);
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, data));
    }

    /** Returns the written width and height (0, 0 when the image could not be decoded and was copied as is). */
    private int[] crop(ContentResolver resolver) throws IOException {
        Bitmap source;
        try (InputStream in = resolver.openInputStream(mSource)) {
            // BitmapFactory applies no EXIF rotation or downsampling, which uCrop does before
            // cropping, so a rotated photo is cropped as stored.
            source = BitmapFactory.decodeStream(in);
        }
        // Undecodable input is copied unchanged and reported as a success with size 0 by 0, where
        // uCrop's screen would report an error instead.
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            try (InputStream in = resolver.openInputStream(mSource);
                 OutputStream out = resolver.openOutputStream(mDestination)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return new int[]{0, 0};
        }
        Bundle b = mOptions.getOptionBundle();
        int w = source.getWidth();
        int h = source.getHeight();
        float ratioX = b.getFloat("AspectRatioX");
        float ratioY = b.getFloat("AspectRatioY");
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (w / (float) h > ratio) {
                w = Math.round(h * ratio);
            } else {
                h = Math.round(w / ratio);
            }
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        int maxW = b.getInt("MaxSizeX");
        int maxH = b.getInt("MaxSizeY");
        if (maxW > 0 && maxH > 0 && (w > maxW || h > maxH)) {
            float scale = Math.min(maxW / (float) w, maxH / (float) h);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        Bitmap.CompressFormat format = b.getSerializable("CompressionFormat") instanceof Bitmap.CompressFormat
                ? (Bitmap.CompressFormat) b.getSerializable("CompressionFormat") : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = resolver.openOutputStream(mDestination)) {
            result.compress(format, b.getInt("CompressionQuality", 90), out);
        }
        return new int[]{result.getWidth(), result.getHeight()};
    }

    /** The crop settings; only ratio, max size, format and quality are used here, the rest style the absent screen. */
    public static class Options {
        private final Bundle mOptionBundle = new Bundle();

        private Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) { mOptionBundle.putSerializable("CompressionFormat", format); }

        public void setCompressionQuality(int quality) { mOptionBundle.putInt("CompressionQuality", quality); }

        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat("AspectRatioX", x);
            mOptionBundle.putFloat("AspectRatioY", y);
        }

        public void useSourceImageAspectRatio() {
            mOptionBundle.putFloat("AspectRatioX", 0);
            mOptionBundle.putFloat("AspectRatioY", 0);
        }

        public void withMaxResultSize(int width, int height) {
            mOptionBundle.putInt("MaxSizeX", width);
            mOptionBundle.putInt("MaxSizeY", height);
        }

        public void setCropOutputPathDir(String dir) { mOptionBundle.putString("OutputDir", dir); }

        public void setCropOutputFileName(String fileName) { mOptionBundle.putString("OutputFileName", fileName); }

        public void isForbidSkipMultipleCrop(boolean forbid) { mOptionBundle.putBoolean("ForbidSkipCrop", forbid); }

        public void isUseCustomLoaderBitmap(boolean use) { mOptionBundle.putBoolean("CustomLoaderBitmap", use); }

        public void isCropDragSmoothToCenter(boolean smooth) { mOptionBundle.putBoolean("DragSmoothToCenter", smooth); }

        public void isForbidCropGifWebp(boolean forbid) { mOptionBundle.putBoolean("ForbidCropGifWebp", forbid); }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAll) {
            mOptionBundle.putIntArray("AllowedGestures", new int[]{tabScale, tabRotate, tabAll});
        }

        public void setMaxScaleMultiplier(float multiplier) { mOptionBundle.putFloat("MaxScaleMultiplier", multiplier); }

        public void setImageToCropBoundsAnimDuration(int duration) { mOptionBundle.putInt("AnimDuration", duration); }

        public void setMaxBitmapSize(int size) { mOptionBundle.putInt("MaxBitmapSize", size); }

        public void setDimmedLayerColor(int color) { mOptionBundle.putInt("DimmedLayerColor", color); }

        public void setCircleStrokeColor(int color) { mOptionBundle.putInt("CircleStrokeColor", color); }

        public void setCircleDimmedLayer(boolean isCircle) { mOptionBundle.putBoolean("CircleDimmedLayer", isCircle); }

        public void setShowCropFrame(boolean show) { mOptionBundle.putBoolean("ShowCropFrame", show); }

        public void setCropFrameColor(int color) { mOptionBundle.putInt("CropFrameColor", color); }

        public void setCropFrameStrokeWidth(int width) { mOptionBundle.putInt("CropFrameStrokeWidth", width); }

        public void setShowCropGrid(boolean show) { mOptionBundle.putBoolean("ShowCropGrid", show); }

        public void setCropGridRowCount(int count) { mOptionBundle.putInt("CropGridRowCount", count); }

        public void setCropGridColumnCount(int count) { mOptionBundle.putInt("CropGridColumnCount", count); }

        public void setCropGridColor(int color) { mOptionBundle.putInt("CropGridColor", color); }

        public void setCropGridStrokeWidth(int width) { mOptionBundle.putInt("CropGridStrokeWidth", width); }

        public void setCircleStrokeWidth(int width) { mOptionBundle.putInt("CircleStrokeWidth", width); }

        public void setCropGalleryBarBackgroundResources(int resId) { mOptionBundle.putInt("GalleryBarBackground", resId); }

        public void setToolbarColor(int color) { mOptionBundle.putInt("ToolbarColor", color); }

        public void setStatusBarColor(int color) { mOptionBundle.putInt("StatusBarColor", color); }

        public void isDarkStatusBarBlack(boolean black) { mOptionBundle.putBoolean("DarkStatusBarBlack", black); }

        public void isDragCropImages(boolean drag) { mOptionBundle.putBoolean("DragCropImages", drag); }

        public void setActiveControlsWidgetColor(int color) { mOptionBundle.putInt("ActiveControlsWidgetColor", color); }

        public void setToolbarWidgetColor(int color) { mOptionBundle.putInt("ToolbarWidgetColor", color); }

        public void setToolbarTitle(String title) { mOptionBundle.putString("ToolbarTitle", title); }

        public void setToolbarTitleSize(int size) { mOptionBundle.putInt("ToolbarTitleSize", size); }

        public void setToolbarCancelDrawable(int resId) { mOptionBundle.putInt("ToolbarCancelDrawable", resId); }

        public void setToolbarCropDrawable(int resId) { mOptionBundle.putInt("ToolbarCropDrawable", resId); }

        public void setLogoColor(int color) { mOptionBundle.putInt("LogoColor", color); }

        public void setHideBottomControls(boolean hide) { mOptionBundle.putBoolean("HideBottomControls", hide); }

        public void setFreeStyleCropEnabled(boolean enabled) { mOptionBundle.putBoolean("FreeStyleCrop", enabled); }

        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatios) {
            // Only the default ratio is applied; uCrop also offers the others as choices on its
            // screen.
            if (aspectRatios != null && selectedByDefault >= 0 && selectedByDefault < aspectRatios.length) {
                withAspectRatio(aspectRatios[selectedByDefault].getAspectRatioX(), aspectRatios[selectedByDefault].getAspectRatioY());
            }
        }

        public void setSkipCropMimeType(String... mimeTypes) { mOptionBundle.putStringArray("SkipCropMimeType", mimeTypes); }

        public void setRootViewBackgroundColor(int color) { mOptionBundle.putInt("RootViewBackgroundColor", color); }

        public void setMultipleCropAspectRatio(AspectRatio... aspectRatios) {
            if (aspectRatios != null && aspectRatios.length > 0) {
                withAspectRatio(aspectRatios[0].getAspectRatioX(), aspectRatios[0].getAspectRatioY());
            }
        }
    }
}

/*
 * Implements PictureSelector's ImageEngine with Glide, as one shared instance handed out by
 * createGlideEngine. Every method first checks the context with ActivityCompatHelper and returns
 * quietly if it is rejected, and the load methods then skip empty URLs. Network URLs are wrapped
 * by AppBizUtils.getHeaderGlideUrl, while other strings reach Glide unchanged. The four load
 * methods differ only in sizing, cropping and placeholder, and pause/resume forward to Glide's
 * request manager for the context.
 */
package com.fennedex.android.common.thirdparty.pictureselector;

import android.content.Context;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.AppBizUtils;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Only http and https strings become the wrapped model; local paths and content
            // strings stay plain strings. An empty url leaves the ImageView untouched, so whatever
            // it showed before stays.
            Object model = URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url;
            Glide.with(context).load(model).into(imageView);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Object model = URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url;
            // Caps the decode size at maxWidth by maxHeight instead of the view's measured size.
            Glide.with(context).load(model).override(maxWidth, maxHeight).into(imageView);
        }
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Object model = URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url;
            // Requests 180x180, and sizeMultiplier 0.5 halves that, so the bitmap comes out about
            // 90x90. CenterCrop runs before RoundedCorners(8), so the corners are rounded on the
            // already-square crop.
            Glide.with(context)
                    .asBitmap()
                    .load(model)
                    .override(180, 180)
                    .sizeMultiplier(0.5f)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(imageView);
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Object model = URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url;
            // Grid cells load at a fixed 200x200, center-cropped, with the placeholder shown until
            // the load finishes.
            Glide.with(context).load(model).override(200, 200).centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }


    // ~ static inner class  =======================================================================

    /**
     * 单例
     */
    private final static class InstanceHolder {
        /**
         * Holder idiom: the JVM creates the instance once, lazily, on first access to
         * InstanceHolder, with no explicit locking.
         */
        static final GlideEngine instance = new GlideEngine();
    }

    /**
     * 单例
     */
    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    /**
     * The private constructor makes createGlideEngine the only way to get an instance.
     */
    private GlideEngine() {
    }

}

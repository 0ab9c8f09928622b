/*
 * Static helpers that load an image URL into a view with Glide, each with its own shape: none, 9
 * dp rounded corners, 40 px rounded corners, a circle crop or a view background. Except
 * loadBigImage, every loader skips null or empty URLs. All Glide loaders route http and https URLs
 * through AppBizUtils.getHeaderGlideUrl before loading. A visibility helper maps a boolean to
 * VISIBLE or GONE.
 */
package com.fennedex.android.common.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennedex.android.common.R;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.common.utils.DensityUtils;

public class CommonBindingAdapters {

    public static void loadAvatar(ImageView view, String url) {
        // Hands the whole request to ImageLoaderKit, with none of the empty check or URL wrapping
        // done below.
        ImageLoaderKit.loadAvatar(view, url);
    }

    public static void loadNoRoundImage(ImageView view, String url) {
        // A null or empty URL starts no request, so the view keeps whatever it already showed.
        if (!TextUtils.isEmpty(url)) {
            // Only network URLs are wrapped by getHeaderGlideUrl; local paths and other strings go
            // to Glide unchanged.
            Glide.with(view.getContext())
                    .load(URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url)
                    .into(view);
        }
    }

    public static void loadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            // The corner radius is 9 dp converted to pixels for this view's context, so the
            // rounding looks the same on every screen density.
            Glide.with(view.getContext())
                    .load(URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(view.getContext(), 9.0F))))
                    .into(view);
        }
    }

    public static void loadBgImage(ViewGroup viewGroup, String url) {
        // Loads as a Bitmap into a custom target because a ViewGroup has no image source, only a
        // background.
        if (!TextUtils.isEmpty(url)) {
            // 使用Glide加载图片
            Glide.with(viewGroup.getContext())
                    .asBitmap()
                    .load(URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // 将图片设置为背景
                            BitmapDrawable bgImage = new BitmapDrawable(resource);
                            // Only a successful load reaches this callback, so a failed load
                            // leaves the old background in place.
                            viewGroup.setBackground(bgImage);
                        }
                    });
        }
    }

    public static void loadWrapImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                    .into(view);
        }
    }


    public static void loadCircleImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(view);
        }
    }

    public static void setVisibility(View view, boolean visible) {
        // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void loadBigImage(ImageView imageView, String url) {
        // The same default drawable serves as placeholder, fallback and error image.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.common_default_image)
                .fallback(R.drawable.common_default_image)
                .error(R.drawable.common_default_image);
        // There is no empty check here: a null URL fails isNetworkUrl and reaches Glide as a null
        // model, which shows the fallback drawable.
        Glide.with(imageView.getContext())
                .load(URLUtil.isNetworkUrl(url) ? AppBizUtils.getHeaderGlideUrl(url) : url)
                .apply(options)
                .into(imageView);
    }

}

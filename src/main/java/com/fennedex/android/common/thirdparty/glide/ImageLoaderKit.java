/*
 * Loads images into ImageView widgets through Glide, and also fetches one square bitmap for
 * notifications without a view. Each view-bound loader defers its request with imageView.post, so
 * it runs on the UI thread after the current message. At that later moment, the loader skips the
 * request if isViewDestroyed reports that the hosting Activity is finishing or destroyed. The
 * notification fetch waits on Glide's future for up to a caller-given timeout, and returns null on
 * empty input or on any failure.
 */
package com.fennedex.android.common.thirdparty.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fennedex.android.common.R;
import com.fennedex.android.common.utils.image.BlurCenterCorp;

import java.util.concurrent.TimeUnit;

public class ImageLoaderKit {

    public static void loadImage(ImageView imageView, int resId) {
        // The destroyed check runs inside the posted task rather than before posting, so an
        // Activity that finishes while the task is queued is still caught.
        imageView.post(() -> {
            if (isViewDestroyed(imageView)) return;
            Glide.with(imageView.getContext()).asBitmap().load(resId).into(imageView);
        });
    }

    public static void loadImage(ImageView imageView, String url) {
        imageView.post(() -> {
            if (isViewDestroyed(imageView)) return;
            Glide.with(imageView.getContext()).asBitmap().load(url).into(imageView);
        });
    }

    public static void loadGif(ImageView imageView, int resId) {
        imageView.post(() -> {
            if (isViewDestroyed(imageView)) return;
            Glide.with(imageView.getContext()).asGif().load(resId).into(imageView);
        });
    }

    @Deprecated
    public static void loadAvatar(ImageView imageView, String url) {
        // A null or empty url falls back to the bundled default avatar. Both branches show the
        // failure drawable if the load fails.
        if (!TextUtils.isEmpty(url)) {
            imageView.post(() -> {
                if (isViewDestroyed(imageView)) return;
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(url)
                        .error(R.drawable.common_ic_img_failed)
                        .into(new BitmapImageViewTarget(imageView));
            });
        } else {
            imageView.post(() -> {
                if (isViewDestroyed(imageView)) return;
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(R.drawable.avatar_default)
                        .error(R.drawable.common_ic_img_failed)
                        .into(new BitmapImageViewTarget(imageView));
            });
        }
    }

    /**
     * 获取系统通知栏的bitmap
     */
    public static Bitmap getNotificationBitmapFromCache(Context context, String avatar, long timeout) {
        if (TextUtils.isEmpty(avatar)) return null;
        // getDimension returns pixels as a float and the cast truncates, so 63.75 becomes 63.
        // override then forces a size-by-size bitmap after centerCrop.
        int size = (int) context.getResources().getDimension(R.dimen.common_avatar_notification_size);
        try {
            // submit().get blocks the calling thread for up to timeout milliseconds. Glide rejects
            // this blocking get on the main thread.
            return Glide.with(context)
                    .asBitmap()
                    .load(avatar)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .override(size, size))
                    .submit()
                    .get(timeout, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // A timeout, an interruption or a load failure all end here and yield null, so callers
            // must handle a missing bitmap.
            e.printStackTrace();
            return null;
        }
    }

    /**
     *  加载高斯模糊并且centercrop的图片
     */
    public static void loadBlurCenterCrop(ImageView imageView, String url, int radius, int sampling) {
        imageView.post(() -> {
            if (isViewDestroyed(imageView)) return;
            // radius and sampling are passed unchanged to BlurCenterCorp, whose code decides what
            // values are accepted.
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(url)
                    .transform(new BlurCenterCorp(radius, sampling))
                    .into(imageView);
        });
    }

    /**
     * Only an Activity context can be judged. Any other context, including the application or a
     * wrapper around an Activity, returns false, so the load goes ahead.
     */
    private static boolean isViewDestroyed(ImageView imageView) {
        Context context = imageView.getContext();

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }

        return false;
    }

}

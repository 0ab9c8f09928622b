/*
 * A video player that shows a cover before playback. Every constructor calls initCover, which
 * creates one center-cropped ImageView and registers it as the player's thumbnail view.
 * loadCoverImage later loads an image into that same view.
 */
package com.fennedex.android.common.thirdparty.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面图的默认播放器，播放前显示封面
 */
public class SimpleCoverVideo extends StandardGSYVideoPlayer {

    /**
     * Created in initCover, so it is set before any public method can run.
     */
    private ImageView mCoverImage;

    public SimpleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initCover(context);
    }

    public SimpleCoverVideo(Context context) {
        super(context);
        initCover(context);
    }

    public SimpleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
    }

    /**
     * 加载封面图，加载中和失败时显示 defaultRes
     */
    public void loadCoverImage(String url, int defaultRes) {
        // Glide is given the application context, so the request is not tied to an activity's
        // lifecycle. The same defaultRes serves as both placeholder and error image.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .centerCrop()
                .into(mCoverImage);
    }
}

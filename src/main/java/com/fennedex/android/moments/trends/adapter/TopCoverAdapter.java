/*
 * Shows a post's images at the top of a page. A post with one image uses the separate ImageView
 * and hides the pager; a post with two or more gets one ImageView per image, paged through this
 * PagerAdapter. The constructor starts every Glide load at once. Each finished load updates a
 * shared count and a running pager height, which fits the tallest image scaled to screen width and
 * is clamped between 360dp and the screen height minus the showView heights and 60dp. Tapping an
 * image builds a preview list from imageUrls and opens it at the tapped index. A post with no
 * images loads nothing, and getCount stays zero.
 */
package com.fennedex.android.moments.trends.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.utils.RouterUtils;

import java.util.ArrayList;
import java.util.List;

public class TopCoverAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * One view per image in multi-image mode, indexed by pager position; it stays empty for a
     * single image.
     */
    private List<View> imageViews;

    /**
     * Kept in the same order as imageViews so that one position indexes both; loadSingleImage
     * replaces it with a one-entry list.
     */
    private List<String> imageUrls;

    private PostBean mPost;

    /**
     * Counts finished loads, whether they succeeded or failed.
     */
    private int mReadyCount;

    /**
     * Pager height in pixels, starting at 0 and recomputed as each bitmap arrives.
     */
    private int mPagerHeight;

    private float mPhoneWidth;
    private float mPhoneHeight;
    /**
     * Upper limit for the pager height. It starts at the screen height and is reduced on the first
     * successful load.
     */
    private float mMaxHeight;

    /**
     * @param context       上下文
     * @param post          数据
     * @param progressBar   加载进度条
     * @param viewPager     viewPager
     * @param singleImage   单张imageView
     * @param showView      相对于底部的与进度条相同位置的view
     *                      例如动作交互按钮
     */
    public TopCoverAdapter(Context context
            , PostBean post
            , ProgressBar progressBar
            , ViewPager viewPager
            , ImageView singleImage
            , View...showView) {
        mContext = context;
        mPost = post;
        imageViews = new ArrayList<>();
        imageUrls = new ArrayList<>();
        mReadyCount = 0;
        mPhoneWidth = AppUtils.getScreenWidth(context);
        mPhoneHeight = AppUtils.getScreenHeight(context);
        mMaxHeight = mPhoneHeight;
        // With no images the method returns before changing any visibility, so the pager has no
        // pages.
        if (mPost.getImages() == null
                || mPost.getImages().isEmpty())
            return;
        if (mPost.getImages().size() == 1) {
            viewPager.setVisibility(View.GONE);
            singleImage.setVisibility(View.VISIBLE);
            loadSingleImage(context, singleImage, mPost.getImages().get(0).getB(), progressBar);
        } else {
            singleImage.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            for (int i = 0; i < mPost.getImages().size(); i++) {
                PostBean.ImageVO url = mPost.getImages().get(i);
                ImageView imageView = new ImageView(context);
                // Center-crop lets each page fill the pager whatever height is finally chosen.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(Color.WHITE);
                // Every load starts here, before the pager asks for a page, so the height can
                // account for all images.
                Glide.with(context)
                        .asBitmap()
                        .load(url.getB())   //加载图片
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);
                                mReadyCount++;
                                // setResource below is empty, so the base target does not show the
                                // bitmap; it is set on the view here.
                                getView().setImageBitmap(resource);
                                // This runs only while the limit still equals the screen height,
                                // so in practice it subtracts once. For example, screen height
                                // 2000, one showView 150 high and 60dp at density 3 (180px) give
                                // 1670. A showView that has not been laid out yet reports height
                                // 0.
                                if (mMaxHeight == mPhoneHeight) {
                                    if (showView != null
                                            && showView.length > 0) {
                                        for (int i = 0; i < showView.length; i++) {
                                            mMaxHeight = mMaxHeight - showView[i].getHeight();
                                        }
                                        mMaxHeight = mMaxHeight - AppUtils.dip2px(context, 60);
                                    }
                                }
                                float bitmapWidth = resource.getWidth();
                                float bitmapHeight = resource.getHeight();
                                // For example, screen width 1080 and a 720x960 bitmap give scale
                                // 1.5 and height 1440. That replaces a smaller running height,
                                // passes the 360dp floor (1080px at density 3) and stays under a
                                // 1670 cap.
                                float scaleWidth = mPhoneWidth/bitmapWidth ;
                                float validateHeight = scaleWidth * bitmapHeight;
                                if (mPagerHeight < validateHeight)
                                    mPagerHeight =(int) validateHeight;
                                mPagerHeight = Math.max(mPagerHeight, AppUtils.dip2px(context, 360));
                                mPagerHeight = (int) Math.min(mPagerHeight, mMaxHeight);
                                if (mReadyCount != mPost.getImages().size()
                                        && mReadyCount == 0) {
                                    if (progressBar != null
                                            && progressBar.getVisibility() != View.VISIBLE) {
                                        progressBar.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }
                                // After a load finishes, the bar is hidden and the current height
                                // is applied to the pager.
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                                // The guard skips resizing while no image has produced a height,
                                // for example when the first callback is a failure.
                                if (mPagerHeight > 0) {
                                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                                    layoutParams.height = mPagerHeight;
                                    viewPager.setLayoutParams(layoutParams);
                                }
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                // The bar appears only while no load has finished yet.
                                if (mReadyCount != mPost.getImages().size()
                                        &&  mReadyCount == 0) {
                                    if (progressBar != null
                                            && progressBar.getVisibility() != View.VISIBLE)
                                        progressBar.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // A failure counts as finished so the bar can be hidden, but it
                                // adds nothing to the height.
                                mReadyCount++;
                                if (mReadyCount != mPost.getImages().size()
                                        &&  mReadyCount == 0) {
                                    if (progressBar != null
                                            && progressBar.getVisibility() != View.VISIBLE) {
                                        progressBar.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                                if (mPagerHeight > 0) {
                                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                                    layoutParams.height = mPagerHeight;
                                    viewPager.setLayoutParams(layoutParams);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                super.onLoadCleared(placeholder);
                            }

                            // Left empty so the base target never writes to the view; only
                            // onResourceReady sets the bitmap.
                            @Override
                            protected void setResource(@Nullable Bitmap resource) {

                            }
                        });
                // The view and its URL are appended together, which keeps the two lists aligned by
                // index.
                imageViews.add(imageView);
                imageUrls.add(url.getB());
            }
        }
    }

    /**
     * Single-image path: the bitmap is shown at its full scaled height with no 360dp floor or
     * screen cap, and a tap opens the preview at index 0.
     */
    private void loadSingleImage(Context context, ImageView imageView, String url, ProgressBar progressBar) {
        imageUrls = new ArrayList<>();
        imageUrls.add(url);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<IntentImageVideoBean> list = new ArrayList<>();
                imageUrls.forEach(item -> {
                    IntentImageVideoBean data = new IntentImageVideoBean();
                    data.setId(mPost.getId());
                    data.setUid(mPost.getUid());
                    data.setLike(mPost.isLike());
                    data.setLikes(mPost.getLikes());
                    // When the post has a video, the entry points at the video url; otherwise it
                    // uses the captured url, not the loop item; for the single list entry these
                    // are the same.
                    if (mPost.getVideo() != null) {
                        data.setUrl(mPost.getVideo().getVideo());
                    } else {
                        data.setUrl(url);
                    }
                    //显示发表时间
                    data.setTitle(mPost.getCreatedTime());
                    data.setContent(mPost.getText());
                    data.setVideo(mPost.getVideo() != null);
                    list.add(data);
                });
                // The list has exactly one entry, so index 0 is the only start.
                RouterUtils.startPagePreviewImageVideo(mContext, list, 0, false, false);
            }
        });
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        getView().setImageBitmap(resource);
                        float bitmapWidth = resource.getWidth();
                        float bitmapHeight = resource.getHeight();
                        // For example, a 1000x500 bitmap on a 1080-wide screen gives scale 1.08
                        // and a height of 540.
                        float scaleWidth = mPhoneWidth/bitmapWidth ;
                        float validateHeight = scaleWidth * bitmapHeight;
                        progressBar.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = (int)validateHeight;
                        imageView.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {

                    }
                });
    }

    @Override
    public int getCount() {
        // This is zero in single-image mode, because that path never fills imageViews.
        return imageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns the prebuilt view, whose Glide load already started in the constructor;
        // MATCH_PARENT lets the pager's computed height govern it.
        View view = imageViews.get(position);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<IntentImageVideoBean> list = new ArrayList<>();
                // Each URL becomes one entry with the same post metadata. When the post has a
                // video, every entry's URL is the video URL. Entry order matches page order, so
                // the preview opens on the tapped image.
                imageUrls.forEach(item -> {
                    IntentImageVideoBean data = new IntentImageVideoBean();
                    data.setId(mPost.getId());
                    data.setUid(mPost.getUid());
                    data.setLike(mPost.isLike());
                    data.setLikes(mPost.getLikes());
                    if (mPost.getVideo() != null) {
                        data.setUrl(mPost.getVideo().getVideo());
                    } else {
                        data.setUrl(item);
                    }
                    //显示发表时间
                    data.setTitle(mPost.getCreatedTime());
                    data.setContent(mPost.getText());
                    data.setVideo(mPost.getVideo() != null);
                    list.add(data);
                });
                RouterUtils.startPagePreviewImageVideo(mContext, list, position, false, false);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed from the container but stays in imageViews, so a later
        // instantiateItem reuses it along with its bitmap.
        container.removeView(imageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison matches.
        return view == object;
    }
}

/*
 * Builds the header image area of a trends detail screen from a list of images. An empty or null
 * list leaves the adapter with no pages. A single image hides the pager and loads its thumbnail
 * into singleImage, sized by the screen-width aspect ratio. Several images each get an ImageView
 * that loads its thumbnail through Glide. Each finished load can grow the shared pager height
 * toward the tallest scaled image, kept between 360dp and a cap of screen height minus the
 * showView heights minus 60dp. Pages are the prebuilt views, and tapping a page opens the picture
 * browser on the list of big-image URLs at that page's index.
 */
package com.fennedex.discover.trends.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennedex.base.utils.AppUtils;
import com.fennedex.discover.trends.bean.TrendsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class TopCoverAdapter extends PagerAdapter {

    /**
     * mReadyCount counts thumbnail loads that have finished, whether they succeeded or failed. It
     * is shared by every page's Glide target.
     */
    private int mReadyCount;
    private float mPhoneHeight, mPhoneWidth;
    private Context mContext;
    private List<View> imageViews;
    private List<String> imageUrls;
    /**
     * mMaxHeight starts equal to the screen height and is reduced once, on the first ready bitmap,
     * to the room left under the pager.
     */
    private float mMaxHeight;
    /**
     * mPagerHeight is the running pager height shared by all page loads, starting at 0.
     */
    private int mPagerHeight;


    /**
     * @param showView 在viewPager下面的所有view
     */
    public TopCoverAdapter(final Context context,
                           final List<TrendsDetailBean.Images> imgs,
                           final ProgressBar progressBar,
                           final ViewPager pager,
                           final ImageView singleImage,
                           final View... showView) {
        mContext = context;
        imageViews = new ArrayList<>();
        imageUrls = new ArrayList<>();
        mReadyCount = 0;
        mPhoneWidth = AppUtils.getScreenWidth(context);
        mPhoneHeight = AppUtils.getScreenHeidth(context);

        // The equality test in onResourceReady relies on this starting value, so the showView
        // heights are subtracted only once.
        mMaxHeight = mPhoneHeight;

        // With no images, nothing is added to imageViews, so getCount returns 0.
        if (imgs == null || imgs.isEmpty()) {
            return;
        }
        if (imgs.size() == 1) {
            pager.setVisibility(View.GONE);
            singleImage.setVisibility(View.VISIBLE);
            // The single-image path uses the thumbnail URL for both display and browsing, and adds
            // no pages.
            loadSingleImage(context, singleImage, imgs.get(0).getThumbnail(),progressBar);
            return;
        }
        singleImage.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);

        // Each view and its big-image URL are added at the same index, so a page's position
        // selects the matching URL in the browser.
        for (int i = 0; i < imgs.size(); i++) {
            TrendsDetailBean.Images images = imgs.get(i);
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xffffffff);
            Glide.with(context)
                    .asBitmap()
                    .load(images.getThumbnail())
                    .into(new BitmapImageViewTarget(imageView) {
                        // Left empty so the bitmap is shown only through the explicit
                        // setImageBitmap call in onResourceReady.
                        @Override
                        protected void setResource(Bitmap resource) {
                        }
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            super.onResourceReady(bitmap, transition);
                            mReadyCount++;
                            imageView.setImageBitmap(bitmap);
                            // The showView heights are read when the first bitmap arrives, after
                            // layout has measured them. For example, a 2000px screen with views of
                            // 300px and 100px, and 60dp equal to 180px at 3x density, gives a cap
                            // of 1420.
                            if (mMaxHeight == mPhoneHeight && showView != null && showView.length > 0) {
                                for (int i = 0; i < showView.length; i++) {
                                    mMaxHeight -= showView[i].getHeight();
                                }
                                mMaxHeight -= AppUtils.dip2px(context,60);
                            }
                            int imageWidth = bitmap.getWidth();
                            int imageHeight = bitmap.getHeight();
                            // Float math scales the bitmap to the screen width. For example, at a
                            // width of 1080, a 540x720 bitmap gives 1440. That is at least 360dp
                            // (1080px at 3x density), so the 1420 cap applies and the pager height
                            // becomes 1420.
                            float newHeight = mPhoneWidth / imageWidth * imageHeight;
                            if (mPagerHeight < newHeight) {
                                mPagerHeight = (int) newHeight;
                            }
                            mPagerHeight = Math.max(mPagerHeight, AppUtils.dip2px(context, 360));
                            mPagerHeight = (int) Math.min(mPagerHeight, mMaxHeight);

                            if((mReadyCount==0 && imgs.size()>0) && progressBar!=null && progressBar.getVisibility()!=View.VISIBLE) {
                                progressBar.setVisibility(View.VISIBLE);
                                return;
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // The pager's height is rewritten after each load, so it settles on
                            // the largest clamped value among the images loaded so far.
                            if (mPagerHeight > 0) {
                                ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                                layoutParams.height = (int) mPagerHeight;
                                pager.setLayoutParams(layoutParams);
                            }
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            // The progress bar is shown only while no load has finished yet.
                            if((mReadyCount==0 && imgs.size()>0)&& progressBar!=null && progressBar.getVisibility()!=View.VISIBLE){
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load still counts as finished, and the pager takes the
                            // height built from the images that did load.
                            mReadyCount++;
                            if((mReadyCount==0 && imgs.size()>0)&& progressBar!=null  && progressBar.getVisibility()!=View.VISIBLE){
                                progressBar.setVisibility(View.VISIBLE);
                                return;
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (mPagerHeight > 0) {
                                ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                                layoutParams.height = (int) mPagerHeight;
                                pager.setLayoutParams(layoutParams);
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            super.onLoadCleared(placeholder);

                        }
                    });

            imageViews.add(imageView);
            imageUrls.add(images.getBigImg());
        }
    }

    /**
     * Replaces imageUrls with a one-item list, so a tap browses just this image at index 0. The
     * height is scaled to the screen width. For example, an 800x600 bitmap on a 1080px-wide screen
     * gets a height of 810.
     */
    private void loadSingleImage(final Context context, final ImageView imageView, String thumbnail, final ProgressBar progressBar) {
        imageUrls= new ArrayList<>();
        imageUrls.add(thumbnail);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startBrowsePicture(mContext, imageUrls,false,0);
            }
        });
        Glide.with(context)
                .asBitmap()
                .load(thumbnail)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {

                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        super.onResourceReady(bitmap, transition);
                        imageView.setImageBitmap(bitmap);
                        int imageWidth = bitmap.getWidth();
                        int imageHeight = bitmap.getHeight();
                        float newHeight = mPhoneWidth / imageWidth * imageHeight;
                        progressBar.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = (int) newHeight;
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
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                    }
                });
    }

    @Override
    public int getCount() {
        // The count is 0 in the single-image path, because that path adds no views.
        return imageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Pages are never inflated here. The prebuilt view for the position is attached and also
        // returned as its key. The tap listener is set on every attach with this position.
        View view = imageViews.get(position);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.startBrowsePicture(mContext,imageUrls,false,position);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached, and it stays in imageViews with its bitmap, so paging back
        // re-attaches it without loading again.
        container.removeView(imageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}

/*
 * Shows an image post's detail. setDetail builds a pager adapter from the loaded post, then sets
 * up a dot indicator and the starting look of the title bar, depending on whether the single-image
 * view is hidden. As the page scrolls, onScrollChange keeps the title bar transparent over the
 * header image, fades it to white across the last title-bar height of the image, and turns it
 * solid white with user info once the image is passed. setTitle is the shared helper that puts the
 * bar into a fixed transparent or white state and clears any partial fade.
 */
package com.fennedex.discover.trends;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.fennedex.android.common.views.CircleNavigator;
import com.fennedex.android.moments.databinding.DiscoverFragmentTrendsImageBinding;
import com.fennedex.android.moments.trends.adapter.TopCoverAdapter;
import com.fennedex.discover.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class ImageTrendsFragment extends BaseTrendsFragment<DiscoverFragmentTrendsImageBinding, TrendsDetailViewModel> {

    /**
     * Built in setDetail; onScrollChange checks it for null because it stays null until setDetail
     * has run.
     */
    private TopCoverAdapter mAdapter;

    public int getLayoutId() {
        return R.layout.discover_fragment_trends_image;
    }

    protected TrendsDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(TrendsDetailViewModel.class);
    }

    protected void setDetail() {
        super.setDetail();

        // The branch below reads imageSingle's visibility as it stands after this adapter has been
        // attached.
        viewDataBinding.imagePager.setAdapter(mAdapter = new TopCoverAdapter(getContext(),
                mDetail,
                viewDataBinding.trendsLoading,
                viewDataBinding.imagePager,
                viewDataBinding.imageSingle,
                mAvatarView,
                mCommentBottomView));

        if (viewDataBinding.imageSingle.getVisibility() == View.GONE) {
            // Keeps every page alive, so with 5 images all 5 stay loaded and swiping never reloads
            // one; a large count keeps that many page views in memory.
            viewDataBinding.imagePager.setOffscreenPageLimit(mAdapter.getCount());
            setIndicator();

            // With images, the bar starts transparent over the pager and the extra titles are
            // hidden; with none, the title above the detail shows and the bar starts white.
            if (mAdapter.getCount() > 0) {
                if (mTitleTextView != null) {
                    mTitleTextView.setVisibility(View.GONE);
                }
                viewDataBinding.titleAboveDetail.setVisibility(View.GONE);
                setTitle(true, false);
            } else {
                if (mTitleTextView != null) {
                    mTitleTextView.setVisibility(View.VISIBLE);
                }
                viewDataBinding.titleAboveDetail.setVisibility(View.VISIBLE);
                mTitleUserInfoView.setVisibility(View.VISIBLE);
                setTitle(false, false);
            }
            // Only one image in total
        } else {
            // Single-image layout: the bar also starts transparent over the image.
            mTitleTextView.setVisibility(View.GONE);
            viewDataBinding.titleAboveDetail.setVisibility(View.GONE);
            setTitle(true, false);
        }
    }

    /**
     * Adds one circle per page only when there are at least two pages; tapping a circle jumps the
     * pager to that page, and ViewPagerHelper keeps the selected circle in step with swipes.
     */
    private void setIndicator() {
        if (mAdapter.getCount() > 1) {
            CircleNavigator navigator = new CircleNavigator(getContext());
            navigator.setCircleCount(mAdapter.getCount());
            navigator.setFollowTouch(true);
            navigator.setCircleNormalColor(getContext().getResources().getColor(R.color.common_gray_1e000000));
            navigator.setCircleSelectedColor(getContext().getResources().getColor(R.color.common_red_ff1f63));

            navigator.setCircleClickListener(index -> viewDataBinding.imagePager.setCurrentItem(index));

            viewDataBinding.imagePagerIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(viewDataBinding.imagePagerIndicator, viewDataBinding.imagePager);

        } else {
            // With one page or none, the indicator, pager and loading view are all hidden.
            viewDataBinding.imagePagerIndicator.setVisibility(View.GONE);
            viewDataBinding.imagePager.setVisibility(View.GONE);
            viewDataBinding.trendsLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Fade level of the title bar, 0 at the start of the fade zone and 1 at its end; it is written
     * only in onScrollChange.
     */
    private float mTitleAlpha;

    /**
     * The same three-zone rule runs against the pager's height when the pager is visible, and
     * against the single image's height otherwise.
     */
    protected void onScrollChange(NestedScrollView v, int scrollY, int oldScrollY) {
        super.onScrollChange(v, scrollY, oldScrollY);

        // Logs the raw fade ratio, the same formula as the alpha below without the "1 -".
        Log.d(mFragmentTag, "onScrollChange:" + scrollY + ", " + oldScrollY + ", " + viewDataBinding.imagePager.getHeight() + ", " + mTitleView.getHeight() + ", " + (float) (viewDataBinding.imagePager.getHeight() - scrollY - mTitleView.getHeight()) / mTitleView.getHeight());
        if (viewDataBinding.imagePager.getVisibility() == View.VISIBLE) {
            if (mAdapter != null && mAdapter.getCount() > 0) {

                // header已经滑动过去
                if (scrollY >= viewDataBinding.imagePager.getHeight() - mTitleView.getHeight()) {
                    // Fully past the header: white bar, black back arrow and user info shown.
                    setTitle(false, true);
                } else if (scrollY >= viewDataBinding.imagePager.getHeight() - mTitleView.getHeight() * 2) {
                    // Example: pager 800 px, title 100 px. Scroll 600 gives 1 - (800-600-100)/100
                    // = 0, and scroll 650 gives 0.5. From 700 the branch above takes over, so the
                    // fade spans exactly one title height.
                    mTitleAlpha = 1 - ((float) (viewDataBinding.imagePager.getHeight() - scrollY - mTitleView.getHeight()) / (float) mTitleView.getHeight());

                    mTitleView.setBackgroundColor(getResources().getColor(R.color.common_color_white));
                    mTitleView.setAlpha(mTitleAlpha);

                    mBackView.setImageResource(R.mipmap.common_back_black);
                    mBackView.setAlpha(mTitleAlpha);

                    mTitleUserInfoView.setVisibility(View.VISIBLE);
                } else {
                    // Still over the image: transparent bar with a white back arrow.
                    setTitle(true, false);
                }
            }
        } else {
            // header已经滑动过去
            if (scrollY >= viewDataBinding.imageSingle.getHeight() - mTitleView.getHeight()) {
                // Same thresholds, measured against the single image because the pager is not
                // visible.
                setTitle(false, true);
            } else if (scrollY >= viewDataBinding.imageSingle.getHeight() - mTitleView.getHeight() * 2) {
                // Example: image 600 px, title 100 px; scroll 550 gives 1 - (600-550-100)/100 =
                // 0.5.
                mTitleAlpha = 1 - ((float) (viewDataBinding.imageSingle.getHeight() - scrollY - mTitleView.getHeight()) / (float) mTitleView.getHeight());

                mTitleView.setBackgroundColor(getResources().getColor(R.color.common_color_white));
                mTitleView.setAlpha(mTitleAlpha);

                mBackView.setImageResource(R.mipmap.common_back_black);
                mBackView.setAlpha(mTitleAlpha);

                mTitleUserInfoView.setVisibility(View.VISIBLE);
            } else {
                setTitle(true, false);
            }
        }

    }

    /**
     * isTransparent picks a clear bar with a white arrow or a white bar with a black arrow, and
     * isWhite only controls the user info. Both alphas return to 1 so a partial fade from
     * onScrollChange does not linger.
     */
    private void setTitle(boolean isTransparent, boolean isWhite) {
        if (isTransparent) {
            mTitleView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mBackView.setImageResource(R.mipmap.common_back_white);
        } else {
            mTitleView.setBackgroundColor(getResources().getColor(R.color.common_color_white));
            mBackView.setImageResource(R.mipmap.common_back_black);
        }

        mTitleView.setAlpha(1);
        mBackView.setAlpha(1);
        mTitleUserInfoView.setVisibility(isWhite ? View.VISIBLE : View.GONE);
    }


    public int getBindingVariable() {
        return 0;
    }

    /**
     * Does nothing: a retry click on this fragment has no effect.
     */
    @Override
    protected void onRetryBtnClick() {

    }
}

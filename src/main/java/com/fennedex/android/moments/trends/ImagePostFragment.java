/*
 * Shows an image post whose cover is either a swipeable pager of images or one single image, and
 * fades the top title bar as the user scrolls past that cover. setDetail builds a TopCoverAdapter
 * from the post and both cover views. It then reads which cover is visible to set up the dot
 * indicator and the starting title style. onScrollChange recomputes the title style on every
 * scroll, and setTitle is the shared step that puts the bar into a fully transparent or fully
 * white state.
 */
package com.fennedex.android.moments.trends;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.fennedex.android.common.views.CircleNavigator;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverFragmentTrendsImageBinding;
import com.fennedex.android.moments.trends.adapter.TopCoverAdapter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Deprecated
public class ImagePostFragment extends BasePostFragment<DiscoverFragmentTrendsImageBinding, PostDetailViewModel> {
    /**
     * Built anew on each setDetail call; null until then, which onScrollChange checks before using
     * it.
     */
    private TopCoverAdapter mAdapter;
    /**
     * Last computed opacity for the title bar, between 0 and 1 inside the fade band of
     * onScrollChange.
     */
    private float mTitleAlpha;

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_trends_image;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected PostDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PostDetailViewModel.class);
    }

    @Override
    protected void onRetryBtnClick() {
    }

    @Override
    protected void setDetail() {
        // Runs base setup before the adapter is given mDetail and the avatar and comment views,
        // which are fields of the base class.
        super.setDetail();
        mAdapter = new TopCoverAdapter(getContext(), mDetail, viewDataBinding.trendsLoading,
                viewDataBinding.imagePager, viewDataBinding.imageSingle, mAvatarView, mCommentBottomView);
        viewDataBinding.imagePager.setAdapter(mAdapter);

        // A gone single-image view means the adapter chose the pager for this post; otherwise one
        // image is shown and the title starts transparent over it.
        if (viewDataBinding.imageSingle.getVisibility() == View.GONE) {
            // Keeps every page alive off-screen so no image is recreated while swiping; with 5
            // images the limit is 5.
            viewDataBinding.imagePager.setOffscreenPageLimit(mAdapter.getCount());
            setIndicator();
            // With at least one image the title floats transparent over the cover; with none, the
            // title above the detail is shown and the bar starts solid white.
            if (mAdapter.getCount() > 0) {
                if (mTitleTextView != null) mTitleTextView.setVisibility(View.GONE);
                viewDataBinding.titleAboveDetail.setVisibility(View.GONE);
                setTitle(true, false);
            } else {
                if (mTitleTextView != null) mTitleTextView.setVisibility(View.VISIBLE);
                viewDataBinding.titleAboveDetail.setVisibility(View.VISIBLE);
                mTitleUserInfoView.setVisibility(View.VISIBLE);
                setTitle(false, false);
            }
        } else {
            mTitleTextView.setVisibility(View.GONE);
            viewDataBinding.titleAboveDetail.setVisibility(View.GONE);
            setTitle(true, false);
        }
    }

    /**
     * Only a post with more than one image gets a dot indicator bound to the pager, where tapping
     * a dot jumps to that page. With 0 or 1 images the indicator, the pager and the loading view
     * are all hidden, so onScrollChange then measures against the single image view instead.
     */
    private void setIndicator() {
        if (mAdapter.getCount() > 1) {
            CircleNavigator mNavigator = new CircleNavigator(getContext());
            mNavigator.setCircleCount(mAdapter.getCount());
            mNavigator.setFollowTouch(true);
            mNavigator.setCircleNormalColor(getContext().getResources().getColor(R.color.common_gray_1e000000));
            mNavigator.setCircleSelectedColor(getContext().getResources().getColor(R.color.common_red_ff1f63));
            mNavigator.setCircleClickListener(position -> viewDataBinding.imagePager.setCurrentItem(position));

            viewDataBinding.imagePagerIndicator.setNavigator(mNavigator);
            ViewPagerHelper.bind(viewDataBinding.imagePagerIndicator, viewDataBinding.imagePager);
        } else {
            viewDataBinding.imagePagerIndicator.setVisibility(View.GONE);
            viewDataBinding.imagePager.setVisibility(View.GONE);
            viewDataBinding.trendsLoading.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onScrollChange(NestedScrollView v, int scrollX, int scrollY) {
        super.onScrollChange(v, scrollX, scrollY);
        Log.d(mFragmentTag, "onScrollChange:" + scrollX + ", " + scrollY + ", " + viewDataBinding.imagePager.getHeight() + ", "
                + mTitleView.getHeight() + ", "
                + (viewDataBinding.imagePager.getHeight() - scrollX - mTitleView.getHeight()) / (float) mTitleView.getHeight());

        // Thresholds come from the visible cover's height h and the title height t. At or past h -
        // t the bar is solid white with user info, between h - 2t and h - t it fades in, and below
        // that it stays transparent. With h = 800 and t = 100, a scrollX of 650 gives alpha 1 -
        // (800 - 650 - 100) / 100 = 0.5.
        if (viewDataBinding.imagePager.getVisibility() == View.VISIBLE) {
            // Without an adapter, or with an empty one, the title is left as it is.
            if (mAdapter != null && mAdapter.getCount() > 0) {
                if (scrollX >= viewDataBinding.imagePager.getHeight() - mTitleView.getHeight()) {
                    setTitle(false, true);
                } else if (scrollX >= viewDataBinding.imagePager.getHeight() - mTitleView.getHeight() * 2) {
                    // Alpha rises linearly from 0 at h - 2t to 1 at h - t. The bar is switched to
                    // white with the dark back icon, so only its opacity changes inside the band.
                    mTitleAlpha = 1 - (viewDataBinding.imagePager.getHeight() - scrollX - mTitleView.getHeight()) / (float) mTitleView.getHeight();
                    mTitleView.setBackgroundColor(getResources().getColor(R.color.common_color_white));
                    mTitleView.setAlpha(mTitleAlpha);
                    mBackView.setImageResource(R.mipmap.common_back_black);
                    mBackView.setAlpha(mTitleAlpha);
                    mTitleUserInfoView.setVisibility(View.VISIBLE);
                } else {
                    setTitle(true, false);
                }
            }
        } else {
            // Same three bands, measured against the single image view's height.
            if (scrollX >= viewDataBinding.imageSingle.getHeight() - mTitleView.getHeight()) {
                setTitle(false, true);
            } else if (scrollX >= viewDataBinding.imageSingle.getHeight() - mTitleView.getHeight() * 2) {
                mTitleAlpha = 1 - (viewDataBinding.imageSingle.getHeight() - scrollX - mTitleView.getHeight()) / (float) mTitleView.getHeight();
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
     * Resets both alphas to 1 so a partial fade from the scroll band never lingers after switching
     * to a fixed state.
     */
    private void setTitle(boolean transparent, boolean userInfo) {
        if (transparent) {
            mTitleView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mBackView.setImageResource(R.mipmap.common_back_white);
        } else {
            mTitleView.setBackgroundColor(getResources().getColor(R.color.common_color_white));
            mBackView.setImageResource(R.mipmap.common_back_black);
        }
        mTitleView.setAlpha(1);
        mBackView.setAlpha(1);
        mTitleUserInfoView.setVisibility(userInfo ? View.VISIBLE : View.GONE);
    }
}

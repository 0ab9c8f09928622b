/*
 * Shows a swipeable list of pictures and videos passed in the intent, with one pager page per
 * item. The title, text and position indicator follow the selected page. On pages that belong to a
 * post, a bottom bar lets the user like the post or send a break-the-ice greeting to its author. A
 * like first updates every page of that post locally and is then sent through PostDetailViewModel.
 * Likes changed elsewhere arrive as POST_LIKE events and are copied into the same list, keeping
 * the bar in step.
 */
package com.fennedex.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.bean.intent.IntentVideoBean;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.constants.EventConstants;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.common.event.post.PostLikeEvent;
import com.fennedex.android.common.thirdparty.glide.ImageLoaderKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.utils.ViewListenerUtils;
import com.fennedex.android.moments.trends.PostDetailViewModel;
import com.fennedex.base.activity.MvvmBaseActivity;
import com.fennedex.base.base.BaseEvent;
import com.fennedex.base.utils.OnLimitClickHelper;
import com.fennedex.user.R;
import com.fennedex.user.adapter.BrowsePictureAdapter;
import com.fennedex.user.databinding.BrowsePictureBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片/视频预览页：左右滑动查看，动态图片可点赞、打招呼
 */
public class BrowsePictureActivity extends MvvmBaseActivity<BrowsePictureBinding, PostDetailViewModel> {

    /**
     * Items from the intent, never null once onCreate has assigned it. Likes edit the items in
     * place.
     */
    private List<IntentImageVideoBean> mData;
    private boolean mHideLike;
    private ImageView mLikeView;
    private TextView mLikesView;
    /**
     * Set on the first like, once the view model has its post id and model.
     */
    private boolean mModelReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_color_black)
                .navigationBarColor(R.color.common_color_black)
                .fitsSystemWindows(true)
                .init();
        ArrayList<IntentImageVideoBean> data = getIntent().getParcelableArrayListExtra("data");
        // A missing extra becomes an empty list, and with nothing to show the page closes at once.
        mData = data == null ? Collections.emptyList() : data;
        if (mData.isEmpty()) {
            finish();
            return;
        }
        // The start position is clamped into range. For example, position 7 with 3 items opens
        // item 2, and -1 opens item 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), mData.size() - 1));
        mHideLike = getIntent().getBooleanExtra("hide_like", false);
        initView();
        // For position 0 the pager reports no page change, so updatePage is called directly.
        viewDataBinding.viewPager.setCurrentItem(position, false);
        updatePage(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_picture;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected PostDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PostDetailViewModel.class);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void initView() {
        viewDataBinding.ivBack.setOnClickListener(v -> finish());
        List<View> pages = new ArrayList<>();
        for (IntentImageVideoBean bean : mData) {
            // All pages are inflated up front, one per item, and handed to the adapter as a fixed
            // list.
            View page = LayoutInflater.from(this).inflate(R.layout.item_browse_picture, viewDataBinding.viewPager, false);
            ImageView picture = page.findViewById(R.id.iv_browse_picture);
            ImageLoaderKit.loadImage(picture, bean.getUrl());
            if (bean.isVideo()) {
                View play = page.findViewById(R.id.iv_browse_play);
                play.setVisibility(View.VISIBLE);
                // Only video items show the play button, which opens the player with that item's
                // data.
                play.setOnClickListener(v -> playVideo(bean));
            }
            pages.add(page);
        }
        viewDataBinding.viewPager.setAdapter(new BrowsePictureAdapter(pages));
        viewDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });

        // The bottom-bar views are looked up once here, and updatePage refreshes them for each
        // page.
        mLikeView = viewDataBinding.layoutBottomButton.getRoot().findViewById(R.id.iv_preview_like);
        mLikesView = viewDataBinding.layoutBottomButton.getRoot().findViewById(R.id.tv_preview_likes);
        mLikeView.setOnClickListener(new OnLimitClickHelper(v -> onLike()));
        View chat = viewDataBinding.layoutBottomButton.getRoot().findViewById(R.id.tv_preview_chat);
        chat.setOnTouchListener(new ViewListenerUtils.OnTouchPressEffectListener());
        chat.setOnClickListener(v -> sendBreakIce());
    }

    /**
     * Title, text and the like bar follow the page shown; album and local pictures carry no post,
     * so they show no like bar.
     */
    private void updatePage(int position) {
        IntentImageVideoBean bean = mData.get(position);
        // The indicator is 1-based, so the second of five pages shows 2/5. It is hidden when there
        // is only one item.
        viewDataBinding.tvIndicator.setVisibility(mData.size() > 1 ? View.VISIBLE : View.GONE);
        viewDataBinding.tvIndicator.setText(String.format("%s/%s", position + 1, mData.size()));
        viewDataBinding.tvTitle.setText(bean.getTitle());
        viewDataBinding.tvContent.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        viewDataBinding.tvContent.setText(bean.getContent());
        // A page counts as a post when it has an id and the caller has not asked to hide likes.
        boolean isPost = !mHideLike && !TextUtils.isEmpty(bean.getId());
        viewDataBinding.layoutBottomButton.getRoot().setVisibility(isPost ? View.VISIBLE : View.GONE);
        viewDataBinding.divider.setVisibility(isPost ? View.VISIBLE : View.GONE);
        if (isPost) {
            mLikeView.setImageResource(bean.isLike() ? R.mipmap.common_icon_like : R.mipmap.common_icon_dislike);
            mLikesView.setText(String.valueOf(bean.getLikes()));
            // 自己的动态不显示打招呼
            viewDataBinding.layoutBottomButton.getRoot().findViewById(R.id.tv_preview_chat)
                    .setVisibility(StringUtils.equals(AppKit.getUid(), bean.getUid()) ? View.GONE : View.VISIBLE);
        }
    }

    private IntentImageVideoBean current() {
        // The pager index always falls inside mData because pages map one to one onto items.
        return mData.get(viewDataBinding.viewPager.getCurrentItem());
    }

    /**
     * Every page of a post carries the same post, so the new state is written to all of them.
     */
    private void onLike() {
        IntentImageVideoBean bean = current();
        boolean like = !bean.isLike();
        // Flips the state and moves the count by one, never below zero. Liked with 10 becomes
        // unliked with 9, unliked with 0 becomes liked with 1, and liked with a stale 0 stays at
        // 0.
        int likes = Math.max(0, bean.getLikes() + (like ? 1 : -1));
        for (IntentImageVideoBean item : mData) {
            if (StringUtils.equals(item.getId(), bean.getId())) {
                item.setLike(like);
                item.setLikes(likes);
            }
        }
        // The bar is redrawn from the edited data before the request, so the change shows at once.
        updatePage(viewDataBinding.viewPager.getCurrentItem());
        if (!mModelReady) {
            // The model only carries the calls; the post id goes with each like.
            viewModel.setPostId(bean.getId());
            viewModel.initModel();
            mModelReady = true;
        }
        // Sends the post id together with the new state and count.
        viewModel.updateLike(bean.getId(), like, likes);
    }

    private void sendBreakIce() {
        // Targets the author of the page shown. updatePage hides this button on the user's own
        // posts.
        String uid = current().getUid();
        BreakIceManager.getInstance().sendBreakIce(this, Collections.singletonList(uid),
                EBreakTheIceSource.POST_PREVIEW_IMAGE_PAGE, new BreakIceManager.BreakIceListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BreakTheIceResultBean result) {
                        BreakIceManager.getInstance().showAnim(BrowsePictureActivity.this, viewDataBinding.layoutSendBreakIce.rlSendBreak);
                        // Posted as sticky, so that subscribers registering later can still pick
                        // up the greeting.
                        new SendBreakIceEvent(EBreakTheIceSource.POST_PREVIEW_IMAGE_PAGE, uid).postSticky();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        AppUtils.showToast(BrowsePictureActivity.this, errorMsg);
                    }
                });
    }

    private void playVideo(IntentImageVideoBean bean) {
        // The video page gets a copy of the item's fields, including the like state, so its like
        // bar starts in step with this one.
        IntentVideoBean video = new IntentVideoBean();
        video.setId(bean.getId());
        video.setUid(bean.getUid());
        video.setLike(bean.isLike());
        video.setLikes(bean.getLikes());
        video.setUrl(bean.getUrl());
        video.setTitle(bean.getTitle());
        video.setContent(bean.getContent());
        RouterUtils.startPageVideoPlay(this, video);
    }

    /**
     * A like changed elsewhere (e.g. the video page) shows here too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(BaseEvent event) {
        // The type is checked before the cast to PostLikeEvent.
        if (event.getType() == EventConstants.POST_LIKE && mData != null) {
            PostLikeEvent likeEvent = (PostLikeEvent) event;
            for (IntentImageVideoBean item : mData) {
                if (StringUtils.equals(item.getId(), likeEvent.getPostId())) {
                    item.setLike(likeEvent.isLike());
                    item.setLikes(likeEvent.getLikes());
                }
            }
            // Every page of the post gets the new values, and the page shown is redrawn.
            updatePage(viewDataBinding.viewPager.getCurrentItem());
        }
    }
}

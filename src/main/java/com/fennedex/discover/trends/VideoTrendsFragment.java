/*
 * Plays a post's video on a detail screen and lets the user seek by dragging sideways and resize a
 * portrait video by dragging vertically. When setDetail receives a post with a video URL,
 * loadVideo fetches the cover with Glide and configures the player. The cover's pixel size then
 * drives setVideoSize before playback starts. Every touch passes through dispatchTouchEvent into
 * MyGestureListener, which either stores a seek target that is applied when the finger lifts or
 * calls zoomPlayer to change the player height within the bounds that setVideoSize computed.
 * Player callbacks record the play state, duration and prepared flag that the gesture and seek-bar
 * code read, and the player height decides through showComment whether the bottom comment view
 * shows.
 */
package com.fennedex.discover.trends;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.moments.databinding.DiscoverFragmentTrendsVideoBinding;
import com.fennedex.android.moments.utils.PlayerUtils;
import com.fennedex.android.moments.utils.ViewUtils;
import com.fennedex.discover.R;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * The fragment is its own seek-bar listener, player callback, progress listener and state
 * listener, so all player events land in the methods below.
 */
public class VideoTrendsFragment extends BaseTrendsFragment<DiscoverFragmentTrendsVideoBinding, TrendsDetailViewModel>
        implements SeekBar.OnSeekBarChangeListener, VideoAllCallBack, GSYVideoProgressListener,
        GSYStateUiListener {

    /**
     * Becomes true in onPrepared and is never reset here; until then taps do not pause or resume
     * and configuration changes are not forwarded to the player.
     */
    private boolean isPlay;
    /**
     * Tracks the fragment's own pause and resume; it is read only by onConfigurationChanged.
     */
    private boolean isPause;
    /**
     * Bound to the player but disabled, so the screen does not rotate on its own; it is passed to
     * the player on configuration changes and released in onDestroy.
     */
    private OrientationUtils orientationUtils;
    /**
     * Built lazily on the first loadVideo and reused afterwards; only the URL changes on later
     * calls.
     */
    private GSYVideoOptionBuilder mGsyVideoOption;

    /**
     * Set by setDetail; loadVideo and setVideoSize assume it is non-null with a non-empty URL.
     */
    private PostBean.VideoVO mVideo;

    private static final String TAG = "VideoTrendsFragment";

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Screen size is cached here because setVideoSize, slideToChangePosition and showComment
        // derive every size and threshold from these two values.
        mPhoneWidth = AppUtils.getScreenWidth(getContext());
        mPhoneHeight = AppUtils.getScreenHeight(getContext());
        mGesture = new GestureDetector(getContext(), new MyGestureListener());
        // 使用 mGesture 拦截滑动事件

        //EXOPlayer内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // Created after the binding exists because it wraps vvVideo directly.
        orientationUtils = new OrientationUtils(getActivity(), viewDataBinding.vvVideo);
        orientationUtils.setEnable(false);
        // User drags on the seek bar reach onProgressChanged, which turns the bar's value into a
        // play position.
        viewDataBinding.videoTimeSeekbar.setOnSeekBarChangeListener(this);

    }

    @Override
    protected void setDetail() {
        super.setDetail();
        mVideo = mDetail.getVideo();
        // With no video object or an empty URL, the video area is hidden and no player is set up.
        if (mVideo == null || TextUtils.isEmpty(mVideo.getVideo())) {
            viewDataBinding.lytRes.setVisibility(View.GONE);
        } else {
            loadVideo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_trends_video;
    }

    @Override
    protected TrendsDetailViewModel getViewModel() {
        // The view model is scoped to this fragment, so it is kept for as long as the fragment is.
        return ViewModelProviders.of(this).get(TrendsDetailViewModel.class);
    }

    protected void loadVideo() {
        // The cover view is shown while the bitmap loads; for portrait videos setVideoSize later
        // fills it with a blurred cover.
        viewDataBinding.videoCover.setVisibility(View.VISIBLE);
        // setResource is left empty so Glide does not set the image itself; onResourceReady sets
        // the bitmap by hand, because it also needs the bitmap's width and height to size the
        // player.
        Glide.with(this).asBitmap().load(AppBizUtils.formatImgURL(mVideo.getCover())).into(new ImageViewTarget<Bitmap>(viewDataBinding.videoForeground) {

            @Override
            protected void setResource(@Nullable Bitmap resource) {

            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The spinner shows while the cover downloads; onPrepared or a PLAYING state hides
                // it.
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
            }

            @SuppressLint("CheckResult")
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                viewDataBinding.videoForeground.setImageBitmap(resource);
                setVideoSize(resource.getWidth(), resource.getHeight());

                // Playback starts from this callback, after the cover's dimensions have sized the
                // player.
                startVideo();
            }
        });


        // The player's own touch widgets, auto-rotation and auto-fullscreen are turned off so that
        // MyGestureListener alone handles seek and zoom. The video loops, and all three listener
        // types point back at this fragment.
        if (mGsyVideoOption == null) {
            mGsyVideoOption = new GSYVideoOptionBuilder();
            mGsyVideoOption.setIsTouchWiget(false)
                    .setRotateViewAuto(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setNeedShowWifiTip(false)
                    .setStartAfterPrepared(true)
                    .setCacheWithPlay(false)
                    .setLooping(true)
                    .setGSYStateUiListener(this)
                    .setVideoAllCallBack(this)
                    .setGSYVideoProgressListener(this);
        }

        // The URL is set on every call, so a reused builder plays the current post's video; build
        // applies the options to vvVideo, and startVideo's startPlayLogic plays it.
        mGsyVideoOption.setUrl(mVideo.getVideo());
        mGsyVideoOption.build(viewDataBinding.vvVideo);
    }

    /**
     * Called on first load and again from onPlayError. The cover overlay and spinner stay up until
     * onPrepared hides them.
     */
    private void startVideo() {
        viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
        viewDataBinding.videoForeground.setVisibility(View.VISIBLE);
        viewDataBinding.vvVideo.startPlayLogic();
    }

    private float mCommentRatio;
    /**
     * Sets the player, cover and video-area sizes from the cover's aspect ratio and fixes the zoom
     * bounds used by zoomPlayer. The defaults are full width and a 16:9 height.
     */
    private void setVideoSize(int width, int height) {

        ViewGroup.LayoutParams lp = viewDataBinding.vvVideo.getLayoutParams();
        ViewGroup.LayoutParams coverlp = viewDataBinding.videoCover.getLayoutParams();
        ViewGroup.LayoutParams resLp = viewDataBinding.lytRes.getLayoutParams();

        int placeHolder;
        mMaxWidth = mPhoneWidth;
        mMinWidth = mPhoneWidth;
        mMaxHeight = mPhoneWidth * 9 / 16;
        mMinHeight = mPhoneWidth * 9 / 16;
        placeHolder = R.drawable.discover_video_list_background_port;
        mIsLand = true;
        lp.width = mMaxWidth;
        lp.height = mMaxHeight;
        // Portrait, including square: with a 1080 px screen and a 720x1280 cover, min height =
        // 1080*9/16 = 607, min width = 607*720/1280 = 341, and max height = 1080*1280/720 = 1920.
        // The player starts at 1080x1920 and can shrink to 607 tall.
        if (width <= height) {         //竖向视频：宽不大于高
            mMinWidth = mMinHeight * width / height;
            mMaxHeight = mMaxWidth * height / width;
            lp.width = mMaxWidth;
            lp.height = mMaxHeight;
            placeHolder = R.drawable.discover_video_list_background_port;
            mIsLand = false;
            try {
                if (isRunning()) {
                    // The blurred cover fills the full-width area behind the narrower portrait
                    // player, and it is loaded only when isRunning() allows it.
                    Glide.with(this).load(AppBizUtils.formatImgURL(mVideo.getCover()))
                            .placeholder(placeHolder).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                            .into(viewDataBinding.videoCover);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else { //     横向视频：宽大于高
            mIsLand = true;
            lp.width = mPhoneWidth;
            lp.height = lp.width * height / width;
            mMinWidth = mPhoneWidth;
            mMaxHeight = lp.height;
            mMinHeight = lp.height;
        }

        // The cover and the video area always span the full screen width and match the player
        // height, so the touch area in lytRes matches the visible video.
        coverlp.width = mPhoneWidth;
        coverlp.height = lp.height;

        resLp.width = mPhoneWidth;
        resLp.height = lp.height;
        viewDataBinding.videoCover.setLayoutParams(coverlp);
        viewDataBinding.lytRes.setLayoutParams(resLp);
        viewDataBinding.vvVideo.setLayoutParams(lp);

        showComment(lp.height);

    }

    @Override
    public void onPause() {
        // The player is paused before super.onPause; unlike onResume, there is no null check on
        // the current player here.
        viewDataBinding.vvVideo.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        if (viewDataBinding.vvVideo.getCurrentPlayer() != null) {
            // The false argument is passed to the player's resume call on every return to the
            // foreground.
            viewDataBinding.vvVideo.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
        isPause = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released whenever one exists, prepared or not.
        if (viewDataBinding.vvVideo.getCurrentPlayer() != null) {
            viewDataBinding.vvVideo.getCurrentPlayer().release();
        }
        // Detaches the orientation listener set up in onActivityCreated.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes go to the player only while it is prepared and the fragment is not
        // paused.
        if (isPlay && !isPause) {
            viewDataBinding.vvVideo.onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser check ignores the setProgress calls that onProgress makes on every tick, so
        // the bar only seeks on real drags.
        if (fromUser && viewDataBinding.vvVideo.getCurrentPlayer() != null) {
            if (viewDataBinding.vvVideo.getCurrentPlayer().isInPlayingState()) {
                // The bar runs 0 to 100: at 25 with a 200000 ms duration the target is
                // 25*200000/100 = 50000 ms.
                viewDataBinding.vvVideo.getCurrentPlayer().seekTo((progress * viewDataBinding.vvVideo.getCurrentPlayer().getDuration()) / 100);
            } else {
                // When not playing, the target is stored as the start position and playback is
                // started, so the seek happens once the player prepares.
                viewDataBinding.vvVideo.getCurrentPlayer().setSeekOnStart((progress * viewDataBinding.vvVideo.getCurrentPlayer().getDuration()) / 100);
                viewDataBinding.vvVideo.getCurrentPlayer().startPlayLogic();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Set by slideToChangePosition on each horizontal drag step and cleared in dispatchTouchEvent
     * once the deferred seek runs on ACTION_UP.
     */
    protected boolean mNeedSeek;         //抬手时是否需要seek
    protected long mRequestPosition;    //请求seek到的位置
    /**
     * Updated from onProgress; it is 0 until the first progress tick, so a drag before then gives
     * no offset.
     */
    public long mDuration;   //视频总时长              ms
    protected GestureDetector mGesture;
    /**
     * All four bounds are written by setVideoSize and read by zoomPlayer and isVideoViewCanZoom.
     */
    protected int mMaxWidth;                     //播放器最大宽度
    protected int mMinWidth;                     //播放器最小宽度
    protected int mMaxHeight;                    //播放器最大高度
    protected int mMinHeight;                    //播放器最小高度
    protected boolean mIsLand;              //视频是横屏视频
    protected int mPhoneWidth;               //得到手机宽度、高度
    protected int mPhoneHeight;


    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        // The gesture detector sees every event first, so onScroll can store a seek target before
        // the ACTION_UP check below.
        if (null != mGesture)
            mGesture.onTouchEvent(ev);

        // The seek is done once, on finger release, instead of on every move event; the flag is
        // cleared so a later tap does not repeat it.
        if (ev.getAction() == MotionEvent.ACTION_UP && mNeedSeek) {
            //播放器进行seek
            viewDataBinding.vvVideo.seekTo(mRequestPosition);
            mNeedSeek = false;
        }
        super.dispatchTouchEvent(ev);
    }

    /*
     * 获取到手指滑动方向上面的差值，计算目标播放位置，抬手时再seek
     * deltaX为负数则是快进，正数则是快退；
     */
    protected int slideToChangePosition(float deltaX) {
        // 得到屏幕宽度
        int playerWidth = mPhoneWidth;
        // The clamp uses the player's duration, while the offset below is scaled by mDuration from
        // onProgress.
        int duration = (int) viewDataBinding.vvVideo.getDuration();
        int currentPosition = (int) viewDataBinding.vvVideo.getPlayPosition();
        // A full screen-width swipe moves half the duration. With a 1080 px screen, mDuration
        // 120000 and a 540 px swipe to the right (deltaX = -540): 540/1080 * 120000/2 = 30000,
        // added to a current position of 10000, gives 40000.
        int toPosition = (int) (-deltaX / playerWidth * mDuration / 2 + currentPosition);
        if (toPosition > duration) {
            toPosition = duration;
        }
        if (toPosition < 0) {
            toPosition = 0;
        }

        // Marks the target as pending so that dispatchTouchEvent applies it on ACTION_UP.
        mNeedSeek = true;
        return toPosition;
    }

    /*
     * 根据滑动距离 控制播放器大小 deltaY为负数则是高度增加，正数则是高度减小；
     */
    protected void zoomPlayer(float deltaY) {
        // GestureDetector's distanceY is positive when the finger moves up, so after negation
        // dragging down grows the player.
        deltaY = -deltaY;
        ViewGroup.LayoutParams lp = viewDataBinding.vvVideo.getLayoutParams();
        // 高度不低于最小高度
        if (lp.height + deltaY >= mMinHeight) {
            lp.height += deltaY;
        } else if (lp.height > mMinHeight) {
            lp.height = mMinHeight;
        }

        ViewGroup.LayoutParams coverlp = viewDataBinding.videoCover.getLayoutParams();
        ViewGroup.LayoutParams reslp = viewDataBinding.lytRes.getLayoutParams();

        lp.height = Math.max(lp.height, mMinHeight);
        lp.height = Math.min(lp.height, mMaxHeight);

        // The width scales with the height to keep the aspect ratio: with min 341x607, a height of
        // 1200 gives 341*1200/607 = 674.
        lp.width = mMinWidth * lp.height / mMinHeight;
        viewDataBinding.vvVideo.setLayoutParams(lp);

        // Only the heights of the cover and video area follow the player; their widths stay at the
        // screen width set in setVideoSize.
        coverlp.height = lp.height;
        viewDataBinding.videoCover.setLayoutParams(coverlp);
        reslp.height = lp.height;
        viewDataBinding.lytRes.setLayoutParams(reslp);
        showComment(lp.height);

    }

    /**
     * True from an animation's start to its end; while it is set, showComment(boolean) ignores
     * requests.
     */
    private boolean mCommentAnimatioring;
    /**
     * Fixed on the first call as the comment bar's height plus 100 px of margin. If the bar
     * reports height 0 then, it stays at 100.
     */
    private int mCommentHeight;

    private void showComment(int lpHeight) {
        if (mCommentHeight == 0) {
            mCommentHeight = mCommentBottomView.getHeight() + 100;
        }

        if (mCommentHeight > 0) {
            // The bar shows only when the player leaves room for it: with a 2340 px screen and a
            // 250 px value the limit is 2090, so a 1920 px player shows it and a 2100 px one hides
            // it.
            if (lpHeight > mPhoneHeight - mCommentHeight) {
                showComment(false);
            } else {
                showComment(true);
            }
        } else {
            showComment(false);
        }
    }

    private void showComment(boolean show) {
        if (show) {
            // Acts only on a real change of visibility and not during a running animation, so
            // repeated calls from each zoom step do not restart the animation.
            if (mCommentBottomView.getVisibility() != View.VISIBLE && !mCommentAnimatioring) {
                mCommentBottomView.setVisibility(View.VISIBLE);
                // 加载显示动画
                final Animation animation =
                        AnimationUtils.loadAnimation(getContext(), R.anim.common_dialog_enter);
                mCommentBottomView.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mCommentAnimatioring = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mCommentAnimatioring = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        } else {
            if (mCommentBottomView.getVisibility() == View.VISIBLE && !mCommentAnimatioring) {
                // 加载隐藏动画
                final Animation animOut =
                        AnimationUtils.loadAnimation(getContext(), R.anim.common_dialog_exit);
                mCommentBottomView.startAnimation(animOut);
                animOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mCommentAnimatioring = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // GONE is set only after the exit animation ends, so the bar stays visible
                        // while it slides out.
                        mCommentBottomView.setVisibility(View.GONE);
                        mCommentAnimatioring = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }


    /**
     * Turns raw touches from dispatchTouchEvent into a tap that toggles pause, a horizontal drag
     * that seeks, or a vertical drag that zooms. The flags are reset on each down event.
     */
    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        //首次触屏
        private boolean mFirstTouch;
        /**
         * Recomputed only on scroll steps that are not seeking, so during a seek drag the
         * scroll-view lock keeps its last value.
         */
        private boolean mCanZoom;
        private boolean mChangePosition;

        /**
         * 手指触碰到屏幕,刚刚触摸屏幕,即刚刚产生了一个MotionEvent事件，单纯的DOWN事件，
         * 还没来得及做其他事情，如果这时返回true的话，会执行onFling 方法
         */
        @Override
        public boolean onDown(MotionEvent e) {
            // 判断是否是屏幕边缘触摸事件
            if (PlayerUtils.isEdge(getContext(), e)) {
                // Edge touches get the default false and skip the flag reset; onScroll repeats the
                // edge check on the same down event, so such drags neither seek nor zoom.
                return super.onDown(e);
            }

            // mFirstTouch is set here but not read in the code shown.
            mFirstTouch = true;
            mChangePosition = false;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        // 轻触屏幕的时候  onSingleTapUp先于 onSingleTapConfirmed执行
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_UP) {
                // Only taps inside the video area count, and only after onPrepared. mPlayState
                // from onStateChanged picks pause or resume; buffering and preparing states do
                // nothing.
                if (ViewUtils.isInRectf(e.getX(), e.getY(), viewDataBinding.lytRes)) {
                    if (isPlay) {
                        if (mPlayState == GSYVideoView.CURRENT_STATE_PLAYING) {
                            viewDataBinding.vvVideo.getCurrentPlayer().onVideoPause();
                        } else if (mPlayState == GSYVideoView.CURRENT_STATE_PAUSE) {
                            viewDataBinding.vvVideo.getCurrentPlayer().onVideoResume();
                        }
                    }
                }
            }
            return super.onSingleTapUp(e);
        }

        /**
         * 在屏幕上拖动事件。无论是用手拖动view，或者是以抛的动作滚动，拖动多次，
         * 然后手指提起屏幕时，如果滑动速率过快(post/s(像素/秒))，
         * 这个时候还会执行一次fling
         */
        @Override
        public boolean onScroll(MotionEvent downE, MotionEvent moveE, float distanceX, float
                distanceY) {
            // 判断是否是屏幕边缘触摸事件
            if (PlayerUtils.isEdge(getContext(), downE)) {
                return super.onScroll(downE, moveE, distanceX, distanceY);
            }

            // Total horizontal displacement since the finger went down, not this step's delta;
            // slideToChangePosition measures the seek from it.
            float x = downE.getX() - moveE.getX();
            // 如果是在视频区域上拖动，判断是不是横向为主，是的话拖动进度
            if (Math.abs(distanceX) >= Math.abs(distanceY) && ViewUtils.isInRectf(downE.getX(), downE.getY(),
                    viewDataBinding.lytRes)) {
                mChangePosition = true;
            } else {
                mChangePosition = false;
            }
            // 判断是不是在视频区域上下拖动
            if (!mChangePosition) {
                mCanZoom = isVideoViewCanZoom(downE);
            }

            // 拖动视频
            if (mChangePosition) {
                // 如果正在拖动视频，则记录目标播放位置
                int toPosition = slideToChangePosition(x);
                // Stored only; dispatchTouchEvent seeks to it when the finger lifts.
                mRequestPosition = toPosition;
            } else if (mCanZoom) {
                // 如果正在上下拖动，则调节视频大小
                zoomPlayer(distanceY);
            }
            // 在缩放视频框时禁止滑动
            mScrollView.setScrollEnabled(!mCanZoom);
            return true;
        }

        /**
         * 双击事件
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Double taps are consumed so they do not reach onSingleTapConfirmed; nothing else
            // happens.
            return true;
        }

    }

    /**
     * 在手指拖动Player时，判断是否允许拖动，允许则进行进一步判断是否可以调整视频大小
     */
    protected boolean isVideoViewCanZoom(MotionEvent e) {
        // Only portrait videos zoom; onScroll passes the down event, so the action check sees
        // ACTION_DOWN.
        if (viewDataBinding.vvVideo != null && !mIsLand && (e.getAction() == MotionEvent
                .ACTION_MOVE
                || e
                .getAction()
                == MotionEvent.ACTION_DOWN)) {
            ViewGroup.LayoutParams lp = viewDataBinding.vvVideo.getLayoutParams();
            if (lp.height == mMinHeight) { //可以显示伴随的布局
                // At the minimum height, growing is allowed only when the page is scrolled to the
                // top; otherwise the drag scrolls the page.
                return mScrollView.getScrollY() == 0;
            } else if (lp.height > mMinHeight && lp.height <= mMaxHeight) {
                // Anywhere above the minimum, up to and including the maximum, the drag resizes
                // the player.
                return true;
            }
        }
        return false;
    }

    /**
     * Click and touch-seek callbacks from the player are left empty; taps and drags are handled by
     * MyGestureListener through dispatchTouchEvent.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    /**
     * Last state reported by the player, read by onSingleTapUp to decide between pause and resume.
     */
    private int mPlayState;

    @Override
    public void onStateChanged(int state) {
        // The state is stored before the switch, so the tap toggle sees every state, including
        // ones the switch does not handle.
        mPlayState = state;
        switch (state) {
            case GSYVideoView.CURRENT_STATE_NORMAL:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
                break;
            case GSYVideoView.CURRENT_STATE_PREPAREING:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
                break;
            case GSYVideoView.CURRENT_STATE_PLAYING:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.GONE);
                break;
            case GSYVideoView.CURRENT_STATE_PAUSE:
                viewDataBinding.videoPlay.setVisibility(View.VISIBLE);
                viewDataBinding.trendsLoading.setVisibility(View.GONE);
                break;
            case GSYVideoView.CURRENT_STATE_AUTO_COMPLETE:
                // With looping on, completion leaves the play icon and spinner as they were.
                break;
            case GSYVideoView.CURRENT_STATE_ERROR:
                // An error shows the spinner; onPlayError then restarts playback.
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
                break;
            case GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
                break;
            // Any other state hides both the play icon and the spinner.
            default:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.GONE);
                break;
        }
    }

    public String getTime(double duration) {
        int minute, second;
        // Durations under one second show as 00:00.
        if (duration < TimeUnit.SECONDS.toMillis(1)) {
            return "00:00";
        } else if (duration < TimeUnit.MINUTES.toMillis(1)) {
            // Seconds round up only when the fraction exceeds one half: 12700 ms gives 12 s plus
            // 0.7, so 13000 ms is formatted as 00:13, while exactly 12500 stays 00:12.
            second = (int) (duration / TimeUnit.SECONDS.toMillis(1));
            if (duration / TimeUnit.SECONDS.toMillis(1) - second > 0.5) {
                second++;
                duration = TimeUnit.SECONDS.toMillis(second);
            }
            // format takes the double as a Number and reads it as milliseconds.
            return new SimpleDateFormat("mm:ss").format(duration);
        } else if (duration < TimeUnit.HOURS.toMillis(1)) {
            minute = (int) (duration / 60 / 60);

            if (duration / 60 / 60 - minute > 0.5) {
                minute++;
                duration = minute * 60 * 60;
            }

            return new SimpleDateFormat("mm:ss").format(duration);
        } else {
            // One hour or more is shown as HH:mm.
            return new SimpleDateFormat("HH:mm").format(duration);
        }
    }

    @Override
    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
        // Kept for slideToChangePosition, which scales a swipe by this duration.
        mDuration = duration;
        viewDataBinding.videoTimeLeftTime.setText(getTime(currentPosition));
        viewDataBinding.videoTimeRightTime.setText(getTime(duration));
        // This value is not from the user, so onProgressChanged ignores it and does not seek back.
        viewDataBinding.videoTimeSeekbar.setProgress((int) progress);
    }

    @Override
    public void onStartPrepared(String url, Object... objects){
        Log.d(TAG, "onStartPrepared");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        Log.d(TAG, "onPrepared");
        // From here on, taps can pause or resume and configuration changes reach the player.
        isPlay = true;
        // The first frame is ready, so the cover overlay and spinner that startVideo showed are
        // hidden.
        viewDataBinding.videoForeground.setVisibility(View.GONE);
        viewDataBinding.trendsLoading.setVisibility(View.GONE);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        Log.d(TAG, "onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    protected void onRetryBtnClick() {
    }



    @Override
    public void onComplete(String url, Object... objects) {
        Log.d(TAG, "onComplete");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Log.d(TAG, "onPlayError");
        // Each reported error restarts playback through startVideo, which brings back the spinner
        // and cover overlay until onPrepared hides them.
        startVideo();
    }


}

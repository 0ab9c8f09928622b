/*
 * Plays a post's video inside a detail screen, using the post's cover image to size the player
 * before playback starts. Once the detail arrives, the cover bitmap is loaded, its width and
 * height set the player, cover and container sizes, and then playback begins. The fragment
 * registers itself as the seek bar listener and as the player's state, progress and event
 * callback, so all player events come back here. A gesture detector, fed from dispatchTouchEvent,
 * turns taps into pause or resume, horizontal drags into a seek applied on finger-up, and vertical
 * drags into resizing a portrait player. The comment bar is shown or hidden from the resulting
 * player height.
 */
package com.fennedex.android.moments.trends;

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
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverFragmentTrendsVideoBinding;
import com.fennedex.android.moments.utils.PlayerUtils;
import com.fennedex.android.moments.utils.ViewUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.text.SimpleDateFormat;

import jp.wasabeef.glide.transformations.BlurTransformation;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Implements the seek bar, player callback, progress and state listener interfaces itself, so each
 * handler below runs on events from the one player in this layout.
 */
@Deprecated
public class VideoPostFragment extends BasePostFragment<DiscoverFragmentTrendsVideoBinding, PostDetailViewModel> implements SeekBar.OnSeekBarChangeListener, VideoAllCallBack, GSYVideoProgressListener, GSYStateUiListener {
    private static final String TAG = "VideoPostFragment";
    /**
     * Minimum player size: a 16:9 box for landscape media, or the portrait media scaled down to
     * that box's height; zoomPlayer never shrinks the player below mMinHeight.
     */
    protected int mMinWidth;
    protected int mMinHeight;
    /**
     * Maximum player size: full screen width and the media's height scaled to that width.
     */
    protected int mMaxWidth;
    protected int mMaxHeight;
    /**
     * Target position in milliseconds from the last horizontal drag; it is applied only on
     * ACTION_UP while mNeedSeek is true.
     */
    protected long mRequestPosition;
    protected int mPhoneWidth;
    protected int mPhoneHeight;
    protected boolean mNeedSeek;
    protected GestureDetector mGesture;
    /**
     * True for landscape media, which disables zooming in isVideoViewCanZoom.
     */
    protected boolean mIsLand;
    public long mDuration;
    private GSYVideoOptionBuilder mGsyVideoOption;//Builder for player video
    private OrientationUtils orientationUtils;
    private PostBean.VideoVO mVideo;
    private float mCommentRatio;
    /**
     * Last state reported to onStateChanged, read by the tap handler to choose between pause and
     * resume.
     */
    private int mPlayState;
    private boolean isPause;
    /**
     * Set in onPrepared; until then taps do not toggle playback and configuration changes are not
     * forwarded to the player.
     */
    private boolean isPlay;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Screen size is read once here and used later as the base for every size and seek
        // calculation.
        mPhoneWidth = AppUtils.getScreenWidth(getContext());
        mPhoneHeight = AppUtils.getScreenHeight(getContext());
        mGesture = new GestureDetector(getContext(), new MyGestureListener());
        // Selects the ExoPlayer-based engine through the static PlayerFactory before the player is
        // built in loadVideo.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        orientationUtils = new OrientationUtils(getActivity(), viewDataBinding.vvVideo);
        //禁止orientationUtils旋转 用户需要自行确定显示方向 若有需要请自己修改代码激活
        orientationUtils.setEnable(false);
        viewDataBinding.videoTimeSeekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void setDetail() {
        // When the post has no video or an empty URL, the whole video container is hidden and no
        // player is set up.
        super.setDetail();
        mVideo = mDetail.getVideo();
        if (mVideo == null || TextUtils.isEmpty(mVideo.getVideo())) {
            viewDataBinding.lytRes.setVisibility(View.GONE);
            return;
        }
        loadVideo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_fragment_trends_video;
    }

    @Override
    protected PostDetailViewModel getViewModel() {
        return ViewModelProviders.of(this).get(PostDetailViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    protected void loadVideo() {
        viewDataBinding.videoCover.setVisibility(View.VISIBLE);
        // Playback waits for the cover: setResource does nothing so the target never sets the
        // image by itself, and onResourceReady shows the bitmap, sizes the player from its
        // dimensions and only then starts the video.
        Glide.with(this).asBitmap().load(mVideo.getCover()).into(new ImageViewTarget<Bitmap>(viewDataBinding.videoForeground) {

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                viewDataBinding.videoForeground.setImageBitmap(resource);
                setVideoSize(resource.getWidth(), resource.getHeight());
                startVideo();
            }
        });
        // The option builder is created once and reused, so a later call only changes the URL
        // before building onto the same view again.
        if (mGsyVideoOption == null) {
            mGsyVideoOption = new GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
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
        mGsyVideoOption.setUrl(mVideo.getVideo());
        mGsyVideoOption.build(viewDataBinding.vvVideo);
    }

    private void startVideo() {
        // The cover stays on top of the player and the spinner stays visible until onPrepared
        // hides both.
        viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
        viewDataBinding.videoForeground.setVisibility(View.VISIBLE);
        viewDataBinding.vvVideo.startPlayLogic();
    }

    /**
     * Sizes the player, the blurred cover and the container together, all from the cover's
     * dimensions, and stores the limits that zoomPlayer keeps to.
     */
    private void setVideoSize(int width, int height) {
        ViewGroup.LayoutParams playerParams = viewDataBinding.vvVideo.getLayoutParams();
        ViewGroup.LayoutParams coverParams = viewDataBinding.videoCover.getLayoutParams();
        ViewGroup.LayoutParams lytResParams = viewDataBinding.lytRes.getLayoutParams();
        mMaxWidth = mPhoneWidth;
        mMinWidth = mPhoneWidth;
        // Example with a 1080 px wide screen: 1080 * 9 / 16 gives 607 in integer math, so both
        // landscape limits start at a 1080 x 607 box.
        mMinHeight = mPhoneWidth * 9 / 16;
        mMaxHeight = mPhoneWidth * 9 / 16;
        int placeholder = R.drawable.discover_video_list_background_port;
        mIsLand = true;
        playerParams.width = mMaxWidth;
        playerParams.height = mMaxHeight;

        // Landscape media fills the width and keeps its ratio. With a 1920 x 1080 cover, 1080 *
        // 1080 / 1920 gives a height of 607, and the minimum and maximum heights both become 607,
        // so the player cannot be zoomed.
        if (width > height) {
            mIsLand = true;
            playerParams.width = mPhoneWidth;
            playerParams.height = playerParams.width * height / width;
            mMinWidth = mPhoneWidth;
            mMaxHeight =  playerParams.height;
            mMinHeight =  playerParams.height;
        } else {
            // Portrait media starts at full size. With a 720 x 1280 cover on a 1080 px screen, the
            // minimum width is 607 * 720 / 1280 = 341 and the maximum height is 1080 * 1280 / 720
            // = 1920, so the player starts at 1080 x 1920.
            mMinWidth = mMinHeight * width / height;
            mMaxHeight = mMaxWidth * height / width;
            playerParams.width = mMaxWidth;
            playerParams.height = mMaxHeight;
            placeholder = R.drawable.discover_video_list_background_port;
            mIsLand = false;
            try {
                // The blurred copy of the cover is only requested while the fragment is running;
                // any exception from the request is printed and the sizing goes on.
                if (isRunning()) {
                    Glide.with(this).load(mVideo.getCover()).placeholder(placeholder).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10))).into(viewDataBinding.videoCover);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        coverParams.width = mPhoneWidth;
        coverParams.height = playerParams.height;
        lytResParams.width = mPhoneWidth;
        lytResParams.height = playerParams.height;
        viewDataBinding.videoCover.setLayoutParams(coverParams);
        viewDataBinding.lytRes.setLayoutParams(lytResParams);
        viewDataBinding.vvVideo.setLayoutParams(playerParams);
        // The comment bar's visibility depends on the new height, so it is updated after every
        // size change.
        showComment(playerParams.height);
    }

    @Override
    public void onPause() {
        // Unlike onResume, this call does not check the current player for null first.
        viewDataBinding.vvVideo.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onResume() {
        if (viewDataBinding.vvVideo.getCurrentPlayer() != null) {
            viewDataBinding.vvVideo.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
        isPause = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released whether or not it reached onPrepared.
        if (viewDataBinding.vvVideo.getCurrentPlayer() != null) {
            viewDataBinding.vvVideo.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The configuration change is only forwarded once the video is prepared and the fragment
        // is not paused.
        if (isPlay && !isPause) {
            viewDataBinding.vvVideo.onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek, so the setProgress calls made from onProgress do not
        // trigger seeks. Progress is treated as a percentage: 25 on an 80000 ms video seeks to
        // 20000 ms. When the player is not playing, the position is stored as the start point and
        // playback is started.
        if (fromUser && viewDataBinding.vvVideo.getCurrentPlayer() != null) {
            if (viewDataBinding.vvVideo.getCurrentPlayer().isInPlayingState()) {
                viewDataBinding.vvVideo.getCurrentPlayer().seekTo(progress * viewDataBinding.vvVideo.getCurrentPlayer().getDuration() / 100);
            } else {
                viewDataBinding.vvVideo.getCurrentPlayer().setSeekOnStart(progress * viewDataBinding.vvVideo.getCurrentPlayer().getDuration() / 100);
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

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through the gesture detector first, so onScroll can set
        // mRequestPosition and mNeedSeek before the ACTION_UP check below uses them.
        if (mGesture != null) {
            mGesture.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && mNeedSeek) {
            viewDataBinding.vvVideo.seekTo(mRequestPosition);
            mNeedSeek = false;
        }
        super.dispatchTouchEvent(ev);
    }

    /**
     * Maps a horizontal drag to a playback position: a drag across the full screen width moves
     * half the duration, and dragging right moves forward. Example with a 1080 px screen, a 60000
     * ms duration, the current position at 10000 and a 540 px drag to the right: deltaX is -540,
     * the offset is 540 / 1080 * 60000 / 2 = 15000, and the result is 25000. Results are clamped
     * to between 0 and the duration.
     */
    protected int slideToChangePosition(float deltaX) {
        int totalTimeDuration = mPhoneWidth;
        int duration = (int) viewDataBinding.vvVideo.getDuration();
        mDuration = duration;
        int currentPosition = (int) viewDataBinding.vvVideo.getPlayPosition();
        int toPosition = (int) (currentPosition + (-deltaX / totalTimeDuration * mDuration / 2));
        int res = Math.max(toPosition > duration ? duration : toPosition, 0);
        // Only marks the seek as pending; dispatchTouchEvent performs it when the finger lifts, so
        // a drag causes a single seek.
        mNeedSeek = true;
        return res;
    }

    /**
     * Grows the player by the upward scroll distance and shrinks it by the downward one, within
     * mMinHeight to mMaxHeight. The cover and the container always get the same height.
     */
    protected void zoomPlayer(float deltaY) {
        float newHeight = -deltaY;
        ViewGroup.LayoutParams playerParams = viewDataBinding.vvVideo.getLayoutParams();
        if (playerParams.height + newHeight >= mMinHeight) {
            playerParams.height = (int) (playerParams.height + newHeight);
        } else if (playerParams.height > mMinHeight) {
            playerParams.height = mMinHeight;
        }

        ViewGroup.LayoutParams coverParams = viewDataBinding.videoCover.getLayoutParams();
        ViewGroup.LayoutParams lytResParams = viewDataBinding.lytRes.getLayoutParams();
        if (playerParams.height < mMinHeight) {
            playerParams.height = mMinHeight;
        }
        if (playerParams.height > mMaxHeight) {
            playerParams.height = mMaxHeight;
        }

        // The width follows the height at the minimum size's ratio. In the portrait example, a
        // height of 607 gives width 341 and a height of 1920 gives 341 * 1920 / 607 = 1078.
        playerParams.width = mMinWidth * playerParams.height / mMinHeight;
        viewDataBinding.vvVideo.setLayoutParams(playerParams);

        coverParams.height = playerParams.height;
        viewDataBinding.videoCover.setLayoutParams(coverParams);

        lytResParams.height = playerParams.height;
        viewDataBinding.lytRes.setLayoutParams(lytResParams);
        showComment(playerParams.height);
    }

    /**
     * True while a show or hide animation of the comment bar runs, so a new one is not started on
     * top of it.
     */
    private boolean mCommentAnimatioring;

    private int mCommentHeight;

    /**
     * Shows the comment bar only if the player leaves room for it on screen. The needed room is
     * measured lazily as the bar's height plus 100 and is not measured again once it is nonzero.
     * Example: with a screen 2340 px high and room 250, a player height up to 2090 shows the bar
     * and anything taller hides it.
     */
    private void showComment(int height) {
        if (mCommentHeight == 0) {
            mCommentHeight = mCommentBottomView.getHeight() + 100;
        }
        if (mCommentHeight > 0) {
            if (height > mPhoneHeight - mCommentHeight) {
                showComment(false);
            } else {
                showComment(true);
            }
        } else {
            showComment(false);
        }
    }

    private void showComment(boolean visible) {
        if (visible) {
            // Showing sets VISIBLE before the enter animation plays, while hiding below waits for
            // the exit animation to end before setting GONE, so the bar is visible for the whole
            // of either animation.
            if (mCommentBottomView.getVisibility() != View.VISIBLE && !mCommentAnimatioring) {
                mCommentBottomView.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.common_dialog_enter);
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
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.common_dialog_exit);
                mCommentBottomView.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mCommentAnimatioring = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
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
     * Decides whether a vertical drag resizes the player. Landscape media never zooms. At the
     * minimum height, zooming is allowed only while the scroll view is at the top, so dragging up
     * there scrolls the page instead. Above the minimum, any drag zooms. onScroll passes the down
     * event here, so the action check sees ACTION_DOWN.
     */
    protected boolean isVideoViewCanZoom(MotionEvent event) {
        if (viewDataBinding.vvVideo == null || mIsLand) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewGroup.LayoutParams playerParams = viewDataBinding.vvVideo.getLayoutParams();
            if (playerParams.height == mMinHeight) {
                return mScrollView.getScrollY() == 0;
            } else if (playerParams.height > mMinHeight && playerParams.height <= mMaxHeight) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStateChanged(int state) {
        mPlayState = state;
        // Shows the loading spinner while preparing or buffering, the play icon while paused, and
        // neither while playing.
        switch (state) {
            case GSYVideoView.CURRENT_STATE_NORMAL:
            case GSYVideoView.CURRENT_STATE_PREPAREING:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
                break;
            case GSYVideoView.CURRENT_STATE_PLAYING:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.GONE);
                break;
            case GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
                break;
            case GSYVideoView.CURRENT_STATE_PAUSE:
                viewDataBinding.videoPlay.setVisibility(View.VISIBLE);
                viewDataBinding.trendsLoading.setVisibility(View.GONE);
                break;
            case GSYVideoView.CURRENT_STATE_AUTO_COMPLETE:
                break;
            case GSYVideoView.CURRENT_STATE_ERROR:
                viewDataBinding.trendsLoading.setVisibility(View.VISIBLE);
                break;
            // Every state not listed above hides both the play icon and the spinner.
            case 4:
            default:
                viewDataBinding.videoPlay.setVisibility(View.GONE);
                viewDataBinding.trendsLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
        // Both times are rendered through getTime, and the seek bar gets the progress value the
        // player reports, which onProgressChanged ignores because fromUser is false.
        viewDataBinding.videoTimeLeftTime.setText(getTime(currentPosition));
        viewDataBinding.videoTimeRightTime.setText(getTime(duration));
        viewDataBinding.videoTimeSeekbar.setProgress((int) progress);
    }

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

    /**
     * Turns touches on the screen into playback gestures. Touches that PlayerUtils.isEdge flags
     * are left to the default handling.
     */
    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean mChangePosition;
        private boolean mCanZoom;
        private boolean mFirstTouch;

        @Override
        public boolean onDown(MotionEvent event) {
            if (PlayerUtils.isEdge(getContext(), event)) {
                return super.onDown(event);
            }
            mFirstTouch = true;
            mChangePosition = false;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap only toggles playback when it lands inside the video container and after
            // onPrepared. Pause or resume is chosen from the last state reported to
            // onStateChanged, and in any other state the tap does nothing.
            if (e.getAction() == MotionEvent.ACTION_UP && ViewUtils.isInRectf(e.getX(), e.getY(), viewDataBinding.lytRes)) {
                if (isPlay) {
                    if (mPlayState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        viewDataBinding.vvVideo.getCurrentPlayer().onVideoPause();
                    } else if (mPlayState == GSYVideoView.CURRENT_STATE_PAUSE) {
                        viewDataBinding.vvVideo.getCurrentPlayer().onVideoResume();
                    }
                }
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (PlayerUtils.isEdge(getContext(), e1)) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            // The offset is measured from the first touch, not per scroll step, so
            // slideToChangePosition always works from the whole drag.
            float deltaX = e1.getX() - e2.getX();
            // horizontal drags inside the video area seek, other drags may resize the player
            mChangePosition = Math.abs(distanceX) >= Math.abs(distanceY) && ViewUtils.isInRectf(e1.getX(), e1.getY(), viewDataBinding.lytRes);
            // The zoom decision is only updated on steps that are not seeks, so mCanZoom keeps its
            // previous value during a horizontal drag.
            if (!mChangePosition) {
                mCanZoom = isVideoViewCanZoom(e1);
            }
            if (mChangePosition) {
                mRequestPosition = slideToChangePosition(deltaX);
            } else if (mCanZoom) {
                zoomPlayer(distanceY);
            }
            // The enclosing scroll view is locked while the drag resizes the player, so the two do
            // not move at once.
            mScrollView.setScrollEnabled(!mCanZoom);
            return true;
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        Log.d(TAG, "onStartPrepared");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        Log.d(TAG, "onPrepared");
        // From here on taps can pause and resume, and the cover and spinner give way to the video
        // frames.
        isPlay = true;
        viewDataBinding.videoForeground.setVisibility(View.GONE);
        viewDataBinding.trendsLoading.setVisibility(View.GONE);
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
    public void onComplete(String url, Object... objects) {
        Log.d(TAG, "onComplete");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        Log.d(TAG, "onPlayError");
        // Any playback error restarts playback with the same options, and this happens again on
        // every error.
        startVideo();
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
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    /**
     * Formats a time in milliseconds for the time labels. Anything under one second is shown as
     * "00:00". Under a minute, the seconds are rounded up when the fraction is above one half:
     * 12600 ms becomes 13000 and shows "00:13", while 12500 ms keeps its value and shows "00:12".
     * Up to an hour the value is formatted as mm:ss. From an hour up it is formatted as HH:mm.
     */
    public String getTime(double time) {
        if (time < 1000) {
            return "00:00";
        } else if (time < 60 * 1000) {
            double temp = time / 1000;//sec
            int res = (int) temp;
            if (temp - res > 0.5) {
                res = res + 1;
                time = res * 1000;
            }
            // SimpleDateFormat reads the number as milliseconds since the epoch, so only the
            // minute and second fields come from the value.
            return new SimpleDateFormat("mm:ss").format(time);
        } else if (time < 60 * 60 * 1000d) {
            double temp = time / 60 / 60;
            int res = (int) temp;
            if (temp - res > 0.5) {
                res = res + 1;
                time = res * 60 * 60;
            }
            return new SimpleDateFormat("mm:ss").format(time);
        } else {
            return new SimpleDateFormat("HH:mm").format(time);
        }
    }
}

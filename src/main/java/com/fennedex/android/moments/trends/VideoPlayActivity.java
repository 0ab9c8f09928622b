/*
 * Plays one video full screen from an IntentVideoBean passed under "data", finishing at once if it
 * or its url is missing. The post id goes into a PostDetailViewModel, which is used here only to
 * send like changes. The player shows title, content and likes, and reports back, like and
 * greeting actions through a listener. A greeting goes through BreakIceManager and, on success,
 * posts a sticky event naming this page as source. Pause, resume and release follow the activity
 * lifecycle; of the player callbacks only onPlayError acts.
 */
package com.fennedex.android.moments.trends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.StringUtils;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.bean.intent.IntentVideoBean;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.event.SendBreakIceEvent;
import com.fennedex.android.common.thirdparty.gsyvideoplayer.FullScreenVideoPlayer;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.databinding.DiscoverActivityVideoPlayBinding;
import com.fennedex.android.moments.mvvm.view.IPostDetailView;
import com.fennedex.android.common.api.bean.post.PostBean;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Collections;

/**
 * 视频播放页：全屏播放动态视频，可点赞、打招呼
 */
public class VideoPlayActivity extends BaseVideoActivity<DiscoverActivityVideoPlayBinding, PostDetailViewModel> implements IPostDetailView {

    private IntentVideoBean mVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars for full-screen playback.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        mVideo = getIntent().getParcelableExtra("data");
        if (mVideo == null || TextUtils.isEmpty(mVideo.getUrl())) {
            finish();
            // Returning skips all setup, so nothing below reads a null mVideo.
            return;
        }
        // An empty id is still set here; the like and greeting buttons are hidden below for that
        // case.
        viewModel.setPostId(mVideo.getId());
        viewModel.initModel();
        initView();
    }

    @Override
    protected void initView() {
        FullScreenVideoPlayer player = viewDataBinding.videoPlayer;
        // The activity is the player's callback, state and progress listener at once, but of these
        // only onPlayError does anything.
        player.setVideoAllCallBack(this);
        player.setGSYStateUiListener(this);
        player.setGSYVideoProgressListener(this);
        // The url comes from getPlayUrl; playback itself starts with startPlayLogic at the end of
        // initView.
        player.setUpLazy(getPlayUrl(), false, null, null, mVideo.getTitle());
        player.setContent(mVideo.getContent());
        // Like state and count come from the intent; no post detail is fetched on this page.
        player.initLikes(mVideo.isLike(), mVideo.getLikes());
        // 非动态视频（没有动态ID）和自己的视频不能点赞、打招呼
        boolean isPost = !TextUtils.isEmpty(mVideo.getId());
        player.findViewById(R.id.iv_like).setVisibility(isPost ? View.VISIBLE : View.GONE);
        player.findViewById(R.id.tv_likes).setVisibility(isPost ? View.VISIBLE : View.GONE);
        // Chat also needs the video's owner to differ from the signed-in uid; for example your own
        // post video shows like but not chat.
        player.findViewById(R.id.tv_chat).setVisibility(isPost && !StringUtils.equals(AppKit.getUid(), mVideo.getUid()) ? View.VISIBLE : View.GONE);
        player.setListener(new FullScreenVideoPlayer.OnPlayerListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onLike(boolean isLike, int likes) {
                // The bean keeps the new state so it matches the button, and the view model sends
                // the change for this post id.
                mVideo.setLike(isLike);
                mVideo.setLikes(likes);
                viewModel.updateLike(mVideo.getId(), isLike, likes);
            }

            @Override
            public void onBreakIce() {
                sendBreakIce();
            }
        });
        player.startPlayLogic();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_video_play;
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
    protected GSYBaseVideoPlayer getPlayer() {
        return viewDataBinding.videoPlayer;
    }

    @Override
    protected String getPlayUrl() {
        // The stored url is turned into a full address by the media provider before playing.
        return AppKit.getMediaProvider().getResourceURL(mVideo.getUrl());
    }

    private void sendBreakIce() {
        // Taken once so the success event names the same user the greeting was sent to.
        String uid = mVideo.getUid();
        BreakIceManager.getInstance().sendBreakIce(this, Collections.singletonList(uid),
                EBreakTheIceSource.POST_PREVIEW_VIDEO_PAGE, new BreakIceManager.BreakIceListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BreakTheIceResultBean result) {
                        BreakIceManager.getInstance().showAnim(VideoPlayActivity.this, viewDataBinding.layoutSendBreakIce.rlSendBreak);
                        // Sticky so later subscribers still receive it; its source is
                        // POST_PREVIEW_VIDEO_PAGE, so PostDetailActivity's handler, which accepts
                        // only POST_DETAIL_PAGE, ignores it.
                        new SendBreakIceEvent(EBreakTheIceSource.POST_PREVIEW_VIDEO_PAGE, uid).postSticky();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        AppUtils.showToast(VideoPlayActivity.this, errorMsg);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewDataBinding != null) {
            // Playback pauses whenever the activity leaves the foreground and resumes in onResume.
            viewDataBinding.videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewDataBinding != null) {
            viewDataBinding.videoPlayer.onVideoResume(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (viewDataBinding != null) {
            // The player is released before super.onDestroy tears the activity down.
            viewDataBinding.videoPlayer.release();
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- IPostDetailView (likes only)

    @Override
    public void onDataLoadFinished(PostBean postBean, boolean isRefresh) {
    }

    /**
     * The detail callbacks do nothing, since this page never calls load and uses the view model
     * only for likes.
     */
    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public void onLoadMoreFailure(String message) {
    }

    // ---------------------------------------------------------------- player callbacks

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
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

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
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

    @Override
    public void onPlayError(String url, Object... objects) {
        // The one player callback with an effect: a toast that the video failed to play.
        AppUtils.showToast(this, "视频播放失败");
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
}

/*
 * Starts a video in a RecyclerView list when scrolling stops, and releases playback when the
 * playing item scrolls out of view. onScrolled records the first and last visible adapter
 * positions from a LinearLayoutManager. When the list goes idle, autoPlayVideo reads those fields
 * and walks the visible children looking for a fully visible player. Playback state is shared
 * through the GSYVideoManager singleton. Only the scroll-time release checks that the manager's
 * play tag matches this listener's tag; the idle-time release does not.
 */
package com.fennedex.android.common.thirdparty.gsyvideoplayer.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhouyou.http.utils.NetworkUtil;

public class AutoPlayScrollListener extends RecyclerView.OnScrollListener{

    private final int mVideoPlayerViewId;

    private final String mPlayTag;

    /**
     * Adapter positions from the most recent onScrolled. They stay 0 until onScrolled has run with
     * a LinearLayoutManager, so an idle event before that finds no children to check and releases
     * all videos.
     */
    private int firstVisibleItem,lastVisibleItem, visibleCount;

    public AutoPlayScrollListener(int videoPlayerViewId, String playTag) {
        this.firstVisibleItem = 0;
        this.lastVisibleItem = 0;
        this.visibleCount = 0;

        this.mVideoPlayerViewId = videoPlayerViewId;
        this.mPlayTag = playTag;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:              // The RecyclerView is not currently scrolling.
                this.autoPlayVideo(recyclerView);
                break;
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // Inclusive range, so first 3 and last 5 give 3 visible items.
            visibleCount = lastVisibleItem - firstVisibleItem + 1;
        }
        //不小于0说明有播放
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        if ((playPosition >= 0)) {
            //如果播放的视频tag，与播放器的tag一致
            if (GSYVideoManager.instance().getPlayTag().equals(mPlayTag)) {
                //不可视的是时候
                if ((playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {
                    GSYVideoManager.releaseAllVideos();
                }
            }
        }
    }

    private void autoPlayVideo(RecyclerView view) {
        // Uses child indices 0 to visibleCount - 1, which are layout order rather than adapter
        // positions, and checks children top to bottom.
        for (int i = 0; i <visibleCount; i++) {
            if (view.getChildAt(i) != null) {
                View videoPlayer = view.getChildAt(i).findViewById(mVideoPlayerViewId);
                if (videoPlayer instanceof StandardGSYVideoPlayer && videoPlayer.getVisibility() == View.VISIBLE) {
                    StandardGSYVideoPlayer gsyVideoPlayer = (StandardGSYVideoPlayer) videoPlayer;
                    float visibilityPercents = this.getViewVisiblePercent(gsyVideoPlayer);
                    // 可视百分比达到100% (完全可视时才自动播放)
                    if (visibilityPercents == 1) {
                        // 处于状态 0 或 7 时，在 Wifi 下开始播放
                        if (gsyVideoPlayer.getCurrentState() == 0 ||
                                gsyVideoPlayer.getCurrentState() == 7) {

                            if (NetworkUtil.isWifi(view.getContext())) {
                                // Replaces any callback already set on this player, so once it is
                                // prepared the auto-started video plays muted through the shared
                                // manager.
                                gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                                    @Override
                                    public void onPrepared(String url, Object... objects) {
                                        GSYVideoManager.instance().setNeedMute(true);
                                    }
                                });
                                // Starts through the start button's click handler, so the player
                                // runs its normal start path instead of a separate one.
                                gsyVideoPlayer.getStartButton().performClick();
                            }
                        }
                        // Stops at the first fully visible player even when it was not started
                        // (wrong state or not on Wi-Fi), so the release below is skipped.
                        return;
                    }
                }
            }
        }
        //没有完全可视的播放器时释放掉视频
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 播放控件显示的高度百分比
     */
    private float getViewVisiblePercent(View videoPlayer) {
        if (videoPlayer == null) {
            return 0;
        }
        // The result is the visible height over the full height, for example 300 of 400 pixels
        // gives 0.75, and only exactly 1 triggers autoplay.
        float height = videoPlayer.getHeight();
        Rect videoRect = new Rect();
        if (!videoPlayer.getLocalVisibleRect(videoRect)) {
            // 若返回false,说明该View不可见
            return 0;
        }
        return (videoRect.bottom - videoRect.top) / height;
    }

}

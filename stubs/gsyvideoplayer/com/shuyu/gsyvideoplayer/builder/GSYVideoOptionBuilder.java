// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: collects player options and applies them to a player.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String mUrl;
    private boolean mIsTouchWiget = true;
    private boolean mRotateViewAuto = true;
    private boolean mAutoFullWithSize;
    private boolean mShowFullAnimation = true;
    private boolean mNeedLockFull;
    private boolean mNeedShowWifiTip = true;
    private boolean mStartAfterPrepared = true;
    private boolean mCacheWithPlay;
    private boolean mLooping;
    private GSYStateUiListener mStateUiListener;
    private VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener mProgressListener;

    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { mRotateViewAuto = rotateViewAuto; return this; }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) { mAutoFullWithSize = autoFullWithSize; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { mShowFullAnimation = showFullAnimation; return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { mNeedLockFull = needLockFull; return this; }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) { mNeedShowWifiTip = needShowWifiTip; return this; }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) { mStartAfterPrepared = startAfterPrepared; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { mCacheWithPlay = cacheWithPlay; return this; }

    public GSYVideoOptionBuilder setLooping(boolean looping) { mLooping = looping; return this; }

    public GSYVideoOptionBuilder setGSYStateUiListener(GSYStateUiListener listener) { mStateUiListener = listener; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; return this; }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) { mProgressListener = listener; return this; }

    public void build(StandardGSYVideoPlayer player) {
        player.setIsTouchWiget(mIsTouchWiget);
        player.setRotateViewAuto(mRotateViewAuto);
        player.setAutoFullWithSize(mAutoFullWithSize);
        player.setShowFullAnimation(mShowFullAnimation);
        player.setNeedLockFull(mNeedLockFull);
        player.setNeedShowWifiTip(mNeedShowWifiTip);
        player.setStartAfterPrepared(mStartAfterPrepared);
        player.setLooping(mLooping);
        player.setGSYStateUiListener(mStateUiListener);
        player.setVideoAllCallBack(mVideoAllCallBack);
        player.setGSYVideoProgressListener(mProgressListener);
        // In this stub build always ends with setUpLazy, with no cache path, no headers and an
        // empty title. The library's builder calls setUp unless lazy setup was asked for, and
        // passes on the cache path, headers and title that were set on it.
        player.setUpLazy(mUrl, mCacheWithPlay, null, null, "");
    }
}

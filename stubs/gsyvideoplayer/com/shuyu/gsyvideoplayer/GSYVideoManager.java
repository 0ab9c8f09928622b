// Stand-in for GSYVideoPlayer's GSYVideoManager: knows the one player that was last started.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYVideoView mCurrent;
    private boolean mNeedMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The list position of the current player, -22 when none. */
    public int getPlayPosition() {
        return mCurrent == null ? -22 : mCurrent.getPlayPosition();
    }

    public String getPlayTag() {
        return mCurrent == null ? "" : mCurrent.getPlayTag();
    }

    /**
     * Only stored; the library also mutes the playing kernel.
     */
    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public static void releaseAllVideos() {
        GSYVideoView current = INSTANCE.mCurrent;
        INSTANCE.mCurrent = null;
        if (current != null) {
            current.release();
        }
    }

    /** Called by a player when it starts; the previous one is released. */
    public void setCurrent(GSYVideoView player) {
        if (mCurrent != null && mCurrent != player) {
            GSYVideoView previous = mCurrent;
            mCurrent = null;
            previous.release();
        }
        mCurrent = player;
    }

    public void clearCurrent(GSYVideoView player) {
        if (mCurrent == player) {
            mCurrent = null;
        }
    }
}

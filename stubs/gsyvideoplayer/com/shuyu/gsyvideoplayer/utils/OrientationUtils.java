// Stand-in for GSYVideoPlayer's OrientationUtils: would rotate the player with the device; never rotates here.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private boolean mEnable = true;

    /**
     * Registers no orientation listener, unlike the library.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void releaseListener() {
    }
}

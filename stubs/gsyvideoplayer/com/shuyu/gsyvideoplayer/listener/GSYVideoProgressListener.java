// Stand-in for GSYVideoPlayer's GSYVideoProgressListener: playback progress (never reported here: nothing plays).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}

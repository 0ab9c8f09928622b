// Stands in for the NetEase RTC engine (com.netease.lava): plain, only the members this app calls, no media.
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where a video stream would be drawn. Nothing is drawn; the engine only remembers whose stream
 * the view was set up for.
 */
public class NERtcVideoView extends FrameLayout {
    private long streamUid = -1;

    public NERtcVideoView(Context context) {
        super(context);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NERtcVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStreamUid(long streamUid) {
        this.streamUid = streamUid;
    }
}

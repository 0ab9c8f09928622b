// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that "plays" an entity for a fixed time per loop and reports the callbacks; it draws nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Counts loops on a main-thread timer, one loop per LOOP_MILLIS, and finishes after the set number
 * of loops unless loops is 0.
 */
public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;
    private int loopsDone;

    public SVGAImageView(Context context) {
        super(context);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** 0 plays until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        loopsDone = 0;
        scheduleLoop();
    }

    private void scheduleLoop() {
        handler.postDelayed(() -> {
            if (callback != null) {
                // Called once per loop with frame 0 at 100%, whereas SVGAPlayer reports every
                // frame.
                callback.onStep(0, 1.0);
            }
            loopsDone++;
            if (loops > 0 && loopsDone >= loops) {
                finish();
            } else {
                if (callback != null) {
                    callback.onRepeat();
                }
                scheduleLoop();
            }
        }, SVGAVideoEntity.LOOP_MILLIS);
    }

    private void finish() {
        if (clearsAfterStop) {
            clear();
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    /** Stops quietly: no callback. */
    public void stopAnimation(boolean clear) {
        handler.removeCallbacksAndMessages(null);
        if (clear) {
            clear();
        }
    }

    public void clear() {
        videoItem = null;
        setImageDrawable(null);
    }
}

// Stands in for the NetEase RTC engine (com.netease.lava): plain, only the members this app calls, no media.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine of this process. It captures, sends and plays nothing: it keeps the state the app
 * sets (channel, microphone, speaker, camera, beauty) and answers 0 for success, -1 when a call
 * needs a joined channel or a started beauty module that is not there.
 */
public class NERtcEx {
    private static final NERtcEx INSTANCE = new NERtcEx();

    private String channelName;
    private long uid;
    private boolean localAudioMuted;
    private boolean localAudioEnabled = true;
    private boolean speakerphoneOn;
    private boolean localVideoEnabled;
    private boolean frontCamera = true;
    private boolean previewing;

    private boolean beautyStarted;
    private boolean beautyEnabled;
    private final Map<String, Float> beautyEffects = new HashMap<>();
    private String beautyFilter;
    private float beautyFilterLevel;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    // region channel

    public synchronized int joinChannel(String channelName, long uid) {
        if (this.channelName != null) {
            return -1;
        }
        // Here joining needs no token and no prior engine setup, and the 0 it returns means the
        // channel is joined at once. The real NERtcEx must first be initialised with an app key,
        // and it reports a join's outcome later through its callback.
        this.channelName = channelName;
        this.uid = uid;
        localAudioMuted = false;
        localVideoEnabled = false;
        frontCamera = true;
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channelName == null) {
            return -1;
        }
        channelName = null;
        localVideoEnabled = false;
        return 0;
    }

    // endregion

    // region audio

    public synchronized int muteLocalAudioStream(boolean mute) {
        localAudioMuted = mute;
        return 0;
    }

    public synchronized boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public synchronized int enableLocalAudio(boolean enable) {
        localAudioEnabled = enable;
        return 0;
    }

    public synchronized int setSpeakerphoneOn(boolean on) {
        speakerphoneOn = on;
        return 0;
    }

    public synchronized boolean isSpeakerphoneOn() {
        return speakerphoneOn;
    }

    // endregion

    // region video

    public synchronized int enableLocalVideo(boolean enable) {
        localVideoEnabled = enable;
        return 0;
    }

    public synchronized boolean isLocalVideoEnabled() {
        return localVideoEnabled;
    }

    public synchronized int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public synchronized boolean isFrontCamera() {
        return frontCamera;
    }

    public synchronized int setupLocalVideoCanvas(NERtcVideoView view) {
        // The view is only tagged with a stream uid here (0 for the local stream) and nothing is
        // rendered. The real engine draws the bound stream into the canvas view.
        if (view != null) view.setStreamUid(0);
        return 0;
    }

    public synchronized int setupRemoteVideoCanvas(NERtcVideoView view, long uid) {
        if (view != null) view.setStreamUid(uid);
        return 0;
    }

    /** Camera preview outside a channel (e.g. a settings page). */
    public synchronized int startVideoPreview() {
        previewing = true;
        return 0;
    }

    public synchronized int stopVideoPreview() {
        previewing = false;
        return 0;
    }

    // endregion

    // region beauty

    public synchronized int startBeauty() {
        beautyStarted = true;
        return 0;
    }

    public synchronized void stopBeauty() {
        beautyStarted = false;
        beautyEnabled = false;
    }

    public synchronized void enableBeauty(boolean enable) {
        beautyEnabled = beautyStarted && enable;
    }

    /** level 0..1 */
    public synchronized int setBeautyEffect(String effect, float level) {
        if (!beautyStarted) {
            return -1;
        }
        beautyEffects.put(effect, level);
        return 0;
    }

    public synchronized float getBeautyEffect(String effect) {
        Float level = beautyEffects.get(effect);
        return level == null ? 0f : level;
    }

    public synchronized int addBeautyFilter(String path) {
        if (!beautyStarted) {
            return -1;
        }
        beautyFilter = path;
        return 0;
    }

    public synchronized void removeBeautyFilter() {
        beautyFilter = null;
    }

    public synchronized void setBeautyFilterLevel(float level) {
        beautyFilterLevel = level;
    }

    public synchronized String getBeautyFilter() {
        return beautyFilter;
    }

    // endregion
}

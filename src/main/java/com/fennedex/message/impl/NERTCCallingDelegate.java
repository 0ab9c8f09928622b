/*
 * Listener for audio/video call signalling changes; invite replies name the peer by a String user
 * id, while in-call events use a numeric uid.
 */
package com.fennedex.message.impl;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

/**
 * 音视频相关信道变化回调
 */
public interface NERTCCallingDelegate {
    void onError(int res, String message);
    void onInvitedByUser(InvitedEvent event);
    void onRejectByUserId(String userid);
    void onCancelByUserId(String userid);
    void onUserBusy(String userid);
    void onUserEnter(long uid);
    void onUserHangup(long uid);
    void onAudioAvailable(long uid, boolean fromUI);
    void onCameraAvailable(long uid, boolean fromUI);
    void timeOut();
}

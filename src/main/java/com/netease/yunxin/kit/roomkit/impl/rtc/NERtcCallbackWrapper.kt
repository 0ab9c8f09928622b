/*
 * Gives the room kit an open base listener for the RTC engine's extended callbacks. Each callback
 * either writes one line to the room log under a shared tag or has an empty body that drops the
 * event. Subclasses override only the events they act on. An override that does not call super
 * loses that event's log line. The class holds no state, so it imposes no call order of its own.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import android.graphics.Rect
import com.netease.lava.nertc.sdk.AbsNERtcCallbackEx
import com.netease.lava.nertc.sdk.LastmileProbeResult
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

/**
 * Extending AbsNERtcCallbackEx and giving every callback a body means subclasses need not
 * implement the whole interface. Being open, room code can subclass it and override only what it
 * needs.
 */
open class NERtcCallbackWrapper : AbsNERtcCallbackEx() {
  companion object {
    /**
     * One tag is shared by every log line below, so all RTC engine events can be filtered from the
     * room log together.
     */
    private const val TAG = "RoomRtcCallback"
  }

  /**
   * The arguments are written in a different order from the parameters: result, channel id, uid,
   * then elapsed time with an "ms" suffix.
   */
  override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {
    RoomLog.i(TAG, "onJoinChannel: $result, $channelId, $uid, $elapsed ms")
  }

  override fun onLeaveChannel(result: Int) {
    RoomLog.i(TAG, "onLeaveChannel: $result")
  }

  /**
   * This deprecated one-argument form is left empty. Join logging is in the overload that also
   * takes NERtcUserJoinExtraInfo, so an override of this form alone adds to nothing logged here.
   */
  @Deprecated("Deprecated in Java")
  override fun onUserJoined(uid: Long) {}

  override fun onUserJoined(uid: Long, info: NERtcUserJoinExtraInfo) {
    RoomLog.i(TAG, "onUserJoined: uid=$uid, info=$info")
  }

  /**
   * Also empty. Leave logging, with the reason and extra info, is in the three-argument overload
   * below.
   */
  @Deprecated("Deprecated in Java")
  override fun onUserLeave(uid: Long, reason: Int) {}

  override fun onUserLeave(uid: Long, reason: Int, info: NERtcUserLeaveExtraInfo) {
    RoomLog.i(TAG, "onUserLeave: uid=$uid, reason=$reason, info=$info")
  }

  override fun onUserAudioStart(uid: Long) {
    RoomLog.i(TAG, "onUserAudioStart: $uid")
  }

  override fun onUserAudioStop(uid: Long) {
    RoomLog.i(TAG, "onUserAudioStop: $uid")
  }

  override fun onUserAudioMute(uid: Long, mute: Boolean) {
    RoomLog.i(TAG, "onUserAudioMute: $uid, $mute")
  }

  /**
   * Substream audio start, stop and mute are dropped without a log line, unlike the substream
   * video start and stop further down.
   */
  override fun onUserSubStreamAudioStart(uid: Long) {}

  override fun onUserSubStreamAudioStop(uid: Long) {}

  override fun onUserSubStreamAudioMute(uid: Long, mute: Boolean) {}

  override fun onUserVideoStart(uid: Long, maxProfile: Int) {
    RoomLog.i(TAG, "onUserVideoStart: $uid, $maxProfile")
  }

  override fun onUserVideoStop(uid: Long) {
    RoomLog.i(TAG, "onUserVideoStop: $uid")
  }

  override fun onUserVideoMute(uid: Long, mute: Boolean) {
    RoomLog.i(TAG, "onUserVideoMute: $uid, $mute")
  }

  /**
   * This overload logs labelled fields including the stream type, so main-stream and substream
   * mutes can be told apart. The two-argument form above carries no type.
   */
  override fun onUserVideoMute(type: NERtcVideoStreamType, uid: Long, mute: Boolean) {
    RoomLog.i(TAG, "onUserVideoMute: type=$type, uid=$uid, mute=$mute")
  }

  override fun onDisconnect(reason: Int) {
    RoomLog.i(TAG, "onDisconnect: $reason")
  }

  override fun onClientRoleChange(oldRole: Int, newRole: Int) {
    RoomLog.i(TAG, "onClientRoleChange: $oldRole, $newRole")
  }

  override fun onUserSubStreamVideoStart(uid: Long, profile: Int) {
    RoomLog.i(TAG, "onUserSubStreamVideoStart: $uid, $profile")
  }

  override fun onUserSubStreamVideoStop(uid: Long) {
    RoomLog.i(TAG, "onUserSubStreamVideoStop: $uid")
  }

  override fun onFirstAudioDataReceived(uid: Long) {
    RoomLog.i(TAG, "onFirstAudioDataReceived: $uid")
  }

  override fun onFirstVideoDataReceived(uid: Long) {
    RoomLog.i(TAG, "onFirstVideoDataReceived: $uid")
  }

  /**
   * Like the mute pair, this typed overload tags first-video-data events with their stream type;
   * the untyped one logs the uid alone.
   */
  override fun onFirstVideoDataReceived(type: NERtcVideoStreamType, uid: Long) {
    RoomLog.i(TAG, "onFirstVideoDataReceived: type=$type, uid=$uid")
  }

  override fun onFirstAudioFrameDecoded(uid: Long) {
    RoomLog.i(TAG, "onFirstAudioFrameDecoded: $uid")
  }

  override fun onFirstVideoFrameDecoded(uid: Long, width: Int, height: Int) {
    RoomLog.i(TAG, "onFirstAudioFrameDecoded: $uid, $width, $height")
  }

  override fun onFirstVideoFrameDecoded(
    type: NERtcVideoStreamType,
    uid: Long,
    width: Int,
    height: Int
  ) {
    RoomLog.i(
      TAG,
      "onFirstAudioFrameDecoded: " + "type=$type, uid=$uid, width=$width, height=$height"
    )
  }

  /**
   * Virtual background results, and the audio effect and mixing progress callbacks below, are
   * ignored here.
   */
  override fun onVirtualBackgroundSourceEnabled(enabled: Boolean, reason: Int) {}

  override fun onUserVideoProfileUpdate(uid: Long, maxProfile: Int) {
    RoomLog.i(TAG, "onUserVideoProfileUpdate: $uid, $maxProfile")
  }

  override fun onAudioEffectTimestampUpdate(effectId: Long, timeStampMS: Long) {}

  override fun onAudioMixingStateChanged(reason: Int) {}

  override fun onAudioMixingTimestampUpdate(timestampMS: Long) {}

  override fun onAudioDeviceChanged(selected: Int) {
    RoomLog.i(TAG, "onAudioDeviceChanged: $selected")
  }

  override fun onAudioDeviceStateChange(deviceType: Int, deviceState: Int) {
    RoomLog.i(TAG, "onAudioDeviceStateChange: $deviceType, $deviceState")
  }

  override fun onAudioEffectFinished(effectId: Int) {}

  /**
   * The name is kept exactly as declared by the base class; only the device state is logged.
   */
  override fun onVideoDeviceStageChange(deviceState: Int) {
    RoomLog.i(TAG, "onVideoDeviceStageChange: $deviceState")
  }

  override fun onConnectionTypeChanged(newConnectionType: Int) {
    RoomLog.i(TAG, "onConnectionTypeChanged: $newConnectionType")
  }

  /**
   * Logs only the event name, since the callback has no parameters.
   */
  override fun onReconnectingStart() {
    RoomLog.i(TAG, "onReconnectingStart")
  }

  /**
   * Unlike onJoinChannel, a rejoin is logged with just the result and channel id.
   */
  override fun onReJoinChannel(result: Int, channelId: Long) {
    RoomLog.i(TAG, "onReJoinChannel: $result, $channelId")
  }

  override fun onConnectionStateChanged(state: Int, reason: Int) {
    RoomLog.i(TAG, "onConnectionStateChanged: $state $reason")
  }

  /**
   * The last-mile quality and probe, volume, camera, recording and live-stream callbacks that
   * follow all have empty bodies and write nothing.
   */
  override fun onLastmileQuality(quality: Int) {}

  override fun onLastmileProbeResult(result: LastmileProbeResult) {}

  override fun onRemoteAudioVolumeIndication(
    volumeArray: Array<NERtcAudioVolumeInfo>,
    totalVolume: Int
  ) {
  }

  override fun onLocalAudioVolumeIndication(volume: Int) {}

  override fun onLocalAudioVolumeIndication(volume: Int, vadFlag: Boolean) {}

  override fun onCameraFocusChanged(rect: Rect) {}

  override fun onCameraExposureChanged(rect: Rect) {}

  override fun onAudioRecording(code: Int, filePath: String) {}

  override fun onLiveStreamState(taskId: String, pushUrl: String, liveState: Int) {}

  /**
   * The SEI message is written into the log in full, exactly as received.
   */
  override fun onRecvSEIMsg(userID: Long, seiMsg: String) {
    RoomLog.i(TAG, "onRecvSEIMsg: userID=" + userID + " seiMsg=" + seiMsg)
  }

  override fun onError(code: Int) {
    RoomLog.i(TAG, "onError: $code")
  }

  override fun onWarning(code: Int) {
    RoomLog.i(TAG, "onWarning: $code")
  }

  override fun onPermissionKeyWillExpire() {
    RoomLog.i(TAG, "onPermissionKeyWillExpire")
  }

  /**
   * Only the event name is logged. The key, error and timestamp are not written out, so the key
   * never reaches the log from here.
   */
  override fun onUpdatePermissionKey(key: String, error: Int, timestamp: Int) {
    RoomLog.i(TAG, "onUpdatePermissionKey")
  }

  override fun onMediaRightChange(isAudioDisable: Boolean, isVideoDisable: Boolean) {}

  /**
   * mediaType may be null. The empty body ignores it, but an override that reads it must handle
   * null.
   */
  override fun onLocalPublishFallbackToAudioOnly(
    isFallback: Boolean,
    mediaType: NERtcVideoStreamType?
  ) {
  }

  override fun onRemoteSubscribeFallbackToAudioOnly(
    uid: Long,
    isFallback: Boolean,
    mediaType: NERtcVideoStreamType?
  ) {
  }

  /**
   * The media relay state and event callbacks, and the watermark state below, are accepted and
   * dropped.
   */
  override fun onMediaRelayStatesChange(state: Int, channelName: String) {}

  override fun onMediaRelayReceiveEvent(event: Int, from: Int, channelName: String) {}

  override fun onLocalVideoWatermarkState(videoType: NERtcVideoStreamType, state: Int) {}
}

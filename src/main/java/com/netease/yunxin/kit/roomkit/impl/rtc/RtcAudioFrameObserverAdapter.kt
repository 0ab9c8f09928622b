/*
 * Bridges NERtc audio frame callbacks to a NERoomRtcAudioFrameObserver, passing each frame through
 * toRoomKitRtcAudioFrame before handing it to the delegate. Record, playback and mixed frames are
 * forwarded unconditionally, while per-user playback frames have their rtc user id resolved
 * through the rtcId2members map in RoomData, so the delegate receives the member's userUuid
 * instead.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.audio.NERtcAudioFrame
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver
import com.netease.yunxin.kit.roomkit.api.NERoomRtcAudioFrameObserver
import com.netease.yunxin.kit.roomkit.impl.model.RoomData

internal class RtcAudioFrameObserverAdapter(
  private val delegate: NERoomRtcAudioFrameObserver,
  private val roomData: RoomData
) : NERtcAudioFrameObserver {
  override fun onRecordFrame(audioFrame: NERtcAudioFrame) {
    delegate.onRecordFrame(toRoomKitRtcAudioFrame(audioFrame))
  }

  override fun onRecordSubStreamAudioFrame(audioFrame: NERtcAudioFrame) {
    delegate.onRecordSubStreamAudioFrame(toRoomKitRtcAudioFrame(audioFrame))
  }

  override fun onPlaybackFrame(audioFrame: NERtcAudioFrame) {
    delegate.onPlaybackFrame(toRoomKitRtcAudioFrame(audioFrame))
  }

  override fun onPlaybackAudioFrameBeforeMixingWithUserID(
    userID: Long,
    audioFrame: NERtcAudioFrame
  ) {
    // Routes through the three-argument overload with channel id 0, so both variants share one
    // member lookup and forwarding path.
    onPlaybackAudioFrameBeforeMixingWithUserID(userID, audioFrame, 0L)
  }

  override fun onPlaybackAudioFrameBeforeMixingWithUserID(
    userID: Long,
    audioFrame: NERtcAudioFrame,
    channelId: Long
  ) {
    // Frames are only forwarded for rtc ids that map to a known room member
    roomData.rtcId2members[userID.toString()]?.userUuid?.let {
      delegate.onPlaybackAudioFrameBeforeMixingWithUserID(it, toRoomKitRtcAudioFrame(audioFrame))
    }
  }

  override fun onPlaybackSubStreamAudioFrameBeforeMixingWithUserID(
    userID: Long,
    audioFrame: NERtcAudioFrame,
    channelId: Long
  ) {
    // The numeric rtc id becomes a string key, and a frame whose id has no member, or whose member
    // has no userUuid, never reaches the delegate.
    roomData.rtcId2members[userID.toString()]?.userUuid?.let {
      delegate.onPlaybackSubStreamAudioFrameBeforeMixingWithUserID(
        it,
        toRoomKitRtcAudioFrame(audioFrame)
      )
    }
  }

  override fun onMixedAudioFrame(audioFrame: NERtcAudioFrame) {
    delegate.onMixedAudioFrame(toRoomKitRtcAudioFrame(audioFrame))
  }
}

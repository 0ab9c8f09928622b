package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioFrame

/**
 * Audio frame data observer
 *
 */
interface NERoomRtcAudioFrameObserver {

  /**
   * The callback for the audio frame of the microphone recording and sound mixing.
   *
   * @param audioFrame Audio data. For details, see [NERoomRtcAudioFrame].
   */
  fun onRecordFrame(audioFrame: NERoomRtcAudioFrame)

  /**
   * The callback for the audio frame of the microphone recording or sound mixing of the sub-stream audio stream
   *
   * @param audioFrame Audio data. For details, see [NERoomRtcAudioFrame].
   */
  fun onRecordSubStreamAudioFrame(audioFrame: NERoomRtcAudioFrame)

  /**
   * Audio callback for remote users during playback with mixing.
   *
   * @param audioFrame Audio data. For details, see [NERoomRtcAudioFrame].
   */
  fun onPlaybackFrame(audioFrame: NERoomRtcAudioFrame)

  /**
   * The callback for the audio frame of playing a specified remote user with the Audio before mixing mode.
   *
   * @param userUuid The user ID of the specified remote user.
   * @param audioFrame Audio data. For details, see [NERoomRtcAudioFrame].
   */
  fun onPlaybackAudioFrameBeforeMixingWithUserID(userUuid: String, audioFrame: NERoomRtcAudioFrame)

  /**
   * The callback for the audio frame of the sub-stream audio stream of playing a specified remote user with the Audio before mixing mode.
   *
   * @param userUuid The user ID of the specified remote user.
   * @param audioFrame Audio data. For details, see [NERoomRtcAudioFrame].
   */
  fun onPlaybackSubStreamAudioFrameBeforeMixingWithUserID(
    userUuid: String,
    audioFrame: NERoomRtcAudioFrame
  )

  /**
   * The callback for the audio frame after the mixing of the audio played by the microphone and the sending end.
   *
   * @param audioFrame Audio data. For details, see [NERoomRtcAudioFrame].
   */
  fun onMixedAudioFrame(audioFrame: NERoomRtcAudioFrame)
}

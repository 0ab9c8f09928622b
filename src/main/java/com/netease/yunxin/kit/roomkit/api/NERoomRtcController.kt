package com.netease.yunxin.kit.roomkit.api

import android.content.Intent
import android.media.projection.MediaProjection

import com.netease.lava.api.IVideoRender
import com.netease.yunxin.kit.roomkit.api.model.NEAudioDumpType
import com.netease.yunxin.kit.roomkit.api.model.NERoomCreateAudioEffectOption
import com.netease.yunxin.kit.roomkit.api.model.NERoomCreateAudioMixingOption
import com.netease.yunxin.kit.roomkit.api.model.NERoomReverbParam
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioFrameRequestFormat
import com.netease.yunxin.kit.roomkit.api.model.NEVideoStreamType
import com.netease.yunxin.kit.roomkit.api.view.NERoomVideoView

/** Meeting RTC control interface, refer to [com.netease.yunxin.kit.roomkit.api.NERoom.getRtcController]. */
interface NERoomRtcController : NERoomRtcBaseController {
  /** Set an RTC engine parameter */
  fun setParameters(parameter: String, value: Any)
  /**
   * The local user is starting a call
   *
   * @param callback Start meeting callback
   */
  fun joinRtcChannel(callback: NECallback<Unit>? = null)

  /**
   * The local user has left the current call
   *
   * @param callback Leave callback
   */
  fun leaveRtcChannel(callback: NECallback<Unit>? = null)

  /**
   * Mute the local audio
   *
   * @param callback Callback
   */
  fun muteMyAudio(callback: NECallback<Unit>? = null)

  /**
   * Mute local audio
   * @param enableMediaPub Whether to mute the RTC stream
   * @param callback Callback
   */
  fun muteMyAudio(enableMediaPub: Boolean = false, callback: NECallback<Unit>? = null)

  /**
   * Unmute the local audio
   *
   * @param callback Callback
   */
  fun unmuteMyAudio(callback: NECallback<Unit>? = null)

  /**
   * Unmute the local audio
   *
   * @param enableMediaPub Whether to mute the RTC stream
   * @param callback Callback
   */
  fun unmuteMyAudio(enableMediaPub: Boolean = true, callback: NECallback<Unit>? = null)

  /**
   * Mute local video
   *
   * @param callback Callback
   */
  fun muteMyVideo(callback: NECallback<Unit>? = null)

  /**
   * Unmute local video
   *
   * @param callback Callback
   */
  fun unmuteMyVideo(callback: NECallback<Unit>? = null)

  /**
   * Send an SEI message
   */
  fun sendSEIMsg(seiMsg: String)

  /**
   * Host starts sharing (only applies to Android)
   *
   * @param screenShareResultData The result of screen sharing permission application, which can be obtained from the callback of [Activity.onActivityResult]
   * @param mediaProjectionCallback Screen sharing process operation callback
   * @param callback callback
   */
  fun startScreenShare(
    screenShareResultData: Intent,
    mediaProjectionCallback: MediaProjection.Callback,
    callback: NECallback<Unit>? = null
  )

  /**
   * The host stops sharing
   *
   * @param callback callback
   */
  fun stopScreenShare(callback: NECallback<Unit>? = null)

  /**
   * Unmute the speicifed user
   *
   * @param userUuid uuid of the user
   * @param callback callback
   */
  fun unmuteMemberAudio(userUuid: String, callback: NECallback<Unit>? = null)

  /**
   * mute the speicifed user
   *
   * @param userUuid uuid of the user
   * @param callback callback
   */
  fun muteMemberAudio(userUuid: String, callback: NECallback<Unit>? = null)

  /**
   * Turn on the specified user video
   *
   * @param userUuid uuid of the user
   * @param callback callback
   */
  fun unmuteMemberVideo(userUuid: String, callback: NECallback<Unit>? = null)

  /**
   * Turn off the specified user video
   *
   * @param userUuid uuid of the user
   * @param callback callback
   */
  fun muteMemberVideo(userUuid: String, callback: NECallback<Unit>? = null)

  /**
   * Stop the screen-sharing of the specified user
   * @param userUuid uuid of the user
   * @param callback Callback
   */
  fun stopMemberScreenShare(userUuid: String, callback: NECallback<Unit>? = null)

  /**
   * Get the uuid of the user who is sharing the screen
   */
  fun getScreenSharingUserUuid(): String?

  /**
   * Set up the video canvas of a remote user
   *
   * @param videoView view, must be an INSTANCE of [NERoomVideoView]
   * @param userUuid uuid of the user
   */
  fun setupRemoteVideoCanvas(videoView: NERoomVideoView, userUuid: String): Int

  /**
   * Render the video of a remote user by a custom renderer
   *
   * @param videoRender Custom renderer
   * @param userUuid uuid of the user
   */
  fun setupRemoteVideoRender(videoRender: IVideoRender, userUuid: String): Int

  /**
   * Set up the video sub-stream canvas of a remote user
   *
   * @param videoView view, must be an INSTANCE of [NERoomVideoView]
   * @param userUuid uuid of the user
   */
  fun setupRemoteVideoSubStreamCanvas(videoView: NERoomVideoView, userUuid: String): Int

  /**
   * Render the video sub-stream of a remote user by a custom renderer
   *
   * @param videoRender Custom renderer
   * @param userUuid uuid of the user
   */
  fun setupRemoteVideoSubStreamRender(videoRender: IVideoRender, userUuid: String): Int

  /**
   * Set the role of the local user
   *
   * @param role Constant [NERoomRtcChannelRole]
   */
  fun setClientRole(role: Int): Int

  /**
   * Play audio stream from a remote user After this method is called, the SDK decodes speakers' audio of designated users. If you already established an audio subscription via `muteRemoteAudioStream(uid, true)`, do NOT use this method to cancel
   * @param userUuid uuid
   */
  fun subscribeRemoteAudioStream(userUuid: String): Int

  /**
   * Cancel playing audio stream of any remote user(s) from now onwards, The SDK stops receiving remote speakers' audio streams and stops playing them. If you already canceled a audio subscription via `muteRemoteAudioStream(uid, true)`, do NOT use this method to cancel
   *
   * @param userUuid uuid
   */
  fun unsubscribeRemoteAudioStream(userUuid: String): Int

  /**
   * Play remote user's audio stream
   * @param userUuid uuid
   */
  fun subscribeRemoteAudioSubStream(userUuid: String): Int

  /**
   * Pause playing remote user's audio stream
   *
   * @param userUuid uuid
   */
  fun unsubscribeRemoteAudioSubStream(userUuid: String): Int

  /**
   * I subscribe to a video stream of a peer user
   * @param userUuid uuid
   * @param streamType [NEVideoStreamType]
   *
   */
  fun subscribeRemoteVideoStream(userUuid: String, streamType: NEVideoStreamType): Int

  /**
   * Unsubscribe from a peer's video stream
   *
   * @param userUuid uuid
   * @param streamType [NEVideoStreamType]
   */
  fun unsubscribeRemoteVideoStream(userUuid: String, streamType: NEVideoStreamType): Int

  /**
   * Subscribe to the video sub-stream of a remote user
   * @param userUuid uuid
   */
  fun subscribeRemoteVideoSubStream(userUuid: String): Int

  /**
   * Unsubscribe from the video sub-stream of a remote user
   * @param userUuid uuid
   */
  fun unsubscribeRemoteVideoSubStream(userUuid: String): Int

  /**
   * Set the loudness of the local audio
   *
   * @param volume 0-100
   */
  fun adjustRecordingSignalVolume(volume: Int): Int

  /**
   * Enable muting
   *
   * @param mute true on
   */
  fun setRecordDeviceMute(mute: Boolean): Int

  /**
   * Adjust playback volume (all remote user)
   *
   * @param volume 0-100
   */
  fun adjustPlaybackSignalVolume(volume: Int): Int

  /** Enable media stream encryption
   *
   * @param gmEncryptKey  Encryption key
   */
  fun enableEncryption(
    gmEncryptKey: String,
    encryptionMode: NEEncryptionMode = NEEncryptionMode.GMCryptoSM4ECB
  ): Int

  /** Disable media stream encryption
   */
  fun disableEncryption(): Int

  /**
   * Set the loudness of the remote user
   *
   * @param userUuid uuid
   * @param volume 0-100
   */
  fun adjustUserPlaybackSignalVolume(userUuid: String, volume: Int): Int

  /** Publish local external audio source */
  fun enableLocalSubStreamAudio(): Int

  /** Unpublish local external audio source */
  fun disableLocalSubStreamAudio(): Int

  /**
   * Set audio data parameters
   *
   * @param format [NERoomRtcAudioFrameRequestFormat] Audio data parameters. For details, see [NERoomRtcAudioFrame].
   */
  fun setMixedAudioFrameParameters(format: NERoomRtcAudioFrameRequestFormat): Int

  /**
   * Set the audio data parameters for the call from the microphone Regardless of whether local playback is enabled or not, the audio data format (sampling rate and number of channels) of the audio mixer equals that of the microphone.
   *
   * @param format [NERoomRtcAudioFrameRequestFormat] Audio data parameters. For details, see [NERoomRtcAudioFrame].
   */
  fun setRecordingAudioFrameParameters(format: NERoomRtcAudioFrameRequestFormat): Int

  /**
   * The SDK uses audio output devices such as a headphone or a speaker device.
   *
   * @param on Whether to trigger the audio route.
   * @return Method call result.
   */
  fun setSpeakerphoneOn(on: Boolean): Int

  /**
   * Query whether the audio route is enabled.
   * @return true or false.
   */
  fun isSpeakerphoneOn(): Boolean

  /**
   * Turn on or off playback by replacing the best sound
   *
   * @param volume Ear back volume
   */
  fun enableEarBack(volume: Int): Int

  /**
   * Stop replacing best sound
   *
   */
  fun disableEarBack(): Int

  /**
   * Register the audio frame observer.
   *
   * @param observer See [NERoomRtcAudioFrameObserver].
   * @return Registration result.
   */
  fun setAudioFrameObserver(observer: NERoomRtcAudioFrameObserver): Int

  /** Push custom video data */
  fun pushExternalVideoFrame(frame: NERoomVideoFrame): Int

  /** Set whether to enable the external video source
   *
   * @param enable	whether to enable the external video source
   */
  fun setExternalVideoSource(enable: Boolean): Int

  /** Turn on or off the media stream release.
   *
   * @param enable	indicates whether to turn on the stream publishing
   * @param mediaType Media type
   */
  fun enableMediaPub(mediaType: Int, enable: Boolean): Int

  /** Whether to turn on the voice volume interval
   *
   * @param enable true/false
   * @param interval The interval of volume prompts（ms）
   */
  fun enableAudioVolumeIndication(enable: Boolean, interval: Int): Int

  /**
   * 是否开启语音音量提示
   * @param enable 是否启用音量
   * @param interval 提示间隔（ms）
   * @param enableVad 是否开启人声检测
   */
  fun enableAudioVolumeIndication(
    enable: Boolean,
    interval: Int,
    enableVad: Boolean
  ): Int

  /** Enable the AI noise reduction feature while capturing voice, which is used to eliminate continuous noise in the external environment, such as noise from air conditioners or fans, etc.
   *
   * @param enable true/false
   */
  fun enableAudioAINS(enable: Boolean): Int

  /** Set digital stream audio encoding parameters
   *
   * @param profile profile
   * @param scenario scenario
   */
  fun setAudioProfile(profile: Int, scenario: Int): Int

  /**
   * Set the channel type of the audio
   *
   * @param value profile
   */
  fun setChannelProfile(value: Int): Int

  /**
   * Set audio subscription list (subscribe to the specified user)
   *
   * @param uidList List
   */
  fun setAudioSubscribeOnlyBy(uidList: MutableList<String>)

  /** Start relaying media streams to channels
   *
   * @param callback Turn on callback
   */
  fun startChannelMediaRelay(callback: NECallback<Unit>? = null)

  /**
   * Turn off media stream relay
   */
  fun stopChannelMediaRelay(): Int

  /** The SDK loads the audio effect file from the file path passed in by the user and replaces the microphone input
   *
   * @param option See [NERoomCreateAudioMixingOption]
   */
  fun startAudioMixing(option: NERoomCreateAudioMixingOption): Int

  /** Stop playback by current audio effects file */
  fun stopAudioMixing(): Int

  /** Pause playback of currently playing audio effects files */
  fun pauseAudioMixing(): Int

  /**  Continue playing the currently playing audio effects file */
  fun resumeAudioMixing(): Int

  /**  Change the playback sending volume of the mixed file */
  fun setAudioMixingSendVolume(volume: Int): Int

  /** Change the volume of the playback of the mixed file */
  fun setAudioMixingPlaybackVolume(volume: Int): Int

  /**  Get the playing tone of the mixing file */
  fun getAudioMixingPitch(): Int

  /** Set the playing tone of mixing file */
  fun setAudioMixingPitch(pitch: Int): Int

  /** Pause audio recording */
  fun pauseLocalAudioRecording(): Int

  /** Continue recording audio after pause */
  fun resumeLocalAudioRecording(): Int

  /** Pause local video capture */
  fun pauseLocalVideoCapture(): Int

  /** Continue local video capture after pause */
  fun resumeLocalVideoCapture(): Int

  /**
   * Enable or disable loopback recording
   *
   * @param enable Whether to enable loopback recording
   * @param mediaProjectionResultIntent The result of the media projection permission request
   * @param mediaProjectionCallback Media projection callback
   */
  fun enableLoopbackRecording(
    enable: Boolean,
    mediaProjectionResultIntent: Intent?,
    mediaProjectionCallback: MediaProjection.Callback?
  ): Int

  /** Start playing an audio effect file, it can be played mixed with the mixing if the mixing is enabled
   *
   * @param option See [NERoomCreateAudioEffectOption]
   */
  fun playEffect(effectId: Int, option: NERoomCreateAudioEffectOption): Int

  /** Stop playing the specified audio effect file
   *
   * @param effectId audio effect ID
   */
  fun stopEffect(effectId: Int): Int

  /** Stop playing all audio effect files */
  fun stopAllEffects(): Int

  /** Pause playing the specified audio effect file
   *
   * @param effectId audio effect ID
   */
  fun pauseEffect(effectId: Int): Int

  /**  Continue playing the specified audio effect file after pause
   *
   * @param effectId audio effect ID
   */
  fun resumeEffect(effectId: Int): Int

  /** Adjust the local playing volume of the specified audio effect file
   *
   * @param effectId audio effect ID
   * @param volume  volume, range is Range: [0 - 100]
   */
  fun setEffectPlaybackVolume(effectId: Int, volume: Int): Int

  /** Get the local playing volume of the specified audio effect file
   *
   * @param effectId audio effect ID
   */
  fun getEffectPlaybackVolume(effectId: Int): Int

  /** Adjust the volume of the specified audio effect file being played remotely (sending end volume)
   *
   * @param effectId audio effect ID
   * @param volume  volume, range is Range: [0 - 100]
   */
  fun setEffectSendVolume(effectId: Int, volume: Int): Int

  /** Get the remote playing volume of the specified audio effect file
   *
   * @param effectId audio effect ID
   */
  fun getEffectSendVolume(effectId: Int): Int

  /** Set the progress of the specified audio effect file
   *
   * @param effectId audio effect ID
   * @param pos  progress (ms)
   */
  fun setEffectPosition(effectId: Int, pos: Long): Int

  /** Set the playing tone of the specified audio effect file
   *
   * @param effectId audio effect ID
   * @param pitch tone
   */
  fun setEffectPitch(effectId: Int, pitch: Int): Int

  /** Get the playing tone of the specified audio effect file
   *
   * @param effectId audio effect ID
   */
  fun getEffectPitch(effectId: Int): Int

  /**  Start audio dump diagnosis
   *
   * @param type dump type
   */
  fun startAudioDump(type: NEAudioDumpType): Int

  /**
   * Stop audio dump diagnosis
   */
  fun stopAudioDump(): Int

  /** Set local voice reverb parameter */
  fun setLocalVoiceReverbParam(param: NERoomReverbParam): Int

  /** Set voice equalizer */
  fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int

  /** Set pitch of the local human voice
   *
   * @param pitch Range: [0.5 - 2.0].
   */
  fun setLocalVoicePitch(pitch: Double): Int

  /** Get the duration of specified audio effect files */
  fun getEffectDurationWithId(effectId: Int): Long

  /** Get the current playing duration of the specified audio effect file */
  fun getEffectCurrentPositionWithId(effectId: Int): Long

  /** Set the progress of the specified audio effect file */
  fun setEffectPositionWithId(effectId: Int, pos: Long): Int

  /**
   * Get the current playing position of the audio mixing file, in milliseconds.
   *
   * @return
   * - Current audio file progress
   */
  fun getAudioMixingCurrentPosition(): Long

  /**
   * Synchronize the unidirectional stream
   *
   * @param enable Whether to enable synchronization
   */
  fun setStreamAlignmentProperty(enable: Boolean)

  /**
   *  Obtain the NTP time deviation
   */
  fun getNtpTimeOffset(): Long

  /** Get the current value of a parameter
   *
   * @param parameterKey Parameter key
   * @param extraInfo Extra information
   */
  fun getParameter(parameterKey: String, extraInfo: String): String
}

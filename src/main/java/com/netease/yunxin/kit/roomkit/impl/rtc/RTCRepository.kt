/*
 * Wraps one process-wide NERtcEx engine that several rooms share, and forwards almost every call
 * to it, logging the arguments and the engine's return code. getInstance(roomUuid) returns a
 * lazily created singleton and records the room uuid in roomUuidSet. initialize runs engine.init
 * at most once, guarded by an atomic flag, and announces it to GlobalEventDispatcher before the
 * init and again afterwards, posting the second notice to the main looper. release removes a room
 * and tears the engine down only when no registered room remains. Engine events arrive at
 * rtcCallback, which passes them on to every listener in rtcListenerRegistry; RtcEngineWrapperImpl
 * exposes that registry and the raw engine to outside code.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.LastmileProbeConfig
import com.netease.lava.nertc.sdk.LastmileProbeResult
import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcMediaRelayParam
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.lava.nertc.sdk.NERtcParameters
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioEffectOption
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption
import com.netease.lava.nertc.sdk.audio.NERtcReverbParam
import com.netease.lava.nertc.sdk.encryption.NERtcEncryptionConfig
import com.netease.lava.nertc.sdk.live.AddLiveTaskCallback
import com.netease.lava.nertc.sdk.live.DeleteLiveTaskCallback
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo
import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver
import com.netease.lava.nertc.sdk.video.NERtcBeautyEffectType
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType
import com.netease.lava.nertc.sdk.video.NERtcScreenConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType
import com.netease.lava.nertc.sdk.video.NERtcVirtualBackgroundSource
import com.netease.lava.webrtc.EglBase
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.roomkit.api.NEEncryptionMode
import com.netease.yunxin.kit.roomkit.api.NERoomVideoFrame
import com.netease.yunxin.kit.roomkit.api.NERtcWrapper
import com.netease.yunxin.kit.roomkit.api.model.NEVideoStreamType
import com.netease.yunxin.kit.roomkit.api.view.NERoomVideoView
import com.netease.yunxin.kit.roomkit.impl.GlobalEventDispatcher
import com.netease.yunxin.kit.roomkit.impl.repository.BaseRepository
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every wrapper here reaches the engine through the lazy engine field, so the first call fetches
 * NERtcEx.getInstance(); engine.init only runs inside initialize.
 */
internal class RTCRepository : BaseRepository {
  /**
   * Like most wrappers below, this forwards straight to the engine, logs, and returns the engine's
   * Int code unchanged; nothing is validated or cached here.
   */
  fun startPreview(): Int {
    val ret = engine.startVideoPreview()
    RoomLog.i(TAG, "startPreview: ret=$ret")
    return ret
  }

  fun stopPreview(): Int {
    val ret = engine.stopVideoPreview()
    RoomLog.i(TAG, "stopPreview: ret=$ret")
    return ret
  }

  /**
   * Profile and scenario are raw engine integers passed through untouched; this layer applies no
   * mapping or range check.
   */
  fun setLocalAudioProfile(
    profile: Int,
    scenario: Int,
  ): Int {
    val ret = engine.setAudioProfile(profile, scenario)
    RoomLog.i(TAG, "setLocalAudioProfile: profile=$profile scenario=$scenario, ret=$ret")
    return ret
  }

  fun setChannelProfile(value: Int): Int {
    val ret = engine.setChannelProfile(value)
    RoomLog.i(TAG, "setChannelProfile: profile=$value, ret=$ret")
    return ret
  }

  fun setRecordingAudioFrameParameters(format: NERtcAudioFrameRequestFormat): Int {
    val ret = engine.setRecordingAudioFrameParameters(format)
    RoomLog.i(TAG, "setRecordingAudioFrameParameters: format=$format, ret=$ret")
    return ret
  }

  fun setMixedAudioFrameParameters(format: NERtcAudioFrameRequestFormat): Int {
    val ret = engine.setMixedAudioFrameParameters(format)
    RoomLog.i(TAG, "setMixedAudioFrameParameters: format=$format, ret=$ret")
    return ret
  }

  fun enableLocalAudio(enable: Boolean): Int {
    val ret = engine.enableLocalAudio(enable)
    RoomLog.i(TAG, "enableLocalAudio: enable=$enable, ret=$ret")
    return ret
  }

  fun setLocalVideoConfig(config: NERtcVideoConfig): Int {
    val ret = engine.setLocalVideoConfig(config)
    RoomLog.i(TAG, "setLocalVideoConfig: config=$config, ret=$ret")
    return ret
  }

  fun enableLocalVideo(enable: Boolean): Int {
    val ret = engine.enableLocalVideo(enable)
    RoomLog.i(TAG, "enableLocalVideo: $enable, ret=$ret")
    return ret
  }

  fun subscribeRemoteAudioStream(
    uid: Long,
    subscribe: Boolean,
  ): Int {
    val ret = engine.subscribeRemoteAudioStream(uid, subscribe)
    RoomLog.i(TAG, "subscribeRemoteAudioStream: uid=$uid subscribe=$subscribe, ret=$ret")
    return ret
  }

  fun subscribeRemoteSubStreamVideo(
    uid: Long,
    subscribe: Boolean,
  ): Int {
    val ret = engine.subscribeRemoteSubStreamVideo(uid, subscribe)
    RoomLog.i(TAG, "subscribeRemoteSubStreamVideo: uid=$uid, subscribe=$subscribe, ret=$ret")
    return ret
  }

  fun subscribeRemoteAudioSubStream(
    uid: Long,
    subscribe: Boolean,
  ): Int {
    // The repository method name puts Audio before SubStream, while the engine call puts SubStream
    // before Audio; both refer to the same remote sub-stream audio subscription.
    val ret = engine.subscribeRemoteSubStreamAudio(uid, subscribe)
    RoomLog.i(TAG, "subscribeRemoteAudioSubStream: uid=$uid, subscribe=$subscribe, ret=$ret")
    return ret
  }

  fun setupLocalVideoCanvas(videoView: NERoomVideoView?): Int {
    // When videoView is null the safe call passes a null render, which is the same request
    // releaseLocalVideoRender makes.
    val ret = engine.setupLocalVideoCanvas(videoView?.rtcVideoView)
    RoomLog.i(TAG, "setupLocalVideoCanvas: videoView=$videoView, ret=$ret")
    return ret
  }

  fun setupLocalVideoCanvas(videoRender: IVideoRender?): Int {
    val ret = engine.setupLocalVideoCanvas(videoRender)
    RoomLog.i(TAG, "setupLocalVideoCanvas: videoRender=$videoRender, ret=$ret")
    return ret
  }

  fun releaseLocalVideoRender(): Int {
    // Release is done by installing a null local canvas; the log label says Canvas, not Render.
    val ret = engine.setupLocalVideoCanvas(null)
    RoomLog.i(TAG, "releaseLocalVideoCanvas: ret=$ret")
    return ret
  }

  fun setupRemoteVideoCanvas(
    videoRender: IVideoRender?,
    uid: Long,
  ): Int {
    val ret = engine.setupRemoteVideoCanvas(videoRender, uid)
    RoomLog.i(TAG, "setupRemoteVideoCanvas: ret=$ret")
    return ret
  }

  fun setupLocalSubStreamVideoCanvas(videoView: NERoomVideoView?): Int {
    // Works like setupLocalVideoCanvas but targets the local sub-stream; a null view likewise
    // passes a null render.
    val ret = engine.setupLocalSubStreamVideoCanvas(videoView?.rtcVideoView)
    RoomLog.i(TAG, "setupLocalSubStreamVideoCanvas: videoView=$videoView, ret=$ret")
    return ret
  }

  fun setupRemoteSubStreamVideoCanvas(
    videoRender: IVideoRender?,
    uid: Long,
  ): Int {
    val ret = engine.setupRemoteSubStreamVideoCanvas(videoRender, uid)
    RoomLog.i(TAG, "setupRemoteSubStreamVideoCanvas: uid=$uid, ret=$ret")
    return ret
  }

  fun switchCamera(): Int {
    val ret = engine.switchCamera()
    RoomLog.i(TAG, "switchCamera: ret=$ret")
    return ret
  }

  /**
   * Declared inner so it can call the enclosing repository's addListener and removeListener;
   * callbacks added through it join the same registry that rtcCallback notifies.
   */
  inner class RtcEngineWrapperImpl(private val rtcEngine: NERtcEx) : NERtcWrapper {
    override fun getRtcEngine(): NERtcEx {
      return rtcEngine
    }

    override fun addRtcCallback(callback: NERtcCallbackEx) {
      addListener(callback)
    }

    override fun removeRtcCallback(callback: NERtcCallbackEx) {
      removeListener(callback)
    }
  }

  fun setSpeakerphoneOn(on: Boolean): Int {
    val ret = engine.setSpeakerphoneOn(on)
    RoomLog.i(TAG, "setSpeakerphoneOn: on=$on, ret=$ret")
    return ret
  }

  /**
   * Read straight from the engine property with no logging, so it reflects the engine's state and
   * not any value kept here.
   */
  fun isSpeakerphoneOn(): Boolean {
    return engine.isSpeakerphoneOn
  }

  fun stopAudioDump(): Int {
    return engine.stopAudioDump()
  }

  /**
   * The dump type is a raw engine integer; neither this call nor stopAudioDump is logged.
   */
  fun startAudioDump(type: Int): Int {
    return engine.startAudioDumpWithType(type)
  }

  fun enableAudioVolumeIndication(
    enable: Boolean,
    interval: Int,
    enableVad: Boolean,
  ): Int {
    val ret = engine.enableAudioVolumeIndication(enable, interval, enableVad)
    RoomLog.i(
      TAG,
      "enableAudioVolumeIndication: enable=$enable, interval=$interval, enableVad=$enableVad, ret=$ret",
    )
    return ret
  }

  /**
   * Adapts the engine's frame callback to NERoomVideoFrame. Each engine frame is copied into a new
   * room frame, handed to callback, and only the returned textureId and format are written back
   * onto the engine frame; width, height, data and the other fields of the returned frame are
   * ignored.
   */
  fun setVideoFrameCallback(
    textureWithI420: Boolean,
    callback: (NERoomVideoFrame) -> NERoomVideoFrame,
  ) {
    RoomLog.i(TAG, "setVideoFrameCallback: textureWithI420=$textureWithI420, callback=$callback")
    engine.setVideoCallback(
      { frame ->
        val frame1 = NERoomVideoFrame()
        // A null engine frame leaves width, height, rotation, timestamp and texture id at 0, and
        // data and transformMatrix at null.
        frame1.width = frame?.width ?: 0
        frame1.height = frame?.height ?: 0
        frame1.rotation = frame?.rotation ?: 0
        // Only the five listed formats map across; any other value, or a null frame, gives the
        // room frame a null format.
        frame1.format =
          when (frame?.format) {
            NERtcVideoFrame.Format.I420 -> NERoomVideoFrame.Format.I420
            NERtcVideoFrame.Format.NV21 -> NERoomVideoFrame.Format.NV21
            NERtcVideoFrame.Format.RGBA -> NERoomVideoFrame.Format.RGBA
            NERtcVideoFrame.Format.TEXTURE_OES -> NERoomVideoFrame.Format.TEXTURE_OES
            NERtcVideoFrame.Format.TEXTURE_RGB -> NERoomVideoFrame.Format.TEXTURE_RGB
            else -> null
          }
        frame1.timeStamp = frame?.timeStamp ?: 0L
        frame1.data = frame?.data
        frame1.textureId = frame?.textureId ?: 0
        frame1.transformMatrix = frame?.transformMatrix
        val frame2 = callback(frame1)
        // Writing textureId back lets a callback replace the texture, for example with a processed
        // one; a returned format outside the five listed ones sets the engine frame's format to
        // null.
        frame.textureId = frame2.textureId
        frame.format =
          when (frame2.format) {
            NERoomVideoFrame.Format.I420 -> NERtcVideoFrame.Format.I420
            NERoomVideoFrame.Format.NV21 -> NERtcVideoFrame.Format.NV21
            NERoomVideoFrame.Format.RGBA -> NERtcVideoFrame.Format.RGBA
            NERoomVideoFrame.Format.TEXTURE_OES -> NERtcVideoFrame.Format.TEXTURE_OES
            NERoomVideoFrame.Format.TEXTURE_RGB -> NERtcVideoFrame.Format.TEXTURE_RGB
            else -> null
          }
        // The lambda returns true whatever the callback produced.
        true
      },
      textureWithI420,
    )
  }

  fun joinChannel(
    rtcToken: String?,
    rtcCid: String,
    rtcUid: Long,
  ): Int {
    // The token is masked only when present: a null or empty token is logged as it is, and any
    // non-empty token appears as ***.
    RoomLog.i(
      TAG,
      "joinRtcChannel: rtcToken=${if (rtcToken.isNullOrEmpty()) rtcToken else "***"}, rtcCid=$rtcCid, rtcUid=$rtcUid",
    )
    // Any exception thrown by engine.joinChannel is caught, logged as an error and turned into -1,
    // so callers see a failure code instead of a thrown exception.
    return try {
      val res = engine.joinChannel(rtcToken, rtcCid, rtcUid)
      RoomLog.i(TAG, "joinRtcChannel result: res=$res")
      res
    } catch (e: Exception) {
      RoomLog.e(TAG, "joinRtcChannel result: res=failed, e=$e")
      -1
    }
  }

  fun leaveChannel(): Int {
    // Also called from release, just before the engine is released.
    val res = engine.leaveChannel()
    RoomLog.i(TAG, "leaveRtcChannel: res=$res")
    return res
  }

  fun setRecordDeviceMute(mute: Boolean): Int {
    val res = engine.setRecordDeviceMute(mute)
    RoomLog.i(TAG, "setRecordDeviceMute: res=$res")
    return res
  }

  fun muteLocalAudioStream(mute: Boolean): Int {
    val res = engine.muteLocalAudioStream(mute)
    RoomLog.i(TAG, "muteLocalAudioStream: mute=$mute, res=$res")
    return res
  }

  fun enableMediaPub(
    mediaType: Int,
    enable: Boolean,
  ): Int {
    // mediaType is a raw engine integer; enableAudioMediaPub below is this call with the type
    // fixed.
    val res = engine.enableMediaPub(mediaType, enable)
    RoomLog.i(TAG, "enableMediaPub: mediaType=$mediaType, enable=$enable, res=$res")
    return res
  }

  fun enableAudioMediaPub(enable: Boolean): Int {
    // media type 0: audio
    val res = engine.enableMediaPub(0, enable)
    RoomLog.i(TAG, "enableAudioMediaPub: enable=$enable, res=$res")
    return res
  }

  fun muteLocalVideoStream(mute: Boolean): Int {
    val res = engine.muteLocalVideoStream(mute)
    RoomLog.i(TAG, "muteLocalVideoStream: mute=$mute, res=$res")
    return res
  }

  fun startScreenCapture(
    screenConfig: NERtcScreenConfig,
    intent: Intent?,
    callback: MediaProjection.Callback,
  ): Int {
    // The projection intent may be null and is passed through unchanged, together with the
    // MediaProjection callback.
    val res = engine.startScreenCapture(screenConfig, intent, callback)
    RoomLog.i(
      TAG,
      "startScreenCapture: screenConfig=$screenConfig, intent=$intent, " +
        "callback=$callback, res=$res",
    )
    return res
  }

  fun stopScreenCapture() {
    RoomLog.i(TAG, "stopScreenCapture")
    // Returns nothing, so callers cannot see the engine's result for stopping capture.
    engine.stopScreenCapture()
  }

  fun enableLoopbackRecording(
    enable: Boolean,
    mediaProjectionResultIntent: Intent?,
    callback: MediaProjection.Callback?,
  ): Int {
    // Neither the intent nor the callback is checked here, and this call and the volume adjustment
    // below are not logged.
    return engine.enableLoopbackRecording(enable, mediaProjectionResultIntent, callback)
  }

  fun adjustLoopBackRecordingSignalVolume(volume: Int): Int {
    return engine.adjustLoopBackRecordingSignalVolume(volume)
  }

  fun addLiveStreamTask(
    taskInfo: NERtcLiveStreamTaskInfo,
    callback: AddLiveTaskCallback,
  ): Int {
    // The returned Int is the engine's immediate code; the callback object is handed to the engine
    // as it is, and the update and remove methods below work the same way.
    val res = engine.addLiveStreamTask(taskInfo, callback)
    RoomLog.i(TAG, "addLiveStreamTask: taskInfo=$taskInfo, callback=$callback, res=$res")
    return res
  }

  fun updateLiveStreamTask(
    taskInfo: NERtcLiveStreamTaskInfo,
    callback: UpdateLiveTaskCallback,
  ): Int {
    val res = engine.updateLiveStreamTask(taskInfo, callback)
    RoomLog.i(TAG, "updateLiveStreamTask: taskInfo=$taskInfo, callback=$callback, res=$res")
    return res
  }

  fun removeLiveStreamTask(
    taskId: String,
    callback: DeleteLiveTaskCallback,
  ): Int {
    val res = engine.removeLiveStreamTask(taskId, callback)
    RoomLog.i(TAG, "removeLiveStreamTask: taskId=$taskId, callback=$callback, res=$res")
    return res
  }

  fun startChannelMediaRelay(relayConfiguration: NERtcMediaRelayParam.ChannelMediaRelayConfiguration): Int {
    // Start, update and stop of channel media relay forward the relay configuration unchanged and
    // only log the engine's code.
    val res = engine.startChannelMediaRelay(relayConfiguration)
    RoomLog.i(TAG, "startRtcChannelMediaRelay: relayConfiguration=$relayConfiguration, res=$res")
    return res
  }

  fun updateChannelMediaRelay(relayConfiguration: NERtcMediaRelayParam.ChannelMediaRelayConfiguration): Int {
    val res = engine.updateChannelMediaRelay(relayConfiguration)
    RoomLog.i(TAG, "updateChannelMediaRelay: relayConfiguration=$relayConfiguration, res=$res")
    return res
  }

  fun stopChannelMediaRelay(): Int {
    val res = engine.stopChannelMediaRelay()
    RoomLog.i(TAG, "stopChannelMediaRelay: res=$res")
    return res
  }

  /**
   * Reference-counted teardown. Example: after getInstance("A") and getInstance("B"), release("A")
   * leaves {B}, so nothing is torn down, and release("B") empties the set and tears down.
   * compareAndSet ensures the engine is released at most once, and only after an initialize. A
   * null uuid removes nothing, so it tears down only when the set is already empty.
   */
  fun release(roomUuid: String?) {
    RoomLog.i(TAG, "release: roomUuid=$roomUuid")
    roomUuidSet.remove(roomUuid)
    if (roomUuidSet.isEmpty() && isInitialized.compareAndSet(true, false)) {
      // Leaving the channel and notifying beforeRtcEngineRelease both happen while the engine is
      // still alive, so event handlers can still use engineWrapper. eglBase and the singleton
      // survive release, and a later initialize reuses them.
      leaveChannel()
      GlobalEventDispatcher.notifyEvent { it.beforeRtcEngineRelease(roomUuid, engineWrapper) }
      engine.release()
      RoomLog.i(TAG, "release: res=success")
    }
  }

  fun subscribeRemoteVideoStream(
    uid: Long,
    streamType: NEVideoStreamType,
    subscribe: Boolean,
  ): Int {
    // Only HIGH selects the high stream; every other NEVideoStreamType value, including any added
    // later, subscribes to the low stream.
    val type =
      if (streamType == NEVideoStreamType.HIGH) {
        NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh
      } else {
        NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeLow
      }
    val ret = engine.subscribeRemoteVideoStream(uid, type, subscribe)
    RoomLog.i(
      TAG,
      "subscribeRemoteVideoStream: uid=$uid, streamType=$streamType," +
        " subscribe=$subscribe, ret=$ret",
    )
    return ret
  }

  fun adjustUserPlaybackSignalVolume(
    uid: Long,
    volume: Int,
  ): Int {
    // Per-user volume applies only to uid; adjustPlaybackSignalVolume below applies to all
    // playback.
    val res = engine.adjustUserPlaybackSignalVolume(uid, volume)
    RoomLog.i(TAG, "adjustUserPlaybackSignalVolume: uid=$uid, volume=$volume, res=$res")
    return res
  }

  fun adjustPlaybackSignalVolume(volume: Int): Int {
    val res = engine.adjustPlaybackSignalVolume(volume)
    RoomLog.i(TAG, "adjustPlaybackSignalVolume: volume=$volume, res=$res")
    return res
  }

  /**
   * A new NERtcVideoFrame is built for each push, copying data, size, format, rotation, texture id
   * and timestamp; transformMatrix is not copied. Nothing is logged, and the engine's Boolean is
   * returned as it is.
   */
  fun pushExternalVideoFrame(roomVideoFrame: NERoomVideoFrame): Boolean {
    return engine.pushExternalVideoFrame(
      NERtcVideoFrame().also { rtcVideoFrame ->
        rtcVideoFrame.data = roomVideoFrame.data
        rtcVideoFrame.height = roomVideoFrame.height
        rtcVideoFrame.width = roomVideoFrame.width
        // The same five-way format mapping as the video callback; any other format is pushed as
        // null.
        rtcVideoFrame.format =
          when (roomVideoFrame.format) {
            NERoomVideoFrame.Format.I420 -> NERtcVideoFrame.Format.I420
            NERoomVideoFrame.Format.NV21 -> NERtcVideoFrame.Format.NV21
            NERoomVideoFrame.Format.RGBA -> NERtcVideoFrame.Format.RGBA
            NERoomVideoFrame.Format.TEXTURE_OES -> NERtcVideoFrame.Format.TEXTURE_OES
            NERoomVideoFrame.Format.TEXTURE_RGB -> NERtcVideoFrame.Format.TEXTURE_RGB
            else -> null
          }
        rtcVideoFrame.rotation = roomVideoFrame.rotation
        rtcVideoFrame.textureId = roomVideoFrame.textureId
        rtcVideoFrame.timeStamp = roomVideoFrame.timeStamp
      },
    )
  }

  fun setExternalVideoSource(enable: Boolean): Int {
    val ret = engine.setExternalVideoSource(enable)
    RoomLog.i(TAG, "setExternalVideoSource: enable=$enable, ret=$ret")
    return ret
  }

  fun enableEarBack(
    enable: Boolean,
    volume: Int,
  ): Int {
    val ret = engine.enableEarback(enable, volume)
    RoomLog.i(TAG, "enableEarBack: enable=$enable, volume=$volume, ret=$ret")
    return ret
  }

  fun startAudioMixing(option: NERtcCreateAudioMixingOption): Int {
    val ret = engine.startAudioMixing(option)
    RoomLog.i(TAG, "startAudioMixing: option=$option, ret=$ret")
    return ret
  }

  fun pauseAudioMixing(): Int {
    val ret = engine.pauseAudioMixing()
    RoomLog.i(TAG, "pauseAudioMixing: ret=$ret")
    return ret
  }

  fun resumeAudioMixing(): Int {
    val ret = engine.resumeAudioMixing()
    RoomLog.i(TAG, "resumeAudioMixing: ret=$ret")
    return ret
  }

  /**
   * This getter and the effect getters below read engine state directly, with no logging.
   */
  fun getAudioMixingCurrentPosition(): Long {
    return engine.audioMixingCurrentPosition
  }

  fun playEffect(
    id: Int,
    option: NERtcCreateAudioEffectOption,
  ): Int {
    val ret = engine.playEffect(id, option)
    RoomLog.i(TAG, "playEffect: id=$id, option=$option, ret=$ret")
    return ret
  }

  /**
   * Makes the same engine call as setEffectPosition further down; the two differ only in their log
   * label.
   */
  fun setEffectPositionWithId(
    effectId: Int,
    pos: Long,
  ): Int {
    val ret = engine.setEffectPosition(effectId, pos)
    RoomLog.i(TAG, "setEffectPositionWithId: id=$effectId, pos=$pos, ret=$ret")
    return ret
  }

  fun getEffectCurrentPositionWithId(effectId: Int): Long {
    return engine.getEffectCurrentPosition(effectId)
  }

  fun pauseEffect(effectId: Int): Int {
    val ret = engine.pauseEffect(effectId)
    RoomLog.i(TAG, "pauseEffect: id=$effectId, ret=$ret")
    return ret
  }

  fun resumeEffect(effectId: Int): Int {
    val ret = engine.resumeEffect(effectId)
    RoomLog.i(TAG, "resumeEffect: id=$effectId, ret=$ret")
    return ret
  }

  fun setEffectPosition(
    effectId: Int,
    pos: Long,
  ): Int {
    val ret = engine.setEffectPosition(effectId, pos)
    RoomLog.i(TAG, "setEffectPosition: id=$effectId, pos=$pos, ret=$ret")
    return ret
  }

  /**
   * The log line comes before the call, so it records the request but not the returned value.
   */
  fun getParameter(
    parameterKey: String,
    extraInfo: String,
  ): String {
    RoomLog.i(TAG, "getParameter: parameterKey=$parameterKey, extraInfo=$extraInfo")
    return engine.getParameter(parameterKey, extraInfo)
  }

  fun getEffectDurationWithId(effectId: Int): Long {
    return engine.getEffectDuration(effectId)
  }

  fun setEffectPitch(
    effectId: Int,
    pitch: Int,
  ): Int {
    val ret = engine.setEffectPitch(effectId, pitch)
    RoomLog.i(TAG, "setEffectPitch: effectId=$effectId, pitch=$pitch, ret=$ret")
    return ret
  }

  fun getEffectPitch(effectId: Int): Int {
    return engine.getEffectPitch(effectId)
  }

  fun setAudioMixingPitch(pitch: Int): Int {
    val ret = engine.setAudioMixingPitch(pitch)
    RoomLog.i(TAG, "setAudioMixingPitch: pitch=$pitch, ret=$ret")
    return ret
  }

  fun getAudioMixingPitch(): Int {
    return engine.getAudioMixingPitch()
  }

  fun stopAudioMixing(): Int {
    val ret = engine.stopAudioMixing()
    RoomLog.i(TAG, "stopAudioMixing: ret=$ret")
    return ret
  }

  fun stopEffect(id: Int): Int {
    val ret = engine.stopEffect(id)
    RoomLog.i(TAG, "stopEffect: id=$id, ret=$ret")
    return ret
  }

  fun setAudioMixingSendVolume(volume: Int): Int {
    val ret = engine.setAudioMixingSendVolume(volume)
    RoomLog.i(TAG, "setAudioMixingSendVolume: volume=$volume, ret=$ret")
    return ret
  }

  fun setAudioMixingPlaybackVolume(volume: Int): Int {
    val ret = engine.setAudioMixingPlaybackVolume(volume)
    RoomLog.i(TAG, "setAudioMixingPlaybackVolume: volume=$volume, ret=$ret")
    return ret
  }

  fun setEffectSendVolume(
    id: Int,
    volume: Int,
  ): Int {
    val ret = engine.setEffectSendVolume(id, volume)
    RoomLog.i(TAG, "setEffectSendVolume: id=$id, volume = $volume, ret=$ret")
    return ret
  }

  /**
   * Unlike most getters here, the effect send and playback volume getters log the value they read.
   */
  fun getEffectSendVolume(id: Int): Int {
    val ret = engine.getEffectSendVolume(id)
    RoomLog.i(TAG, "getEffectSendVolume: id=$id, ret=$ret")
    return ret
  }

  fun setEffectPlaybackVolume(
    id: Int,
    volume: Int,
  ): Int {
    val ret = engine.setEffectPlaybackVolume(id, volume)
    RoomLog.i(TAG, "setEffectPlaybackVolume: id=$id, volume=$volume, ret=$ret")
    return ret
  }

  fun getEffectPlaybackVolume(id: Int): Int {
    val ret = engine.getEffectPlaybackVolume(id)
    RoomLog.i(TAG, "getEffectPlaybackVolume: effectId=$id, ret=$ret")
    return ret
  }

  fun stopAllEffects(): Int {
    val ret = engine.stopAllEffects()
    RoomLog.i(TAG, "stopAllEffects: ret=$ret")
    return ret
  }

  fun getNtpTimeOffset(): Long {
    val ret = engine.ntpTimeOffset
    RoomLog.i(TAG, "getNtpTimeOffset: ret=$ret")
    return ret
  }

  /**
   * The log omits the enable flag, and the engine's result, if any, is not returned.
   */
  fun setStreamAlignmentProperty(enable: Boolean) {
    RoomLog.i(TAG, "setStreamAlignmentProperty")
    engine.setStreamAlignmentProperty(enable)
  }

  fun setAudioSubscribeOnlyBy(uidArray: LongArray) {
    // The engine's result is logged but not returned, so callers get no status.
    val ret = engine.setAudioSubscribeOnlyBy(uidArray)
    RoomLog.i(TAG, "setAudioSubscribeOnlyBy: uidArray=$uidArray, ret=$ret")
  }

  fun sendSEIMsg(seiMsg: String) {
    // Neither logged nor returning a result.
    engine.sendSEIMsg(seiMsg)
  }

  fun setLocalVoiceReverbParam(param: NERtcReverbParam): Int {
    val ret = engine.setLocalVoiceReverbParam(param)
    RoomLog.i(TAG, "setLocalVoiceReverbParam: param=$param, ret=$ret")
    return ret
  }

  fun setLocalVoiceEqualization(
    bandFrequency: Int,
    bandGain: Int,
  ): Int {
    val ret = engine.setLocalVoiceEqualization(bandFrequency, bandGain)
    RoomLog.i(
      TAG,
      "setLocalVoiceEqualization: bandFrequency=$bandFrequency, bandGain=$bandGain, ret=$ret",
    )
    return ret
  }

  fun setLocalVoicePitch(pitch: Double): Int {
    val ret = engine.setLocalVoicePitch(pitch)
    RoomLog.i(TAG, "setLocalVoicePitch: pitch=$pitch, ret=$ret")
    return ret
  }

  fun adjustRecordingSignalVolume(volume: Int): Int {
    val ret = engine.adjustRecordingSignalVolume(volume)
    RoomLog.i(TAG, "adjustRecordingSignalVolume: volume=$volume, ret=$ret")
    return ret
  }

  /**
   * Created on the first call and reused afterwards, including across release and initialize; the
   * !! holds because the field was assigned just above when it was null.
   */
  fun getOrCreateEglBase(): EglBase {
    if (eglBase == null) {
      eglBase = RtcUtils.createEglBase()
    }
    return eglBase!!
  }

  fun setStatsObserver(observer: NERtcStatsObserver?) {
    RoomLog.i(TAG, "setStatsObserver")
    // A null observer is passed through unchanged.
    engine.setStatsObserver(observer)
  }

  /*
   * 使用美颜
   */
  fun startBeauty(): Int {
    // Returns the engine's code; stopBeauty below returns nothing.
    val ret = engine.startBeauty()
    RoomLog.i(TAG, "startBeauty: ret=$ret")
    return ret
  }

  /**
   * 关闭美颜
   */
  fun stopBeauty() {
    RoomLog.i(TAG, "stopBeauty")
    engine.stopBeauty()
  }

  /**
   * 开关美颜
   */
  fun enableBeauty(openBeauty: Boolean): Int {
    // Returns the engine's code for the toggle; the effect and filter setters below also pass
    // their values straight through.
    val ret = engine.enableBeauty(openBeauty)
    RoomLog.i(TAG, "enableBeauty: openBeauty=$openBeauty, ret=$ret")
    return ret
  }

  /**
   * 设置美颜效果
   *
   * 参数 beautyType 表示美颜类型，参数 level 表示美颜效果强度
   */
  fun setBeautyEffect(
    beautyType: NERtcBeautyEffectType,
    level: Float,
  ): Int {
    val ret = engine.setBeautyEffect(beautyType, level)
    RoomLog.i(TAG, "setBeautyEffect: beautyType=$beautyType, level=$level, ret=$ret")
    return ret
  }

  /**
   * 添加滤镜
   *
   * 参数 path 为 滤镜资源文件
   */
  fun addBeautyFilter(path: String): Int {
    // The resource path is passed to the engine unchanged, with no check that it exists;
    // addBeautySticker works the same way.
    val ret = engine.addBeautyFilter(path)
    RoomLog.i(TAG, "addBeautyFilter: path=$path, ret=$ret")
    return ret
  }

  /**
   * 移除滤镜
   */
  fun removeBeautyFilter() {
    RoomLog.i(TAG, "removeBeautyFilter")
    engine.removeBeautyFilter()
  }

  /**
   * 设置滤镜强度
   */
  fun setBeautyFilterLevel(level: Float): Int {
    val ret = engine.setBeautyFilterLevel(level)
    RoomLog.i(TAG, "setBeautyFilterLevel: level=$level, ret=$ret")
    return ret
  }

  /**
   * 添加贴纸
   */
  fun addBeautySticker(path: String): Int {
    val ret = engine.addBeautySticker(path)
    RoomLog.i(TAG, "addBeautySticker: path=$path, ret=$ret")
    return ret
  }

  /**
   * 删除贴纸
   */
  fun removeBeautySticker() {
    RoomLog.i(TAG, "removeBeautySticker")
    engine.removeBeautySticker()
  }

  fun enableVirtualBackground(
    enabled: Boolean,
    backgroundSource: NERtcVirtualBackgroundSource?,
  ): Int {
    // backgroundSource may be null. If the engine raises onVirtualBackgroundSourceEnabled,
    // rtcCallback forwards it to the registered listeners.
    val ret = engine.enableVirtualBackground(enabled, backgroundSource)
    RoomLog.i(
      TAG,
      "enableVirtualBackground: enabled=$enabled, backgroundSource=$backgroundSource, ret=$ret",
    )
    return ret
  }

  fun setAudioFrameObserver(observer: NERtcAudioFrameObserver?): Int {
    val ret = engine.setAudioFrameObserver(observer)
    RoomLog.i(TAG, "setAudioFrameObserver: observer=$observer, ret=$ret")
    return ret
  }

  fun enableLocalSubStreamAudio(enable: Boolean): Int {
    val ret = engine.enableLocalSubStreamAudio(enable)
    RoomLog.i(TAG, "enableLocalSubStreamAudio: enable=$enable, ret=$ret")
    return ret
  }

  /**
   * role is a raw engine integer with no mapping here.
   */
  fun setClientRole(role: Int): Int {
    val ret = engine.setClientRole(role)
    RoomLog.i(TAG, "setClientRole: role=$role, ret=$ret")
    return ret
  }

  fun setParameters(
    parameter: String,
    value: Any,
  ) {
    RoomLog.i(TAG, "setParameters: parameter=$parameter, value=$value")
    // Sets exactly one key per call. If createSpecializedKey returns null, the !! throws
    // NullPointerException before anything reaches the engine.
    val parameters = NERtcParameters().also { it.set(NERtcParameters.Key.createSpecializedKey(parameter)!!, value) }
    engine.setParameters(parameters)
  }

  fun startLastmileProbeTest(config: LastmileProbeConfig): Int {
    // If the engine raises onLastmileQuality or onLastmileProbeResult, rtcCallback logs it and
    // forwards it to the registered listeners.
    val ret = engine.startLastmileProbeTest(config)
    RoomLog.i(TAG, "startLastmileProbeTest: config=$config, ret=$ret")
    return ret
  }

  fun stopLastmileProbeTest(): Int {
    val ret = engine.stopLastmileProbeTest()
    RoomLog.i(TAG, "stopLastmileProbeTest: ret=$ret")
    return ret
  }

  fun uploadLog() {
    RoomLog.i(TAG, "uploadLog")
    // Maps the upload request onto engine.uploadSdkInfo.
    engine.uploadSdkInfo()
  }

  fun enableAudioAINS(enable: Boolean) {
    // Applies a single NERtcParameters entry; nothing is logged and no result is returned.
    engine.setParameters(NERtcParameters().also { it.set(NERtcParameters.KEY_AUDIO_AI_NS_ENABLE, enable) })
  }

  fun enableEncryption(
    gmEncryptKey: String,
    encryptionMode: NEEncryptionMode,
  ): Int {
    // Only GMCryptoSM4ECB reaches the engine. Every other mode returns -1 without touching the
    // engine, so for example a different mode with any key gives -1.
    return when (encryptionMode) {
      NEEncryptionMode.GMCryptoSM4ECB -> {
        val config = NERtcEncryptionConfig(NERtcEncryptionConfig.EncryptionMode.GMCryptoSM4ECB, gmEncryptKey)
        engine.enableEncryption(true, config)
      }

      else -> {
        -1
      }
    }
  }

  fun disableEncryption(): Int {
    // Disabling passes a null config along with false.
    return engine.enableEncryption(false, null)
  }

  /**
   * Holds the process-wide singleton; version is read from NERtcEx once, when the companion is
   * first initialized.
   */
  companion object {
    private const val TAG = "RTCRepository"
    /**
     * Never reset, including by release, so every caller shares one repository for the life of the
     * process.
     */
    private var instance: RTCRepository? = null
    val version: String = NERtcEx.version().versionName

    private fun getInstance(): RTCRepository {
      if (instance == null) {
        instance = RTCRepository()
      }
      return instance!!
    }

    /**
     * Registers roomUuid each time it is non-null. Because roomUuidSet is a set, duplicates
     * collapse: getInstance("r1") twice followed by one release("r1") empties the set and triggers
     * teardown. A null uuid registers nothing.
     */
    fun getInstance(roomUuid: String?): RTCRepository {
      return getInstance().also {
        if (roomUuid != null) {
          it.roomUuidSet.add(roomUuid)
        }
      }
    }
  }

  /**
   * Lazily fetched on first use, so merely creating the repository does not touch the engine.
   */
  private val engine: NERtcEx by lazy {
    NERtcEx.getInstance()
  }

  private var eglBase: EglBase? = null
  /**
   * Flipped false to true by initialize and true to false by release; compareAndSet on both sides
   * keeps engine.init and engine.release from running twice in a row.
   */
  private val isInitialized = AtomicBoolean(false)
  /**
   * Rooms currently holding the engine; it is filled only by getInstance(roomUuid) and drained by
   * release.
   */
  private val roomUuidSet = mutableSetOf<String>()

  /**
   * roomUuid here only labels the dispatcher events and is not added to roomUuidSet; registration
   * happens in getInstance. On calls after the first, only the log and the option mutation take
   * effect.
   */
  fun initialize(
    context: Context,
    roomUuid: String?,
    appKey: String,
    option: NERtcOption,
  ) {
    // The whole option object is serialized to JSON for the log.
    RoomLog.i(TAG, "initialize: appKey=$appKey, option=${Gson().toJson(option)}, initialized=${isInitialized.get()}")
    getOrCreateEglBase()
    // Runs before the init guard, so every caller's option receives the shared EGL context, even
    // when the engine is already initialized and the option then goes unused.
    option.eglContext = eglBase?.eglBaseContext?.eglContext
    if (isInitialized.compareAndSet(false, true)) {
      // Announced synchronously on the caller's thread before engine.init, so handlers run before
      // the engine is initialized.
      GlobalEventDispatcher.notifyEvent { it.beforeRtcEngineInitialize(roomUuid, engineWrapper) }
      // rtcCallback is installed here, and it is the only path by which engine events reach
      // rtcListenerRegistry.
      engine.init(context, appKey, rtcCallback, option)
      engine.setParameters(
        NERtcParameters().also {
          // 打开视频硬件编码
          it.set(NERtcParameters.KEY_VIDEO_ENCODE_MODE, "media_codec_hardware")
          // 打开视频硬件解码
          it.set(NERtcParameters.KEY_VIDEO_DECODE_MODE, "media_codec_hardware")
          // 静音时也上报 volume
          it.set(NERtcParameters.KEY_ENABLE_REPORT_VOLUME_WHEN_MUTE, true)
        },
      )
      // Posted to the main looper, so afterRtcEngineInitialize runs after the parameters are
      // applied and, when initialize is itself called on the main thread, only after initialize
      // returns.
      Handler(Looper.getMainLooper()).post {
        GlobalEventDispatcher.notifyEvent { it.afterRtcEngineInitialize(roomUuid, engineWrapper) }
      }
    }
  }

  /**
   * Filled by addListener and by RtcEngineWrapperImpl.addRtcCallback; rtcCallback notifies every
   * entry.
   */
  private val rtcListenerRegistry = ListenerRegistry<NERtcCallbackEx>()

  fun addListener(callback: NERtcCallbackEx) {
    RoomLog.i(TAG, "addListener: callback=$callback")
    rtcListenerRegistry.addListener(callback)
  }

  fun removeListener(callback: NERtcCallbackEx) {
    RoomLog.i(TAG, "removeListener: callback=$callback")
    rtcListenerRegistry.removeListener(callback)
  }

  /**
   * Passed to engine.init. Each override notifies every registered listener with the same
   * arguments; connection and user events are logged under the tag RtcControllerImpl, while
   * volume, effect, SEI, audio device and mixing events are forwarded without logging.
   */
  private val rtcCallback: NERtcCallbackEx =
    object : NERtcCallbackWrapper() {
      override fun onLastmileQuality(status: Int) {
        RoomLog.i("RtcControllerImpl", "onLastmileQuality: status=$status")
        rtcListenerRegistry.notifyListeners { it.onLastmileQuality(status) }
      }

      override fun onLastmileProbeResult(result: LastmileProbeResult?) {
        RoomLog.i("RtcControllerImpl", "onLastmileProbeResult: result=$result")
        rtcListenerRegistry.notifyListeners { it.onLastmileProbeResult(result) }
      }

      override fun onVirtualBackgroundSourceEnabled(
        enabled: Boolean,
        reason: Int,
      ) {
        RoomLog.i("RtcControllerImpl", "onVirtualBackgroundSourceEnabled: uid=$enabled,reason:$reason")
        rtcListenerRegistry.notifyListeners { it.onVirtualBackgroundSourceEnabled(enabled, reason) }
      }

      override fun onDisconnect(reason: Int) {
        RoomLog.i("RtcControllerImpl", "onDisconnect: reason=$reason")
        rtcListenerRegistry.notifyListeners { it.onDisconnect(reason) }
      }

      override fun onUserJoined(
        uid: Long,
        info: NERtcUserJoinExtraInfo?,
      ) {
        RoomLog.i("RtcControllerImpl", "onUserJoined: uid=$uid, info=$info")
        rtcListenerRegistry.notifyListeners { it.onUserJoined(uid, info) }
      }

      override fun onError(code: Int) {
        RoomLog.e("RtcControllerImpl", "onError: code=$code")
        rtcListenerRegistry.notifyListeners { it.onError(code) }
      }

      override fun onJoinChannel(
        result: Int,
        channelId: Long,
        elapsed: Long,
        uid: Long,
      ) {
        // A result of 0 is logged at info level; any other result is logged as an error, and
        // listeners are notified in both cases.
        if (result == 0) {
          RoomLog.i("RtcControllerImpl", "onJoinChannel: result=$result, channelId=$channelId, elapsed=$elapsed, uid=$uid")
        } else {
          RoomLog.e("RtcControllerImpl", "onJoinChannel: result=$result, channelId=$channelId, elapsed=$elapsed, uid=$uid")
        }
        rtcListenerRegistry.notifyListeners { it.onJoinChannel(result, channelId, elapsed, uid) }
      }

      override fun onUserLeave(
        uid: Long,
        reason: Int,
        info: NERtcUserLeaveExtraInfo?,
      ) {
        RoomLog.i("RtcControllerImpl", "onUserLeave: uid=$uid, reason=$reason, info=$info")
        rtcListenerRegistry.notifyListeners { it.onUserLeave(uid, reason, info) }
      }

      override fun onReJoinChannel(
        result: Int,
        channelId: Long,
      ) {
        RoomLog.i("RtcControllerImpl", "onReJoinChannel: result=$result, channelId=$channelId")
        rtcListenerRegistry.notifyListeners { it.onReJoinChannel(result, channelId) }
      }

      override fun onLeaveChannel(result: Int) {
        RoomLog.i("RtcControllerImpl", "onLeaveChannel: result=$result")
        rtcListenerRegistry.notifyListeners { it.onLeaveChannel(result) }
      }

      override fun onRemoteAudioVolumeIndication(
        volumeArray: Array<out NERtcAudioVolumeInfo>?,
        totalVolume: Int,
      ) {
        rtcListenerRegistry.notifyListeners { it.onRemoteAudioVolumeIndication(volumeArray, totalVolume) }
      }

      override fun onLocalAudioVolumeIndication(
        volume: Int,
        vadFlag: Boolean,
      ) {
        rtcListenerRegistry.notifyListeners { it.onLocalAudioVolumeIndication(volume, vadFlag) }
      }

      override fun onAudioEffectTimestampUpdate(
        effect: Long,
        timeStampMS: Long,
      ) {
        rtcListenerRegistry.notifyListeners { it.onAudioEffectTimestampUpdate(effect, timeStampMS) }
      }

      override fun onRecvSEIMsg(
        userID: Long,
        seiMsg: String?,
      ) {
        rtcListenerRegistry.notifyListeners { it.onRecvSEIMsg(userID, seiMsg) }
      }

      override fun onAudioDeviceChanged(selected: Int) {
        rtcListenerRegistry.notifyListeners { it.onAudioDeviceChanged(selected) }
      }

      override fun onAudioEffectFinished(effectId: Int) {
        rtcListenerRegistry.notifyListeners { it.onAudioEffectFinished(effectId) }
      }

      override fun onAudioMixingStateChanged(reason: Int) {
        rtcListenerRegistry.notifyListeners { it.onAudioMixingStateChanged(reason) }
      }

      // This override and the three after it are empty, so these events stop here and never reach
      // registered listeners.
      override fun onLocalPublishFallbackToAudioOnly(
        fallbackToAudioOnly: Boolean,
        streamType: NERtcVideoStreamType?,
      ) {
      }

      override fun onMediaRightChange(
        audio: Boolean,
        video: Boolean,
      ) {
      }

      override fun onRemoteSubscribeFallbackToAudioOnly(
        uid: Long,
        fallbackToAudioOnly: Boolean,
        streamType: NERtcVideoStreamType?,
      ) {
      }

      override fun onLocalVideoWatermarkState(
        streamType: NERtcVideoStreamType?,
        state: Int,
      ) {
      }
    }

  /**
   * Built lazily around the same engine and handed to GlobalEventDispatcher in the initialize and
   * release events, so handlers can reach the engine and register callbacks through it.
   */
  internal val engineWrapper by lazy {
    RtcEngineWrapperImpl(engine)
  }
}

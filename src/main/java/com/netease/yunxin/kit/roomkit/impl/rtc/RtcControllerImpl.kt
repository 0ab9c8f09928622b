/*
 * Connects one room's local member to the RTC engine. When the join result carries a channel id,
 * uid and key, init sets up the per-room repository, registers a callback that mirrors engine join
 * and leave events into roomData and forwards other events to room listeners, and applies the
 * role's settings. A local unmute goes to the room server first and enables the device only after
 * success. A local mute changes local state at once and syncs the server in a retrying background
 * job. Most per-member calls map userUuid to an rtc uid and delegate to the repository, and
 * destroy detaches and releases the engine.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import android.content.Intent
import android.media.projection.MediaProjection
import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcMediaRelayParam
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat
import com.netease.lava.nertc.sdk.audio.NERtcAudioStreamType
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioEffectOption
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption
import com.netease.lava.nertc.sdk.audio.NERtcReverbParam
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo
import com.netease.lava.nertc.sdk.video.NERtcScreenConfig
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.common.utils.toLongOrNull
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NEEncryptionMode
import com.netease.yunxin.kit.roomkit.api.NERoomKit
import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.api.NERoomMember
import com.netease.yunxin.kit.roomkit.api.NERoomRtcAudioFrameObserver
import com.netease.yunxin.kit.roomkit.api.NERoomRtcController
import com.netease.yunxin.kit.roomkit.api.NERoomVideoFrame
import com.netease.yunxin.kit.roomkit.api.model.NEAudioDumpType
import com.netease.yunxin.kit.roomkit.api.model.NEAudioOutputDevice
import com.netease.yunxin.kit.roomkit.api.model.NEMemberVolumeInfo
import com.netease.yunxin.kit.roomkit.api.model.NERoomCreateAudioEffectOption
import com.netease.yunxin.kit.roomkit.api.model.NERoomCreateAudioMixingOption
import com.netease.yunxin.kit.roomkit.api.model.NERoomReverbParam
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioFrameRequestFormat
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioStreamType
import com.netease.yunxin.kit.roomkit.api.model.NERtcServerConfig
import com.netease.yunxin.kit.roomkit.api.model.NEVideoStreamType
import com.netease.yunxin.kit.roomkit.api.service.NEJoinRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NERoomService
import com.netease.yunxin.kit.roomkit.api.view.NERoomVideoView
import com.netease.yunxin.kit.roomkit.impl.CallbackExt
import com.netease.yunxin.kit.roomkit.impl.ContextRegistry
import com.netease.yunxin.kit.roomkit.impl.IDestroyable
import com.netease.yunxin.kit.roomkit.impl.RoomContextImpl
import com.netease.yunxin.kit.roomkit.impl.model.JoinRoomResult
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.PermissionStreams
import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.model.RoomTemplateResult
import com.netease.yunxin.kit.roomkit.impl.model.onFailure
import com.netease.yunxin.kit.roomkit.impl.model.onSuccess
import com.netease.yunxin.kit.roomkit.impl.model.onSuccessWithData
import com.netease.yunxin.kit.roomkit.impl.repository.RoomRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RtcRepository
import com.netease.yunxin.kit.roomkit.impl.utils.ObservableState
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * Owns one room's RTC engine session for the local member. onSyncStateError is invoked when a
 * background mute-state sync to the server ends without success. onRtcDisconnect receives the
 * engine's disconnect reason after the local client-side in-channel flag has been cleared.
 */
@Suppress("TooManyFunctions")
internal class RtcControllerImpl(
  private val options: NEJoinRoomOptions,
  private val serverConfig: NERtcServerConfig?,
  private val templateResult: RoomTemplateResult,
  private val joinResult: JoinRoomResult,
  private val roomData: RoomData,
  private val roomListenerRegistry: ListenerRegistry<NERoomListener>,
  private val retrofitRoomService: RoomRepository,
  private val retrofitRtcService: RtcRepository,
  private val onSyncStateError: () -> Unit,
  private val onRtcDisconnect: (reason: Int) -> Unit
) : PreviewControllerImpl(roomData.roomUuid), NERoomRtcController, IDestroyable {

  /**
   * Fetched lazily per roomUuid, so the first access, made in init, comes after the property
   * initializers have run, including roomUuid, which is declared after this property but before
   * init.
   */
  private val rtcRepository: RTCRepository by lazy { RTCRepository.getInstance(roomUuid) }

  /**
   * Channel id, rtc uid and key come from the join result. isSupported requires all three to be
   * non-empty, and when any is missing init skips engine setup entirely.
   */
  private val rtcCid: String? = joinResult.room.rtcCid
  private val rtcUid = joinResult.member.rtcUid
  private val rtcKey: String? = joinResult.member.rtcKey
  private val roomUuid = joinResult.room.roomUuid
  private val userUuid = joinResult.member.userUuid
  /**
   * Captured once at construction; the mute, unmute and screen-share paths read the client-side
   * in-channel flag through this reference.
   */
  private val myself = roomData.localMember

  /**
   * Each local audio mute or unmute request takes the next value and sends it to the server, so a
   * later action carries a larger number than earlier ones from this controller.
   */
  private val audioActionSequence = AtomicInteger(0)

  private fun getNextAudioActionSequence(): Int {
    return audioActionSequence.incrementAndGet()
  }

  /**
   * Same scheme for local video actions, counted independently of audio.
   */
  private val videoActionSequence = AtomicInteger(0)

  private fun getNextVideoActionSequence(): Int {
    return videoActionSequence.incrementAndGet()
  }

  /**
   * Serializes the token fetch and joinChannel call, so overlapping joinRtcChannel calls run one
   * at a time and do not interleave their writes to joinRtcChannelCallback.
   */
  private val joinRtcChannelMutex = Mutex()

  /**
   * Engine event listener; it stays null when RTC is unsupported, which is why destroy removes it
   * only if it is set.
   */
  private var rtcCallback: NERtcCallbackEx? = null

  /**
   * True only after the engine accepted enabling the local audio module. This lets
   * enableLocalAudio skip repeat calls and tells destroy whether to turn the module off.
   */
  private var audioEnabled: Boolean = false

  /**
   * Same role for the local video module.
   */
  private var videoEnabled: Boolean = false

  /**
   * Pending result for the current join, completed once by onJoinChannel and then cleared. It is
   * also cleared when joinChannel fails synchronously, and on destroy.
   */
  private var joinRtcChannelCallback: NECallback<Unit>? = null

  /**
   * Background job that pushes the last local audio mute to the server; each new audio action
   * replaces it, and destroy cancels it.
   */
  private var syncAudioMuteStateJob: Job? = null

  /**
   * Video counterpart of the audio sync job, replaced and cancelled the same way.
   */
  private var syncVideoMuteStateJob: Job? = null

  /**
   * Without a channel id, uid and key nothing is initialized: rtcCallback stays null and the role
   * config is not applied.
   */
  init {
    if (!isSupported()) {
      RoomLog.e(TAG, "rtc is unsupported in current room")
    } else {
      setAlreadyInitRTC(true)
      val rtcOptions =
        NERtcOption().apply {
          logDir = RoomLog.getNERtcRootPath(ContextRegistry.getContext())
          logLevel = RtcUtils.getLogLevel()
          serverAddresses = serverConfig.normalizeToServerAddresses()
        }
      // Engine callbacks update the client-side in-channel flags in roomData and forward the
      // remaining events to room listeners.
      rtcCallback =
        object : NERtcCallbackWrapper() {

          override fun onError(code: Int) {
            RoomLog.e(TAG, "onError: code=$code")
            roomListenerRegistry.notifyListeners { it.onErrorListener(code) }
          }

          // The local flag is cleared before onRtcDisconnect runs, so that handler already sees
          // the member as out of the channel.
          override fun onDisconnect(reason: Int) {
            RoomLog.i(TAG, "onDisconnect: reason=$reason")
            roomData.localMember.isInRtcChannelOnClientSide = false
            onRtcDisconnect(reason)
          }

          // A uid reported before roomData has a member for it is parked in pendingJoinedRtcIds
          // instead of being dropped.
          override fun onUserJoined(uid: Long, info: NERtcUserJoinExtraInfo) {
            RoomLog.i(TAG, "onUserJoined: uid=$uid, info=$info")
            val member = roomData.rtcId2members[uid.toString()]
            if (member != null) {
              member.isInRtcChannelOnClientSide = true
            } else {
              roomData.pendingJoinedRtcIds.add(uid.toString())
            }
          }

          // A result of 0 is success. The pending join callback gets 0 or the engine's failure
          // code and is then cleared, so it fires once.
          override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {
            RoomLog.i(
              TAG,
              "onJoinChannel: result=$result, channelId=$channelId:$rtcCid, elapsed=$elapsed"
            )
            val success = result == 0
            roomData.localMember.isInRtcChannelOnClientSide = success
            joinRtcChannelCallback?.let { callback ->
              CallbackExt.onResult(callback, if (success) 0 else result)
            }
            joinRtcChannelCallback = null
            // With the auto-audio option, publishing is switched off before the microphone module
            // starts, so audio is captured but not sent until the microphone publish flag is set.
            // The call goes straight to the repository and leaves both publish flags untouched.
            if (success && options.enableMyAudioDeviceOnJoinRtc) {
              RoomLog.i(TAG, "enableMyAudioDeviceOnJoinRtc")
              rtcRepository.enableAudioMediaPub(false)
              enableLocalAudio()
            }
          }

          // Also removing the id from pendingJoinedRtcIds keeps a user who leaves before its
          // member record arrives from being marked present later.
          override fun onUserLeave(uid: Long, reason: Int, info: NERtcUserLeaveExtraInfo?) {
            RoomLog.i(TAG, "onUserLeave: uid=$uid, reason=$reason")
            val rtcId = uid.toString()
            roomData.rtcId2members[rtcId]?.let { it.isInRtcChannelOnClientSide = false }
            roomData.pendingJoinedRtcIds.remove(rtcId)
          }

          // A failed rejoin, meaning a non-zero result, marks the local member as out of the
          // channel.
          override fun onReJoinChannel(result: Int, channelId: Long) {
            RoomLog.i(TAG, "onReJoinChannel: result=$result, channelId=$channelId")
            roomData.localMember.isInRtcChannelOnClientSide = (result == 0)
          }

          override fun onLeaveChannel(result: Int) {
            RoomLog.i(TAG, "onLeaveChannel: result=$result")
            roomData.localMember.isInRtcChannelOnClientSide = false
          }

          override fun onAudioEffectFinished(effectId: Int) {
            RoomLog.i(TAG, "onAudioEffectFinished: effectId=$effectId")
            roomListenerRegistry.notifyListeners { it.onAudioEffectFinishedListener(effectId) }
          }

          override fun onAudioMixingStateChanged(reason: Int) {
            RoomLog.i(TAG, "onAudioMixingStateChanged: reason=$reason")
            roomListenerRegistry.notifyListeners { listener ->
              listener.onAudioMixingStateChangedListener(reason)
            }
          }

          // Engine uids are resolved to members and unknown ones are dropped. For example, entries
          // for a known uid at volume 80 and for an unknown uid yield one NEMemberVolumeInfo(uuid,
          // 80). A null array produces no notification at all.
          override fun onRemoteAudioVolumeIndication(
            volumeArray: Array<out NERtcAudioVolumeInfo>?,
            totalVolume: Int
          ) {
            volumeArray?.let {
              val memberVolumeInfoList =
                it
                  .mapNotNull { volumeInfo ->
                    roomData.getMember(volumeInfo.uid)?.let { memberInfo ->
                      NEMemberVolumeInfo(memberInfo.uuid, volumeInfo.volume)
                    }
                  }
                  .toList()
              roomListenerRegistry.notifyListeners {
                it.onRemoteAudioVolumeIndicationListener(memberVolumeInfoList, totalVolume)
              }
            }
          }

          override fun onLocalAudioVolumeIndication(volume: Int, vadFlag: Boolean) {
            roomListenerRegistry.notifyListeners {
              it.onLocalAudioVolumeIndicationListener(volume, vadFlag)
            }
          }

          // Engine device codes 0 to 3 map to speaker, wired headset, earpiece and Bluetooth; any
          // other code is reported as EARPIECE.
          override fun onAudioDeviceChanged(selected: Int) {
            val device =
              when (selected) {
                0 -> NEAudioOutputDevice.SPEAKER_PHONE
                1 -> NEAudioOutputDevice.WIRED_HEADSET
                2 -> NEAudioOutputDevice.EARPIECE
                3 -> NEAudioOutputDevice.BLUETOOTH_HEADSET
                else -> NEAudioOutputDevice.EARPIECE
              }
            roomListenerRegistry.notifyListeners { it.onAudioDeviceChangedListener(device) }
          }

          override fun onVirtualBackgroundSourceEnabled(enabled: Boolean, reason: Int) {
            roomListenerRegistry.notifyListeners {
              it.onVirtualBackgroundSourceEnabledListener(enabled, reason)
            }
          }

          // Null SEI messages are dropped without notifying listeners.
          override fun onRecvSEIMsg(userID: Long, seiMsg: String?) {
            seiMsg?.let { message ->
              roomListenerRegistry.notifyListeners { it.onRecvSEIMsgListener(userID, message) }
            }
          }

          override fun onAudioEffectTimestampUpdate(effectId: Long, timeStampMS: Long) {
            roomListenerRegistry.notifyListeners {
              it.onAudioEffectTimestampUpdateListener(effectId, timeStampMS)
            }
          }
        }
      // rtcKey is non-null here because isSupported required it to be non-empty. The listener is
      // added after initialize, and the role config is applied last.
      rtcRepository.initialize(ContextRegistry.getContext(), roomUuid, rtcKey!!, rtcOptions)
      rtcRepository.addListener(rtcCallback!!)
      initLocalRtcConfigByMyRole()
    }
  }

  /**
   * Cancels and forgets the pending audio sync job, so a stale mute sync stops retrying.
   */
  private fun cancelSyncAudioMuteStateJob() {
    syncAudioMuteStateJob?.cancel()
    syncAudioMuteStateJob = null
  }

  private fun cancelSyncVideoMuteStateJob() {
    syncVideoMuteStateJob?.cancel()
    syncVideoMuteStateJob = null
  }

  /**
   * Runs block, and while it returns a non-zero code retries up to STREAM_ACTION_RETRY times with
   * STREAM_ACTION_DELAY between tries, all under STREAM_ACTION_TIMEOUT. With a 15 s delay, 3
   * retries and a 60 s cap, quickly failing calls run at about 0, 15, 30 and 45 s. Slow calls can
   * hit the cap first, which gives a null result, and null or a final non-zero code triggers
   * onSyncStateError.
   */
  private fun launchSyncMuteStateJob(
    type: String,
    block: suspend CoroutineScope.() -> NEResult<Unit>
  ): Job {
    val job = launch {
      // Retries the server-side mute sync and reports an error if it never succeeds in time
      val result =
        withTimeoutOrNull(STREAM_ACTION_TIMEOUT) {
          var ret = block()
          var retry = 0
          while (ret.code != 0 && retry < STREAM_ACTION_RETRY) {
            retry++
            delay(STREAM_ACTION_DELAY)
            ret = block()
          }
          ret
        }
      RoomLog.i(TAG, "sync $type mute state: ${result?.toShortString()}")
      if (result == null || result.code != 0) {
        onSyncStateError()
      }
    }
    return job
  }

  /**
   * Suspends until the current audio and video sync jobs end; a job assigned after its field is
   * read here is not awaited.
   */
  suspend fun waitUntilAudioAndVideoSyncJobsFinished() {
    syncAudioMuteStateJob?.join()
    syncVideoMuteStateJob?.join()
  }

  /**
   * All three join credentials must be present. enableAudioAINS, isSpeakerphoneOn and
   * onMemberRoleChanged return early when this is false.
   */
  override fun isSupported(): Boolean {
    return !rtcCid.isNullOrEmpty() && !rtcUid.isNullOrEmpty() && !rtcKey.isNullOrEmpty()
  }

  /**
   * This checks isInRtcChannel, whereas the engine callbacks maintain isInRtcChannelOnClientSide;
   * the two are separate flags on the local member.
   */
  override fun joinRtcChannel(callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "joinRtcChannel")
    if (roomData.localMember.isInRtcChannel) {
      RoomLog.e(TAG, "Failed to joinRtcChannel because you are already in Rtc Channel")
      callback?.let {
        CallbackExt.onResult(
          it, -1, "Failed to joinRtcChannel because you are already in Rtc Channel"
        )
      }
      return
    }
    launch {
      joinRtcChannelMutex.withLock {
        // The server supplies the channel token first, and the callback is stored before
        // joinChannel so that onJoinChannel can complete it. A missing or non-numeric rtcUid is
        // passed as 0. A non-zero return from joinChannel is treated as an immediate failure, so
        // the callback is cleared and failed at once.
        executeCatching { retrofitRtcService.joinRtcChannel(roomUuid) }
          .onSuccessWithData { data ->
            joinRtcChannelCallback = callback
            val ret =
              rtcRepository.joinChannel(data.rtcToken, rtcCid, rtcUid?.toLongOrNull() ?: 0L)
            if (ret != 0) {
              joinRtcChannelCallback = null
              callback?.let { CallbackExt.onResult(it, ret) }
            }
          }
          .onFailure { code, msg -> callback?.let { CallbackExt.onResult(it, code, msg) } }
      }
    }
  }

  /**
   * The server is told first, and the engine leaves only if that succeeds. On a server failure the
   * local member stays in the channel and only an error is logged.
   */
  override fun leaveRtcChannel(callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "leaveRtcChannel")
    launch(callback) {
      retrofitRtcService
        .leaveRtcChannel(roomUuid)
        .onSuccess { leaveLocalRtcChannel() }
        .onFailure { code, msg -> RoomLog.e(TAG, "leaveRtcChannel: code=$code, msg=$msg") }
    }
  }

  /**
   * Clears the local audio, video and screen-share flags before leaving the engine channel, and
   * returns the engine's result code. It does not contact the server.
   */
  fun leaveLocalRtcChannel(): Int {
    roomData.localMember.isAudioOn = false
    roomData.localMember.isVideoOn = false
    roomData.localMember.isSharingScreen = false
    return rtcRepository.leaveChannel().apply { RoomLog.i(TAG, "leaveLocalRtcChannel: result=$this") }
  }

  override fun setRecordDeviceMute(mute: Boolean): Int {
    return rtcRepository.setRecordDeviceMute(mute).handleResult()
  }

  /**
   * Does nothing while audioEnabled is true; a failed enable leaves the flag false, so the next
   * call tries again.
   */
  internal fun enableLocalAudio() {
    if (!audioEnabled) {
      val ret = rtcRepository.enableLocalAudio(true)
      RoomLog.i(TAG, "enableLocalAudio: result=$ret")
      audioEnabled = ret == 0
    }
  }

  /**
   * The flag is reset before the engine call, whatever that call returns.
   */
  internal fun disableLocalAudio() {
    audioEnabled = false
    rtcRepository.enableLocalAudio(false)
  }

  internal fun enableLocalVideo() {
    if (!videoEnabled) {
      val ret = rtcRepository.enableLocalVideo(true)
      RoomLog.i(TAG, "enableLocalVideo: result=$ret")
      videoEnabled = ret == 0
    }
  }

  internal fun disableLocalVideo() {
    videoEnabled = false
    rtcRepository.enableLocalVideo(false)
  }

  /**
   * Defaults to stopping microphone publishing.
   */
  override fun muteMyAudio(callback: NECallback<Unit>?) {
    muteMyAudio(false, callback)
  }

  /**
   * Stops the member's audio locally at once and syncs the server in the background. isAudioOn and
   * the microphone publish flag change immediately, the local audio module stays enabled, and the
   * callback is posted with 0 before the server delete finishes. A server failure surfaces through
   * onSyncStateError, not through this callback, and the call fails with -1 when engine events
   * have not marked the member in the channel.
   */
  override fun muteMyAudio(enableMediaPub: Boolean, callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "muteMyAudio: enableMediaPub=$enableMediaPub")
    launch {
      if (!myself.isInRtcChannelOnClientSide) {
        callback?.let { CallbackExt.onResult(it, -1, "Not in rtc channel") }
        return@launch
      }
      roomData.localMember.isAudioOn = false
      this@RtcControllerImpl.enableAudioPubForMicrophone = enableMediaPub
      cancelSyncAudioMuteStateJob()
      // The sequence is taken once, so every retry of this sync resends the same number.
      val sequence = getNextAudioActionSequence()
      syncAudioMuteStateJob =
        launchSyncMuteStateJob("audio") {
          retrofitRoomService.deleteMemberStream(roomUuid, userUuid, "audio", sequence)
        }
      post { callback?.let { CallbackExt.onResult(it, 0) } }
    }
  }

  /**
   * Defaults to publishing the microphone after the unmute.
   */
  override fun unmuteMyAudio(callback: NECallback<Unit>?) {
    unmuteMyAudio(true, callback)
  }

  /**
   * Server first: the pending audio mute sync is cancelled so it cannot retry after this update.
   * Local audio is enabled and the publish flag set only when the server accepts the stream.
   */
  override fun unmuteMyAudio(enableMediaPub: Boolean, callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "unmuteMyAudio: enableMediaPub=$enableMediaPub")
    launch(callback) {
      checkInRtcChannelOrThrow()
      cancelSyncAudioMuteStateJob()
      val value = mapOf("value" to 1)
      val sequence = getNextAudioActionSequence()
      retrofitRoomService
        .updateMemberStream(roomUuid, userUuid, "audio", value, sequence)
        .apply { RoomLog.i(TAG, "unmuteMyAudio: ${toShortString()}") }
        .onSuccess {
          enableLocalAudio()
          enableAudioPubForMicrophone = enableMediaPub
        }
    }
  }

  /**
   * Microphone and loopback audio share one engine publish switch, and each flag's observer
   * recomputes it through updateAudioMediaPubState.
   */
  private var enableAudioPubForMicrophone: Boolean by
    ObservableState(false) { oldValue, newValue ->
      RoomLog.i(TAG, "enable audio pub for microphone: $oldValue -> $newValue")
      updateAudioMediaPubState()
    }

  private var enableAudioPubForAudioShare: Boolean by
    ObservableState(false) { oldValue, newValue ->
      RoomLog.i(TAG, "enable audio pub for audio share: $oldValue -> $newValue")
      updateAudioMediaPubState()
    }

  /**
   * Publishing stays on while either source wants it. For example, microphone false and audio
   * share true still gives enable = true, so shared audio keeps going out after a microphone mute.
   */
  private fun updateAudioMediaPubState() {
    val enable =
      enableAudioPubForMicrophone || enableAudioPubForAudioShare
    RoomLog.i(TAG, "updateAudioMediaPubState: $enable")
    rtcRepository.enableAudioMediaPub(enable)
  }

  override fun enableMediaPub(mediaType: Int, enable: Boolean): Int {
    RoomLog.i(TAG, "enableMediaPub: $mediaType $enable")
    return rtcRepository.enableMediaPub(mediaType, enable).handleResult()
  }

  /**
   * The engine's return value is ignored; 0 means only that RTC is supported.
   */
  override fun enableAudioAINS(enable: Boolean): Int {
    RoomLog.i(TAG, "enableAudioAINS: $enable")
    return if (isSupported()) {
      rtcRepository.enableAudioAINS(enable)
      0
    } else {
      -1
    }
  }

  /**
   * Pause and resume toggle the engine's local stream mute and leave audioEnabled, the publish
   * flags and the server state unchanged.
   */
  override fun pauseLocalAudioRecording(): Int {
    RoomLog.i(TAG, "pauseLocalAudioRecording")
    return rtcRepository.muteLocalAudioStream(true).handleResult()
  }

  override fun resumeLocalAudioRecording(): Int {
    RoomLog.i(TAG, "resumeLocalAudioRecording")
    return rtcRepository.muteLocalAudioStream(false).handleResult()
  }

  /**
   * Acts on the server only, with no sequence number, sync job or local engine change.
   */
  override fun muteMemberAudio(userUuid: String, callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "muteMemberAudio: user=$userUuid")
    launch(callback) {
      retrofitRoomService.deleteMemberStream(roomUuid, userUuid, "audio").apply {
        RoomLog.i(TAG, "muteMemberAudio: user=$userUuid, result=${toShortString()}")
      }
    }
  }

  override fun unmuteMemberAudio(userUuid: String, callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "unmuteMemberAudio: user=$userUuid")
    launch(callback) {
      val value = mapOf("value" to 1)
      retrofitRoomService.updateMemberStream(roomUuid, userUuid, "audio", value).apply {
        RoomLog.i(TAG, "unmuteMemberAudio: user=$userUuid, result=${toShortString()}")
      }
    }
  }

  /**
   * Unlike muteMyAudio, this turns the local video module off right away. The server delete then
   * runs as a retrying background job, and the callback is posted with 0 without waiting for it.
   */
  override fun muteMyVideo(callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "muteMyVideo")
    launch {
      if (!myself.isInRtcChannelOnClientSide) {
        callback?.let { CallbackExt.onResult(it, -1, "Not in rtc channel") }
        return@launch
      }
      disableLocalVideo()
      roomData.localMember.isVideoOn = false
      cancelSyncVideoMuteStateJob()
      val sequence = getNextVideoActionSequence()
      syncVideoMuteStateJob =
        launchSyncMuteStateJob("video") {
          retrofitRoomService.deleteMemberStream(roomUuid, userUuid, "video", sequence)
        }
      post { callback?.let { CallbackExt.onResult(it, 0) } }
    }
  }

  /**
   * Mirrors unmuteMyAudio: it cancels the pending video sync, updates the server, and enables
   * local video only on success.
   */
  override fun unmuteMyVideo(callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "unmuteMyVideo")
    launch(callback) {
      checkInRtcChannelOrThrow()
      cancelSyncVideoMuteStateJob()
      val value = mapOf("value" to 1)
      val sequence = getNextVideoActionSequence()
      retrofitRoomService
        .updateMemberStream(roomUuid, userUuid, "video", value, sequence)
        .apply { RoomLog.i(TAG, "unmuteMyVideo: ${toShortString()}") }
        .onSuccess { enableLocalVideo() }
    }
  }

  /**
   * These toggle the engine's local video stream mute and leave videoEnabled and the server state
   * unchanged.
   */
  override fun pauseLocalVideoCapture(): Int {
    RoomLog.i(TAG, "pauseLocalVideoCapture")
    return rtcRepository.muteLocalVideoStream(true).handleResult()
  }

  override fun resumeLocalVideoCapture(): Int {
    RoomLog.i(TAG, "resumeLocalVideoCapture")
    return rtcRepository.muteLocalVideoStream(false).handleResult()
  }

  /**
   * Applies roomData's isAudioOn to the engine. Off clears only the microphone publish flag and
   * keeps the audio module, while on enables the module and then publishing.
   */
  internal fun syncLocalAudioMuteState() {
    RoomLog.i(TAG, "syncLocalAudioMuteState")
    if (!roomData.localMember.isAudioOn) {
      enableAudioPubForMicrophone = false
    } else {
      enableLocalAudio()
      enableAudioPubForMicrophone = true
    }
  }

  /**
   * Unlike the audio sync, the video sync toggles the module itself.
   */
  internal fun syncLocalVideoMuteState() {
    RoomLog.i(TAG, "syncLocalVideoMuteState")
    if (!roomData.localMember.isVideoOn) {
      disableLocalVideo()
    } else {
      enableLocalVideo()
    }
  }

  override fun muteMemberVideo(userUuid: String, callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "muteMemberVideo: user=$userUuid")
    launch(callback) {
      retrofitRoomService.deleteMemberStream(roomUuid, userUuid, "video").apply {
        RoomLog.i(TAG, "muteMemberVideo: user=$userUuid, result=${toShortString()}")
      }
    }
  }

  override fun unmuteMemberVideo(userUuid: String, callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "unmuteMemberVideo: user=$userUuid")
    launch(callback) {
      val value = mapOf("value" to 1)
      retrofitRoomService.updateMemberStream(roomUuid, userUuid, "video", value).apply {
        RoomLog.i(TAG, "unmuteMemberVideo: user=$userUuid, result=${toShortString()}")
      }
    }
  }

  /**
   * Loopback audio needs the local audio module, so if enabling it fails, -1 is returned without
   * calling the engine. The audio-share publish flag follows enable only when the engine returns
   * 0, and disabling loopback leaves the audio module on.
   */
  override fun enableLoopbackRecording(
    enable: Boolean,
    mediaProjectionResultIntent: Intent?,
    mediaProjectionCallback: MediaProjection.Callback?
  ): Int {
    if (enable) {
      enableLocalAudio()
      if (!audioEnabled) {
        RoomLog.i(TAG, "enable local audio failed for loopback recording")
        return -1
      }
    }
    return rtcRepository
      .enableLoopbackRecording(enable, mediaProjectionResultIntent, mediaProjectionCallback)
      .handleResult()
      .apply {
        RoomLog.i(TAG, "enableLoopbackRecording: enable=$enable, result=$this")
        if (this == 0) {
          enableAudioPubForAudioShare = enable
        }
      }
  }

  internal fun adjustLoopBackRecordingSignalVolume(volume: Int): Int {
    RoomLog.i(TAG, "adjustLoopBackRecordingSignalVolume: volume=$volume")
    return rtcRepository.adjustLoopBackRecordingSignalVolume(volume).handleResult()
  }

  /**
   * Builds the screen config from the role's screen params when they are present, registers the
   * subVideo stream on the server, then starts capture. The callback gets the server error, or the
   * capture result after server success. It fails with -1 when engine events have not marked the
   * member in the channel.
   */
  override fun startScreenShare(
    screenShareResultData: Intent,
    mediaProjectionCallback: MediaProjection.Callback,
    callback: NECallback<Unit>?
  ) {
    RoomLog.d(TAG, "startLocalScreenShare")
    launch {
      if (!myself.isInRtcChannelOnClientSide) {
        callback?.let { CallbackExt.onResult(it, -1, "Not in rtc channel") }
        return@launch
      }
      val screenConfig =
        NERtcScreenConfig()
      roomData.localMember.role.params?.screen?.let {
        screenConfig.videoProfile = RtcUtils.getRtcVideoProfile(it.videoProfile)
        screenConfig.frameRate = RtcUtils.getRtcVideoFrameRate(it.fps)
      }
      val value = mapOf("value" to 1)
      retrofitRoomService
        .updateMemberStream(roomUuid, userUuid, "subVideo", value)
        .onSuccess {
          val ret =
            rtcRepository
              .startScreenCapture(screenConfig, screenShareResultData, mediaProjectionCallback)
              .handleResult()
          callback?.let { CallbackExt.onResult(it, ret) }
        }
        .onFailure { code, msg -> callback?.let { CallbackExt.onResult(it, code, msg) } }
    }
  }

  /**
   * Returns a -1 result without contacting the server when the local member is not sharing;
   * capture stops only after the server deletes the subVideo stream.
   */
  override fun stopScreenShare(callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "stopLocalScreenShare")
    launch(callback) {
      if (!roomData.localMember.isSharingScreen) {
        return@launch NEResult<Unit>(-1, null, "Local member is not sharing screen")
      }
      retrofitRoomService
        .deleteMemberStream(roomUuid, userUuid, "subVideo")
        .apply { RoomLog.i(TAG, "stopLocalScreenShare: ${toShortString()}") }
        .onSuccess { rtcRepository.stopScreenCapture() }
    }
  }

  /**
   * Only stops capture to match a not-sharing state; starting capture needs the projection intent,
   * which this path does not have.
   */
  internal fun syncLocalScreenShareState() {
    if (!roomData.localMember.isSharingScreen) {
      rtcRepository.stopScreenCapture()
    }
  }

  /**
   * Rejects unknown members and members who are not sharing, then asks the server to remove their
   * subVideo stream; no local engine call is made.
   */
  override fun stopMemberScreenShare(userUuid: String, callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "stopMemberScreenShare: userUuid=$userUuid")
    launch(callback) {
      val member = roomData.uid2members[userUuid]
      if (member == null || !member.isSharingScreen) {
        return@launch NEResult<Unit>(-1, null, "User($userUuid) is not sharing screen")
      }
      retrofitRoomService.deleteMemberStream(roomUuid, userUuid, "subVideo").apply {
        RoomLog.i(TAG, "stopMemberScreenShare: user=$userUuid, result=${toShortString()}")
      }
    }
  }

  /**
   * Like the other per-member engine calls below, this resolves userUuid to the member's rtcUid as
   * a Long. An unknown member, a missing uid or a non-numeric uid returns -1 without calling the
   * engine.
   */
  override fun subscribeRemoteAudioSubStream(userUuid: String): Int {
    RoomLog.i(TAG, "subscribeRemoteAudioSubStream: userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.subscribeRemoteAudioSubStream(it, true).handleResult()
    } ?: -1
  }

  override fun unsubscribeRemoteAudioSubStream(userUuid: String): Int {
    RoomLog.i(TAG, "unsubscribeRemoteAudioSubStream: userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.subscribeRemoteAudioSubStream(it, false).handleResult()
    } ?: -1
  }

  override fun subscribeRemoteVideoSubStream(userUuid: String): Int {
    RoomLog.i(TAG, "subscribeRemoteSubStreamVideo: userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.subscribeRemoteSubStreamVideo(it, true).handleResult()
    } ?: -1
  }

  override fun unsubscribeRemoteVideoSubStream(userUuid: String): Int {
    RoomLog.i(TAG, "unsubscribeRemoteSubStreamVideo: userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.subscribeRemoteSubStreamVideo(it, false).handleResult()
    } ?: -1
  }

  override fun setupLocalVideoRender(videoRender: IVideoRender?): Int {
    RoomLog.i(TAG, "setupLocalVideoRender: videoRender=$videoRender")
    return rtcRepository.setupLocalVideoCanvas(videoRender).handleResult()
  }

  /**
   * Passes the view's engine-side render view, or null when videoView is null.
   */
  override fun setupRemoteVideoCanvas(
    videoView: NERoomVideoView?,
    userUuid: String
  ): Int {
    RoomLog.i(TAG, "setupRemoteVideoCanvas，userUuid:$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.setupRemoteVideoCanvas(videoView?.getRtcVideoView(), it).handleResult()
    } ?: -1
  }

  override fun setupRemoteVideoRender(videoRender: IVideoRender?, userUuid: String): Int {
    RoomLog.i(TAG, "setupRemoteVideoRender: videoRender=$videoRender, userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.setupRemoteVideoCanvas(videoRender, it).handleResult()
    } ?: -1
  }

  override fun setupRemoteVideoSubStreamCanvas(
    videoView: NERoomVideoView?,
    userUuid: String
  ): Int {
    RoomLog.i(TAG, "setupRemoteSubStreamVideoCanvas,uid:$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.setupRemoteSubStreamVideoCanvas(videoView?.getRtcVideoView(), it).handleResult()
    } ?: -1
  }

  override fun setupRemoteVideoSubStreamRender(videoRender: IVideoRender?, userUuid: String): Int {
    RoomLog.i(TAG, "setupRemoteSubStreamVideoRender: videoRender=$videoRender, userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.setupRemoteSubStreamVideoCanvas(videoRender, it).handleResult()
    } ?: -1
  }

  override fun adjustUserPlaybackSignalVolume(userUuid: String, volume: Int): Int {
    RoomLog.i(TAG, "adjustUserPlaybackSignalVolume,uid:$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.adjustUserPlaybackSignalVolume(it, volume).handleResult()
    } ?: -1
  }

  /**
   * Fetches a token through the same server endpoint as joinRtcChannel, then relays to a
   * destination channel named by roomUuid with the local rtcUid, which is 0 if missing or
   * non-numeric. The callback gets the server error or the engine result.
   */
  override fun startChannelMediaRelay(callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "startChannelMediaRelay")
    launch {
      retrofitRtcService
        .joinRtcChannel(roomUuid)
        .onSuccessWithData { data ->
          val ret =
            rtcRepository
              .startChannelMediaRelay(
                ChannelMediaRelayConfiguration(
                  data.rtcToken,
                  roomUuid,
                  rtcUid?.toLongOrNull() ?: 0L
                )
              )
              .handleResult()
          callback?.let { CallbackExt.onResult(it, ret) }
        }
        .onFailure { code, msg -> callback?.let { CallbackExt.onResult(it, code, msg) } }
    }
  }

  /**
   * Builds a relay configuration whose single destination is keyed by roomUuid and carries the
   * token and uid.
   */
  internal fun ChannelMediaRelayConfiguration(
    rtcToken: String,
    roomUuid: String,
    rtcUid: Long
  ): NERtcMediaRelayParam.ChannelMediaRelayConfiguration {
    val channelMediaRelayConfiguration =
      NERtcMediaRelayParam().ChannelMediaRelayConfiguration()
    channelMediaRelayConfiguration.setDestChannelInfo(
      roomUuid, NERtcMediaRelayParam().ChannelMediaRelayInfo(rtcToken, roomUuid, rtcUid)
    )
    return channelMediaRelayConfiguration
  }

  override fun stopChannelMediaRelay(): Int {
    RoomLog.i(TAG, "stopChannelMediaRelay")
    return rtcRepository.stopChannelMediaRelay().handleResult()
  }

  /**
   * The engine's boolean result becomes 0 on true and -1 on false.
   */
  override fun pushExternalVideoFrame(frame: NERoomVideoFrame): Int {
    return if (rtcRepository.pushExternalVideoFrame(frame)) 0
    else -1
  }

  override fun setExternalVideoSource(enable: Boolean): Int {
    RoomLog.i(TAG, "setExternalVideoSource")
    return rtcRepository.setExternalVideoSource(enable).handleResult()
  }

  override fun subscribeRemoteVideoStream(userUuid: String, streamType: NEVideoStreamType): Int {
    RoomLog.i(TAG, "subscribeRemoteVideoStream: userUuid=$userUuid, streamType=$streamType")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.subscribeRemoteVideoStream(it, streamType, true).handleResult()
    } ?: -1
  }

  override fun unsubscribeRemoteVideoStream(userUuid: String, streamType: NEVideoStreamType): Int {
    RoomLog.i(TAG, "unsubscribeRemoteVideoStream: userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.subscribeRemoteVideoStream(it, streamType, false).handleResult()
    } ?: -1
  }

  override fun subscribeRemoteAudioStream(userUuid: String): Int {
    RoomLog.i(TAG, "subscribeRemoteAudioStream: userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.subscribeRemoteAudioStream(it, true).handleResult()
    } ?: -1
  }

  override fun unsubscribeRemoteAudioStream(userUuid: String): Int {
    RoomLog.i(TAG, "unsubscribeRemoteAudioStream: userUuid=$userUuid")
    return roomData.uid2members[userUuid]?.rtcUid?.toLongOrNull()?.let {
      rtcRepository.subscribeRemoteAudioStream(it, false).handleResult()
    } ?: -1
  }

  /**
   * Asks the global room service for this room's context; the result is null when there is no
   * context or it is not the implementation class.
   */
  override fun getScreenSharingUserUuid(): String? {
    val roomContext = NERoomKit.instance.getService(NERoomService::class.java).getRoomContext(
      roomUuid
    )
    return if (roomContext is RoomContextImpl) {
      roomContext.getScreenSharingUserUuid()
    } else null
  }

  /**
   * Runs only for the local member and only when RTC is supported. For audio, video and screen
   * share, if the template lists allowed roles and the new role is not among them, a stream that
   * is on gets stopped. For example, with audio roles ["host"], a new role "member" and audio on,
   * muteMyAudio runs. The role's RTC config is applied again afterwards.
   */
  fun onMemberRoleChanged(member: NERoomMember) {
    if (member.uuid == roomData.localMember.uuid && isSupported()) {
      val roleName = member.role.name
      RoomLog.i(TAG, "handleStreamsPermission roleName:$roleName")
      val streamsPermission = templateResult.permissions.member.streams
      if (needCheckAudioPermission(streamsPermission) &&
          !hasAudioPermission(streamsPermission, roleName) &&
          member.isAudioOn)
      {
        muteMyAudio { code, message, _ ->
          RoomLog.i(
            TAG, "handleStreamsPermission muteMyAudio code:$code,message:$message"
          )
        }
      }
      if (needCheckVideoPermission(streamsPermission) &&
          !hasVideoPermission(streamsPermission, roleName) &&
          member.isVideoOn)
      {
        muteMyVideo { code, message, _ ->
          RoomLog.i(
            TAG, "handleStreamsPermission muteMyVideo code:$code,message:$message"
          )
        }
      }
      if (needCheckSubVideoPermission(streamsPermission) &&
          !hasSubVideoPermission(streamsPermission, roleName) &&
          member.isSharingScreen)
      {
        stopScreenShare { code, message, _ ->
          RoomLog.i(
            TAG, "handleStreamsPermission stopScreenShare code:$code,message:$message"
          )
        }
      }
      initLocalRtcConfigByMyRole()
    }
  }

  private fun hasAudioPermission(streamsPermission: PermissionStreams, role: String): Boolean {
    return hasPermission(streamsPermission.audio.roles, role)
  }

  private fun hasVideoPermission(streamsPermission: PermissionStreams, role: String): Boolean {
    return hasPermission(streamsPermission.video?.roles, role)
  }

  private fun hasSubVideoPermission(streamsPermission: PermissionStreams, role: String): Boolean {
    return hasPermission(streamsPermission.subVideo?.roles, role)
  }

  /**
   * A null or empty role list means the stream is unrestricted, so no check is made.
   */
  private fun needCheckAudioPermission(streamsPermission: PermissionStreams): Boolean {
    return streamsPermission.audio.roles?.isNotEmpty() ?: false
  }

  private fun needCheckVideoPermission(streamsPermission: PermissionStreams): Boolean {
    return streamsPermission.video?.roles?.isNotEmpty() ?: false
  }

  private fun needCheckSubVideoPermission(streamsPermission: PermissionStreams): Boolean {
    return streamsPermission.subVideo?.roles?.isNotEmpty() ?: false
  }

  /**
   * A role matches either its plain name or its name plus .self; for example, roles
   * ["member.self"] allow role "member".
   */
  private fun hasPermission(roles: List<String>?, role: String): Boolean {
    if (roles.isNullOrEmpty()) return false
    roles.forEach {
      if (it == role || it == "$role.self") {
        return true
      }
    }
    return false
  }

  override fun setSpeakerphoneOn(on: Boolean): Int {
    return rtcRepository.setSpeakerphoneOn(on).handleResult()
  }

  /**
   * Returns false without touching the repository when RTC was never initialized.
   */
  override fun isSpeakerphoneOn(): Boolean {
    return if (!isSupported()) {
      false
    } else rtcRepository.isSpeakerphoneOn()
  }

  override fun stopAudioDump(): Int {
    return rtcRepository.stopAudioDump().handleResult()
  }

  /**
   * Dump types map to engine codes: PCM 0, ALL 1, WAV 2.
   */
  override fun startAudioDump(type: NEAudioDumpType): Int {
    return rtcRepository
      .startAudioDump(
        when (type) {
          NEAudioDumpType.PCM -> 0
          NEAudioDumpType.ALL -> 1
          NEAudioDumpType.WAV -> 2
        }
      )
      .handleResult()
  }

  /**
   * Voice activity detection stays off in this overload.
   */
  override fun enableAudioVolumeIndication(enable: Boolean, interval: Int): Int {
    return enableAudioVolumeIndication(enable, interval, false)
  }

  override fun enableAudioVolumeIndication(enable: Boolean, interval: Int, enableVad: Boolean): Int {
    return rtcRepository.enableAudioVolumeIndication(enable, interval, enableVad).handleResult()
  }

  override fun enableEarBack(volume: Int): Int {
    return rtcRepository.enableEarBack(true, volume).handleResult()
  }

  /**
   * Volume 0 only fills the argument of the disable call.
   */
  override fun disableEarBack(): Int {
    return rtcRepository.enableEarBack(false, 0).handleResult()
  }

  /**
   * Copies every mixing option field. Only NERtcAudioStreamTypeSub selects the engine's sub
   * stream, and any other value sends on main.
   */
  override fun startAudioMixing(option: NERoomCreateAudioMixingOption): Int {
    return rtcRepository
      .startAudioMixing(
        NERtcCreateAudioMixingOption().apply {
          path = option.path
          loopCount = option.loopCount
          sendEnabled = option.sendEnabled
          sendVolume = option.sendVolume
          playbackEnabled = option.playbackEnabled
          playbackVolume = option.playbackVolume
          startTimeStamp = option.startTimeStamp
          sendWithAudioType =
            if (option.sendWithAudioType == NERoomRtcAudioStreamType.NERtcAudioStreamTypeSub)
              NERtcAudioStreamType.kNERtcAudioStreamTypeSub
            else NERtcAudioStreamType.kNERtcAudioStreamTypeMain
        }
      )
      .handleResult()
  }

  override fun pauseAudioMixing(): Int {
    return rtcRepository.pauseAudioMixing().handleResult()
  }

  override fun resumeAudioMixing(): Int {
    return rtcRepository.resumeAudioMixing().handleResult()
  }

  override fun getAudioMixingCurrentPosition(): Long {
    return rtcRepository.getAudioMixingCurrentPosition()
  }

  /**
   * Same field copy as audio mixing, plus progressInterval, and passes the effect id through.
   */
  override fun playEffect(effectId: Int, option: NERoomCreateAudioEffectOption): Int {
    return rtcRepository
      .playEffect(
        effectId,
        NERtcCreateAudioEffectOption().apply {
          path = option.path
          loopCount = option.loopCount
          sendEnabled = option.sendEnabled
          sendVolume = option.sendVolume
          playbackEnabled = option.playbackEnabled
          playbackVolume = option.playbackVolume
          startTimestamp = option.startTimestamp
          progressInterval = option.progressInterval
          sendWithAudioType =
            if (option.sendWithAudioType == NERoomRtcAudioStreamType.NERtcAudioStreamTypeSub)
              NERtcAudioStreamType.kNERtcAudioStreamTypeSub
            else NERtcAudioStreamType.kNERtcAudioStreamTypeMain
        }
      )
      .handleResult()
  }

  override fun getEffectCurrentPositionWithId(effectId: Int): Long {
    return rtcRepository.getEffectCurrentPositionWithId(effectId)
  }

  override fun getEffectDurationWithId(effectId: Int): Long {
    return rtcRepository.getEffectDurationWithId(effectId)
  }

  override fun setEffectPositionWithId(effectId: Int, pos: Long): Int {
    return rtcRepository.setEffectPositionWithId(effectId, pos).handleResult()
  }

  override fun stopAudioMixing(): Int {
    return rtcRepository.stopAudioMixing().handleResult()
  }

  override fun stopEffect(effectId: Int): Int {
    return rtcRepository.stopEffect(effectId).handleResult()
  }

  override fun setAudioMixingSendVolume(volume: Int): Int {
    return rtcRepository.setAudioMixingSendVolume(volume).handleResult()
  }

  override fun setAudioMixingPlaybackVolume(volume: Int): Int {
    return rtcRepository.setAudioMixingPlaybackVolume(volume).handleResult()
  }

  override fun setEffectSendVolume(effectId: Int, volume: Int): Int {
    return rtcRepository.setEffectSendVolume(effectId, volume).handleResult()
  }

  override fun getEffectSendVolume(effectId: Int): Int {
    return rtcRepository.getEffectSendVolume(effectId)
  }

  override fun setEffectPlaybackVolume(effectId: Int, volume: Int): Int {
    return rtcRepository.setEffectPlaybackVolume(effectId, volume).handleResult()
  }

  override fun getEffectPlaybackVolume(effectId: Int): Int {
    return rtcRepository.getEffectPlaybackVolume(effectId)
  }

  override fun stopAllEffects(): Int {
    return rtcRepository.stopAllEffects().handleResult()
  }

  override fun pauseEffect(effectId: Int): Int {
    return rtcRepository.pauseEffect(effectId).handleResult()
  }

  override fun resumeEffect(effectId: Int): Int {
    return rtcRepository.resumeEffect(effectId).handleResult()
  }

  override fun setEffectPosition(effectId: Int, pos: Long): Int {
    return rtcRepository.setEffectPosition(effectId, pos).handleResult()
  }

  override fun setEffectPitch(effectId: Int, pitch: Int): Int {
    return rtcRepository.setEffectPitch(effectId, pitch).handleResult()
  }

  override fun getEffectPitch(effectId: Int): Int {
    return rtcRepository.getEffectPitch(effectId)
  }

  override fun setAudioMixingPitch(pitch: Int): Int {
    return rtcRepository.setAudioMixingPitch(pitch).handleResult()
  }

  override fun getAudioMixingPitch(): Int {
    return rtcRepository.getAudioMixingPitch()
  }

  override fun getParameter(parameterKey: String, extraInfo: String): String {
    return rtcRepository.getParameter(parameterKey, extraInfo)
  }

  override fun getNtpTimeOffset(): Long {
    return rtcRepository.getNtpTimeOffset()
  }

  override fun setStreamAlignmentProperty(enable: Boolean) {
    rtcRepository.setStreamAlignmentProperty(enable)
  }

  /**
   * Members that are unknown or lack a numeric rtcUid are skipped silently; if none resolve, an
   * empty array is sent.
   */
  override fun setAudioSubscribeOnlyBy(uidList: List<String>) {
    uidList
      .map { uuid -> roomData.uid2members[uuid]?.rtcUid.toLongOrNull() }
      .filterNotNull()
      .toLongArray()
      .let { rtcRepository.setAudioSubscribeOnlyBy(it) }
  }

  override fun sendSEIMsg(seiMsg: String) {
    rtcRepository.sendSEIMsg(seiMsg)
  }

  /**
   * Copies each reverb field one to one into the engine type.
   */
  override fun setLocalVoiceReverbParam(param: NERoomReverbParam): Int {
    return rtcRepository
      .setLocalVoiceReverbParam(
        NERtcReverbParam().apply {
          wetGain = param.wetGain
          dryGain = param.dryGain
          damping = param.damping
          decayTime = param.decayTime
          preDelay = param.preDelay
          roomSize = param.roomSize
        }
      )
      .handleResult()
  }

  override fun setLocalVoiceEqualization(bandFrequency: Int, bandGain: Int): Int {
    return rtcRepository.setLocalVoiceEqualization(bandFrequency, bandGain).handleResult()
  }

  override fun setLocalVoicePitch(pitch: Double): Int {
    return rtcRepository.setLocalVoicePitch(pitch).handleResult()
  }

  override fun adjustRecordingSignalVolume(volume: Int): Int {
    return rtcRepository.adjustRecordingSignalVolume(volume).handleResult()
  }

  override fun adjustPlaybackSignalVolume(volume: Int): Int {
    RoomLog.i(TAG, "adjustPlaybackSignalVolume: volume=$volume")
    return rtcRepository.adjustPlaybackSignalVolume(volume).handleResult()
  }

  override fun setAudioProfile(profile: Int, scenario: Int): Int {
    return rtcRepository.setLocalAudioProfile(profile, scenario).handleResult()
  }

  override fun setChannelProfile(value: Int): Int {
    return rtcRepository.setChannelProfile(value).handleResult()
  }

  /**
   * Only channels, sampleRate and opMode are carried over, and the mixed-frame setter below uses
   * the same copy.
   */
  override fun setRecordingAudioFrameParameters(format: NERoomRtcAudioFrameRequestFormat): Int {
    return rtcRepository
      .setRecordingAudioFrameParameters(
        NERtcAudioFrameRequestFormat().apply {
          channels = format.channels
          sampleRate = format.sampleRate
          opMode = format.opMode
        }
      )
      .handleResult()
  }

  override fun setMixedAudioFrameParameters(format: NERoomRtcAudioFrameRequestFormat): Int {
    return rtcRepository
      .setMixedAudioFrameParameters(
        NERtcAudioFrameRequestFormat().apply {
          channels = format.channels
          sampleRate = format.sampleRate
          opMode = format.opMode
        }
      )
      .handleResult()
  }

  /**
   * A non-null observer is wrapped in an adapter that also receives roomData; null is passed
   * through, which clears the observer.
   */
  override fun setAudioFrameObserver(observer: NERoomRtcAudioFrameObserver?): Int {
    return rtcRepository
      .setAudioFrameObserver(observer?.let { RtcAudioFrameObserverAdapter(it, roomData) })
      .handleResult()
  }

  override fun enableLocalSubStreamAudio(): Int {
    return rtcRepository.enableLocalSubStreamAudio(true).handleResult()
  }

  override fun disableLocalSubStreamAudio(): Int {
    return rtcRepository.enableLocalSubStreamAudio(false).handleResult()
  }

  /**
   * Calls the engine directly; initLocalRtcConfigByMyRole also sets this role from the template
   * when the role defines one.
   */
  override fun setClientRole(role: Int): Int {
    RoomLog.i(TAG, "setClientRole: role=$role")
    return rtcRepository.setClientRole(role).handleResult()
  }

  override fun setParameters(parameter: String, value: Any) {
    rtcRepository.setParameters(parameter, value)
  }

  override fun enableEncryption(
    gmEncryptKey: String,
    encryptionMode: NEEncryptionMode
  ): Int {
    return rtcRepository.enableEncryption(gmEncryptKey, encryptionMode).handleResult()
  }

  override fun disableEncryption(): Int {
    return rtcRepository.disableEncryption().handleResult()
  }

  /**
   * Applies the local member's role template: audio profile and scenario, video size and frame
   * rate, channel profile and engine role, each only when the template has it. It is called from
   * init and after a role change. Values pass through RtcUtils; for example, width -1 becomes 0
   * and fps 20 becomes the 15 fps rate.
   */
  private fun initLocalRtcConfigByMyRole() {
    rtcRepository.run {
      roomData.localMember.role.let {
        it.params?.run {
          audio?.run {
            RoomLog.i(TAG, "use audio params: $this")
            setLocalAudioProfile(
              RtcUtils.getRtcAudioProfile(profile),
              RtcUtils.getRtcAudioScenario(scenario)
            )
          }
          video?.run {
            RoomLog.i(TAG, "use video params: $this")
            setLocalVideoConfig(
              NERtcVideoConfig().apply {
                width = max(this@run.width, 0)
                height = max(this@run.height, 0)
                frameRate = RtcUtils.getRtcVideoFrameRate(fps)
              }
            )
          }
          channelProfile?.run {
            RoomLog.i(TAG, "use channel profile: ${this@run}")
            setChannelProfile(RtcUtils.getRtcChannelProfile(this@run))
          }
        }
        // audience maps to engine role 1 and anything else to 0.
        it.rtcRole?.run { setClientRole(RtcUtils.getRtcRole(this)) }
      }
    }
  }

  /**
   * Tear-down order: drop the pending join callback, detach the engine listener, release
   * rendering, turn off only the modules flagged as enabled, release the repository, then cancel
   * the sync jobs. Nothing here leaves the channel on the server.
   */
  override fun destroy() {
    RoomLog.i(TAG, "destroy")
    joinRtcChannelCallback = null
    rtcRepository.apply {
      rtcCallback?.let { removeListener(it) }
      releaseLocalVideoRender()
      if (audioEnabled) enableLocalAudio(false)
      if (videoEnabled) enableLocalVideo(false)
      release(roomUuid)
    }
    cancelSyncAudioMuteStateJob()
    cancelSyncVideoMuteStateJob()
  }

  /**
   * Throws when engine events have not marked the local member in the channel; the unmute paths
   * call it before contacting the server.
   */
  private fun checkInRtcChannelOrThrow() {
    if (!myself.isInRtcChannelOnClientSide) {
      throw IllegalStateException("Not in rtc channel")
    }
  }

  companion object {

    /**
     * 15 s between sync retries, at most 3 retries after the first try, and a 60 s cap on the
     * whole sync.
     */
    private const val STREAM_ACTION_DELAY = 15000L
    private const val STREAM_ACTION_RETRY = 3
    private const val STREAM_ACTION_TIMEOUT = 60000L
    const val TAG = "RtcControllerImpl"
  }
}

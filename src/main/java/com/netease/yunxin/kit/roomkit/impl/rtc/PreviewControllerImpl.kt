/*
 * Wraps a shared RTC repository to give camera preview, last-mile network probing, beauty and
 * virtual background controls outside a room. The RTC engine is set up once, lazily, by
 * startPreview, the probe methods or setupLocalVideoRender, using the signed-in account's rtcKey
 * and optional server addresses; the remaining methods call the repository directly. Engine
 * callbacks for virtual background state and last-mile results are converted to room-kit types and
 * posted to the registered preview listeners. Most methods pass the repository's return code back
 * to the caller, and stopPreview can release the engine for roomUuid.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import android.opengl.EGLContext
import android.text.TextUtils
import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.LastmileProbeConfig
import com.netease.lava.nertc.sdk.LastmileProbeResult
import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.lava.nertc.sdk.NERtcServerAddresses
import com.netease.lava.nertc.sdk.video.NERtcBeautyEffectType
import com.netease.lava.nertc.sdk.video.NERtcVirtualBackgroundSource
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.roomkit.api.NEPreviewRoomListener
import com.netease.yunxin.kit.roomkit.api.NEPreviewRoomRtcController
import com.netease.yunxin.kit.roomkit.api.NERoomBeautyEffectType
import com.netease.yunxin.kit.roomkit.api.NERoomKit
import com.netease.yunxin.kit.roomkit.api.NERoomRtcController
import com.netease.yunxin.kit.roomkit.api.NERoomVideoFrame
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcLastmileProbeConfig
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcLastmileProbeOneWayResult
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcLastmileProbeResult
import com.netease.yunxin.kit.roomkit.api.model.NERoomVirtualBackgroundSource
import com.netease.yunxin.kit.roomkit.api.model.NERtcServerConfig
import com.netease.yunxin.kit.roomkit.api.service.NEAuthService
import com.netease.yunxin.kit.roomkit.api.service.NEPreviewRoomOptions
import com.netease.yunxin.kit.roomkit.api.service.NEPreviewRoomParams
import com.netease.yunxin.kit.roomkit.api.view.NERoomVideoView
import com.netease.yunxin.kit.roomkit.impl.AuthServiceImpl
import com.netease.yunxin.kit.roomkit.impl.ContextRegistry
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

/**
 * roomUuid is handed to the repository both when it is initialized and when it is released, so the
 * same value scopes the engine's lifetime.
 */
open class PreviewControllerImpl(private val roomUuid: String? = null) :
  CoroutineRunner(), NEPreviewRoomRtcController {
  /**
   * This is the only place the lateinit registry is assigned; an instance built with the primary
   * constructor throws UninitializedPropertyAccessException if a callback reaches notifyListeners.
   */
  constructor(
    params: NEPreviewRoomParams,
    options: NEPreviewRoomOptions,
    serverConfig: NERtcServerConfig?,
    previewRoomListenerRegistry: ListenerRegistry<NEPreviewRoomListener>
  ) : this() {
    this.params = params
    this.options = options
    this.serverConfig = serverConfig
    this.previewRoomListenerRegistry = previewRoomListenerRegistry
  }

  /**
   * Looked up on first use, so constructing the controller does not touch the RTC singleton.
   */
  private val rtcRepository: RTCRepository by lazy {
    RTCRepository.getInstance(null)
  }

  private var params: NEPreviewRoomParams? = null
  private var options: NEPreviewRoomOptions? = null
  private var serverConfig: NERtcServerConfig? = null

  private lateinit var previewRoomListenerRegistry: ListenerRegistry<NEPreviewRoomListener>
  /**
   * Set before the rtcKey check, so an attempt that fails because the key is empty is not retried
   * by later calls.
   */
  var alreadyInitRTC = false

  /**
   * Only these three engine events are forwarded to preview listeners; every other callback keeps
   * the wrapper's behaviour.
   */
  private var rtcCallback: NERtcCallbackEx = object : NERtcCallbackWrapper() {
    override fun onVirtualBackgroundSourceEnabled(enabled: Boolean, reason: Int) {
      RoomLog.i(
        TAG,
        "preview onVirtualBackgroundSourceEnabled, enabled:$enabled，reason:$reason"
      )
      notifyListenersDelay {
        it.onRtcVirtualBackgroundSourceEnabled(enabled, reason)
      }
    }

    override fun onLastmileQuality(quality: Int) {
      super.onLastmileQuality(quality)
      notifyListenersDelay { it.onRtcLastmileQuality(quality) }
    }

    // A null result is dropped. Otherwise state and rtt are copied, and the uplink and downlink
    // reports become two one-way results holding loss rate, jitter and bandwidth.
    override fun onLastmileProbeResult(result: LastmileProbeResult?) {
      super.onLastmileProbeResult(result)
      result?.let {
        notifyListenersDelay {
          it.onRtcLastmileProbeResult(
            NERoomRtcLastmileProbeResult(
              result.state, result.rtt, NERoomRtcLastmileProbeOneWayResult(
                result.uplinkReport.packetLossRate,
                result.uplinkReport.jitter,
                result.uplinkReport.availableBandwidth
              ),
              NERoomRtcLastmileProbeOneWayResult(
                result.downlinkReport.packetLossRate,
                result.downlinkReport.jitter,
                result.downlinkReport.availableBandwidth
              )
            )
          )
        }
      }
    }
  }

  /**
   * Builds the engine options from the log path, the log level and the server config, then
   * initializes with the account's rtcKey. The callback is registered only when initialization is
   * actually attempted. The cast throws ClassCastException if the auth service is not
   * AuthServiceImpl.
   */
  private fun initRTC() {
    if (!alreadyInitRTC) {
      alreadyInitRTC = true
      val option = NERtcOption()
      option.logDir = RoomLog.getNERtcRootPath(ContextRegistry.getContext())
      option.logLevel = RtcUtils.getLogLevel()
      option.serverAddresses = normalizeToServerAddresses(serverConfig)
      val accountInfo =
        (NERoomKit.getInstance().getService(NEAuthService::class.java) as AuthServiceImpl)
          .getAccountInfo()
      // TextUtils.isEmpty is true for null as well as for an empty key, so the non-null assertion
      // below is reached only with a real key.
      if (!TextUtils.isEmpty(accountInfo?.rtcKey)) {
        rtcRepository.initialize(
          ContextRegistry.getContext(), roomUuid, accountInfo?.rtcKey!!, option
        )
        rtcRepository.addListener(rtcCallback)
      } else {
        RoomLog.e(TAG, "initRTC bug appKey is empty")
      }
    }
  }

  /**
   * Listeners run later through postLaunch rather than inside the engine callback.
   */
  private fun notifyListenersDelay(action: (NEPreviewRoomListener) -> Unit) {
    postLaunch { notifyListeners(action) }
  }

  private fun notifyListeners(action: (NEPreviewRoomListener) -> Unit) {
    previewRoomListenerRegistry.notifyListeners(action)
  }

  /**
   * The canvas is bound first. A nonzero setup code is returned as is, and preview is not started.
   */
  override fun startPreview(videoView: NERoomVideoView): Int {
    RoomLog.i(TAG, "startPreview, videoView:$videoView")
    initRTC()
    val setupLocalVideoCanvas = rtcRepository.setupLocalVideoCanvas(videoView)
    return if (setupLocalVideoCanvas == 0) {
      handleResult(rtcRepository.startPreview())
    } else {
      setupLocalVideoCanvas
    }
  }

  override fun startPreview(): Int {
    RoomLog.i(TAG, "startPreview")
    initRTC()
    return handleResult(rtcRepository.startPreview())
  }

  /**
   * A plain preview controller releases the engine when preview stops, while a subclass that is
   * also an NERoomRtcController keeps it for the room.
   */
  override fun stopPreview(): Int {
    return stopPreview(this !is NERoomRtcController)
  }

  override fun stopPreview(releaseRtc: Boolean): Int {
    RoomLog.i(TAG, "stopPreview: releaseRtc=$releaseRtc")
    val stopPreview = rtcRepository.stopPreview()
    // Release happens only after a successful stop, so a failed stop leaves the engine alive.
    if (stopPreview == 0 && releaseRtc) {
      rtcRepository.release(roomUuid)
    }
    return handleResult(stopPreview)
  }

  /**
   * Copies the four probe settings into the SDK config and returns the SDK code without passing it
   * through handleResult.
   */
  override fun startLastmileProbeTest(config: NERoomRtcLastmileProbeConfig): Int {
    RoomLog.i(TAG, "startLastmileProbeTest,config:$config")
    initRTC()
    val config1 = LastmileProbeConfig()
    config1.expectedUplinkBitrate = config.expectedUplinkBitrate
    config1.expectedDownlinkBitrate = config.expectedDownlinkBitrate
    config1.probeUplink = config.probeUplink
    config1.probeDownlink = config.probeDownlink
    return rtcRepository.startLastmileProbeTest(config1)
  }

  override fun stopLastmileProbeTest(): Int {
    RoomLog.i(TAG, "stopLastmileProbeTest")
    initRTC()
    return rtcRepository.stopLastmileProbeTest()
  }

  /**
   * initRTC is not called here, so this relies on an earlier call having set up the engine.
   */
  override fun switchCamera(): Int {
    RoomLog.i(TAG, "switchCamera")
    return handleResult(rtcRepository.switchCamera())
  }

  override fun setVideoFrameCallback(
    textureWithI420: Boolean,
    callback: (videoFrame: NERoomVideoFrame) -> NERoomVideoFrame
  ) {
    RoomLog.i(TAG, "setVideoFrameCallback")
    rtcRepository.setVideoFrameCallback(textureWithI420, callback)
  }

  override fun setupLocalVideoRender(videoRender: IVideoRender?): Int {
    RoomLog.i(TAG, "setupLocalVideoRender: videoRender=$videoRender")
    initRTC()
    return handleResult(rtcRepository.setupLocalVideoCanvas(videoRender))
  }


  override fun setupLocalVideoCanvas(videoView: NERoomVideoView?): Int {
    RoomLog.i("RtcControllerImpl", "setupLocalVideoCanvas")
    return handleResult(rtcRepository.setupLocalVideoCanvas(videoView))
  }

  /**
   * Creates the EGL base if needed; the cast throws ClassCastException if the SDK context is not
   * an android.opengl.EGLContext.
   */
  override fun getEglContext(): EGLContext {
    return rtcRepository.getOrCreateEglBase().eglBaseContext.eglContext as EGLContext
  }

  override fun startBeauty(): Int {
    RoomLog.i(TAG, "startBeauty")
    return handleResult(rtcRepository.startBeauty())
  }

  /**
   * Returns 0 whatever the repository does.
   */
  override fun stopBeauty(): Int {
    RoomLog.i(TAG, "stopBeauty")
    rtcRepository.stopBeauty()
    return 0
  }

  override fun enableBeauty(isOpenBeauty: Boolean): Int {
    RoomLog.i(TAG, "enableBeauty")
    return handleResult(rtcRepository.enableBeauty(isOpenBeauty))
  }

  /**
   * Maps by ordinal, so both enums must list effects in the same order. For example, the room type
   * with ordinal 2 becomes NERtcBeautyEffectType.values()[2]. An ordinal past the SDK enum throws
   * ArrayIndexOutOfBoundsException.
   */
  override fun setBeautyEffect(beautyType: NERoomBeautyEffectType, level: Float): Int {
    RoomLog.i(TAG, "setBeautyEffect beautyType: $beautyType, level: $level")
    return handleResult(
      rtcRepository.setBeautyEffect(
        NERtcBeautyEffectType.values()[beautyType.ordinal],
        level
      )
    )
  }

  override fun addBeautyFilter(path: String): Int {
    RoomLog.i(TAG, "addBeautyFilter path:$path")
    return handleResult(rtcRepository.addBeautyFilter(path))
  }

  /**
   * Returns 0 whatever the repository does.
   */
  override fun removeBeautyFilter(): Int {
    RoomLog.i(TAG, "removeBeautyFilter")
    rtcRepository.removeBeautyFilter()
    return 0
  }

  override fun setBeautyFilterLevel(level: Float): Int {
    RoomLog.i(TAG, "setBeautyFilterLevel level: $level")
    return handleResult(rtcRepository.setBeautyFilterLevel(level))
  }

  override fun addBeautySticker(path: String): Int {
    RoomLog.i(TAG, "addBeautySticker path: $path")
    return handleResult(rtcRepository.addBeautySticker(path))
  }

  /**
   * Returns 0 whatever the repository does.
   */
  override fun removeBeautySticker(): Int {
    RoomLog.i(TAG, "removeBeautySticker")
    rtcRepository.removeBeautySticker()
    return 0
  }

  override fun enableVirtualBackground(
    enabled: Boolean,
    backgroundSource: NERoomVirtualBackgroundSource?
  ): Int {
    RoomLog.i(
      TAG,
      "enableVirtualBackground enabled: $enabled ,backgroundSource: $backgroundSource"
    )
    // A null source is passed on as null; otherwise type, color, source and blur degree are copied
    // field by field.
    val virtualBackgroundSource = if (backgroundSource != null) {
      NERtcVirtualBackgroundSource(
        backgroundSource.backgroundSourceType, backgroundSource.color,
        backgroundSource.source, backgroundSource.blurDegree
      )
    } else {
      null
    }
    return handleResult(rtcRepository.enableVirtualBackground(enabled, virtualBackgroundSource))
  }

  /**
   * Copies each server field one to one. A null config gives null, which leaves
   * option.serverAddresses unset.
   */
  fun normalizeToServerAddresses(from: NERtcServerConfig?): NERtcServerAddresses? {
    if (from != null) {
      val addresses = NERtcServerAddresses()
      addresses.channelServer = from.channelServer
      addresses.statisticsServer = from.statisticsServer
      addresses.roomServer = from.roomServer
      addresses.compatServer = from.compatServer
      addresses.nosLbsServer = from.nosLbsServer
      addresses.nosUploadSever = from.nosUploadSever
      addresses.nosTokenServer = from.nosTokenServer
      addresses.cloudProxyServer = from.cloudProxyServer
      addresses.webSocketProxyServer = from.webSocketProxyServer
      addresses.quicProxyServer = from.quicProxyServer
      addresses.mediaProxyServer = from.mediaProxyServer
      addresses.useIPv6 = from.useIPv6
      return addresses
    }
    return null
  }

  /**
   * Both branches return the code unchanged: 0 stays 0 and -1 stays -1.
   */
  internal fun handleResult(result: Int): Int {
    return if (result == 0) 0 else result
  }

  /**
   * Always reports true.
   */
  override fun isSupported(): Boolean {
    return true
  }

  companion object {
    private const val TAG = "PreviewControllerImpl"
  }
}

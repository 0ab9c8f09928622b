/*
 * Bridges RTC engine statistics to room-level listeners. The first added listener installs one
 * stats observer on the room's RTC repository, and removing the last listener takes it off again.
 * Each engine callback is fanned out through the listener registry, and engine objects are
 * converted into room model objects once per listener. Remote audio, video and network entries are
 * keyed by RTC uid and translated to member user UUIDs through the room data; entries whose uid
 * has no known member are dropped. The listening flag and the registry are state shared by every
 * method here.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import com.netease.lava.nertc.sdk.audio.NERtcAudioStreamType
import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo
import com.netease.lava.nertc.sdk.stats.NERtcStats
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver
import com.netease.lava.nertc.sdk.stats.NERtcVideoRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcVideoSendStats
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.roomkit.api.NERoomRtcStatsListener
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioLayerRecvStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioLayerSendStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioRecvStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioSendStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcAudioStreamType
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcNetworkQualityInfo
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcVideoLayerRecvStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcVideoLayerSendStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcVideoRecvStats
import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcVideoSendStats
import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.rtc.RTCRepository

/**
 * Holds the room data whose roomUuid selects the RTC repository and whose rtcId2members map
 * resolves remote uids to members.
 */
class RtcStatsHelper(private val roomData: RoomData) {

  /**
   * Registry of RTC statistics listeners.
   *
   * <p>We look to keep an "empty" state where there are no listeners and stats callback is null.
   */
  private val statsListenerRegistry = ListenerRegistry<NERoomRtcStatsListener>()
  /**
   * True from the first addRtcStatsListener until stopListeningRtcStatsEvent; it keeps a second
   * add from installing the observer again.
   */
  private var alreadyListeningRtcStats: Boolean = false
  /**
   * Resolved lazily, so the repository is fetched with the roomUuid that roomData holds on first
   * use, then reused for every later set or clear of the observer.
   */
  private val rtcRepo: RTCRepository by lazy { RTCRepository.getInstance(roomData.roomUuid) }

  /**
   * The listener is registered before the observer is installed, so it can receive the very first
   * callback; only an add made while not listening installs the observer.
   */
  fun addRtcStatsListener(listener: NERoomRtcStatsListener) {
    statsListenerRegistry.addListener(listener)
    if (!alreadyListeningRtcStats) {
      startListeningRtcStatsEvent()
      alreadyListeningRtcStats = true
    }
  }

  /**
   * Removing the last listener stops listening, which also clears the registry and resets the
   * flag, so the next add installs the observer again.
   */
  fun removeRtcStatsListener(listener: NERoomRtcStatsListener) {
    statsListenerRegistry.removeListener(listener)
    if (statsListenerRegistry.size == 0) {
      stopListeningRtcStatsEvent()
    }
  }

  /**
   * This method is not thread safe.
   */
  private fun startListeningRtcStatsEvent() {
    RoomLog.i(TAG, "startListeningRtcStatsEvent")
    // A single observer serves all listeners; setting it replaces whatever observer the repository
    // held before.
    rtcRepo.setStatsObserver(object : NERtcStatsObserver {
      override fun onRtcStats(neRtcStatistics: NERtcStats?) {
        // The conversion runs inside the per-listener block, so with two listeners each receives
        // its own freshly built NERoomRtcStats; a null engine report notifies nobody.
        statsListenerRegistry.notifyListeners {
          neRtcStatistics?.let { rtcStats ->
            it.onRtcStats(NERoomRtcStats(
              txBytes = rtcStats.txBytes,
              rxBytes = rtcStats.rxBytes,
              cpuAppUsage = rtcStats.cpuAppUsage,
              cpuTotalUsage = rtcStats.cpuTotalUsage,
              memoryAppUsageRatio = rtcStats.memoryAppUsageRatio,
              memoryTotalUsageRatio = rtcStats.memoryTotalUsageRatio,
              memoryAppUsageInKBytes = rtcStats.memoryAppUsageInKBytes,
              totalDuration = rtcStats.totalDuration,
              txAudioBytes = rtcStats.txAudioBytes,
              txVideoBytes = rtcStats.txVideoBytes,
              rxAudioBytes = rtcStats.rxAudioBytes,
              rxVideoBytes = rtcStats.rxVideoBytes,
              rxAudioKBitRate = rtcStats.rxAudioKBitRate,
              rxVideoKBitRate = rtcStats.rxVideoKBitRate,
              txAudioKBitRate = rtcStats.txAudioKBitRate,
              txVideoKBitRate = rtcStats.txVideoKBitRate,
              upRtt = rtcStats.upRtt,
              downRtt = rtcStats.downRtt,
              txAudioPacketLossRate = rtcStats.txAudioPacketLossRate,
              txVideoPacketLossRate = rtcStats.txVideoPacketLossRate,
              txAudioPacketLossSum = rtcStats.txAudioPacketLossSum,
              txVideoPacketLossSum = rtcStats.txVideoPacketLossSum,
              txAudioJitter = rtcStats.txAudioJitter,
              txVideoJitter = rtcStats.txVideoJitter,
              rxAudioPacketLossRate = rtcStats.rxAudioPacketLossRate,
              rxVideoPacketLossRate = rtcStats.rxVideoPacketLossRate,
              rxAudioPacketLossSum = rtcStats.rxAudioPacketLossSum,
              rxVideoPacketLossSum = rtcStats.rxVideoPacketLossSum,
              rxAudioJitter = rtcStats.rxAudioJitter,
              rxVideoJitter = rtcStats.rxVideoJitter,
            ))
          }
        }
      }

      override fun onLocalAudioStats(localAudioStats: NERtcAudioSendStats?) {
        statsListenerRegistry.notifyListeners {
          // Here the lambda parameter holds the send stats and `it` is the listener. A null or
          // empty audioLayers list skips the callback entirely.
          localAudioStats?.let { statsListener ->
            statsListener.audioLayers?.takeIf { !it.isEmpty() }?.map { sendStat ->
              NERoomRtcAudioLayerSendStats(
                sendStat.streamType?.takeIf { it == NERtcAudioStreamType.kNERtcAudioStreamTypeMain }
                  ?.let {
                    // Only the main engine stream type maps to Main; a null or any other type
                    // falls back to Sub.
                    NERoomRtcAudioStreamType.NERtcAudioStreamTypeMain
                  } ?: NERoomRtcAudioStreamType.NERtcAudioStreamTypeSub,
                sendStat.kbps,
                sendStat.lossRate,
                sendStat.rtt,
                sendStat.volume,
                sendStat.numChannels,
                sendStat.sentSampleRate,
                sendStat.capVolume
              )
            }?.let { layers -> it.onLocalAudioStats(NERoomRtcAudioSendStats(layers)) }
          }

        }
      }

      override fun onRemoteAudioStats(neRtcAudioRecvStatsArray: Array<out NERtcAudioRecvStats>?) {
        // Null or empty arrays produce no callback; otherwise one NERoomRtcAudioRecvStats is built
        // per remote user, with each layer converted in order.
        statsListenerRegistry.notifyListeners { statListener ->
          neRtcAudioRecvStatsArray?.takeIf { it.isNotEmpty() }?.map { recvStat ->
            val layers = mutableListOf<NERoomRtcAudioLayerRecvStats>()
            recvStat.layers.forEach { layer ->
              layers.add(
                NERoomRtcAudioLayerRecvStats(
                  layer.streamType?.takeIf { it == NERtcAudioStreamType.kNERtcAudioStreamTypeMain }
                    ?.let {
                      NERoomRtcAudioStreamType.NERtcAudioStreamTypeMain
                    } ?: NERoomRtcAudioStreamType.NERtcAudioStreamTypeSub,
                  layer.kbps,
                  layer.lossRate,
                  layer.volume,
                  layer.totalFrozenTime,
                  layer.frozenRate
                )
              )
            }
            // Map keys are the uid rendered as a string, e.g. uid 1001 looks up "1001"; a uid with
            // no member yields an empty userUuid.
            val userId: String = roomData.rtcId2members[recvStat.uid.toString()]?.userUuid ?: ""
            NERoomRtcAudioRecvStats(userId, layers)
          }?.filter {
            // Entries without a resolved member are dropped, so three reports with one unknown uid
            // deliver two. If none resolve, an empty array is still delivered.
            it.userUuid.isNotEmpty()
          }?.toTypedArray()?.let {
            statListener.onRemoteAudioStats(it)
          }
        }
      }

      override fun onLocalVideoStats(localVideoStats: NERtcVideoSendStats?) {
        statsListenerRegistry.notifyListeners {
          // Same shape as local audio: null stats or an empty videoLayers list sends nothing, and
          // layer fields are copied positionally into the room model.
          localVideoStats?.let { videoSendStats ->
            videoSendStats.videoLayers?.takeIf { it.isNotEmpty() }?.map { sendstats ->
              NERoomRtcVideoLayerSendStats(
                sendstats.layerType,
                sendstats.capWidth,
                sendstats.capHeight,
                sendstats.width,
                sendstats.height,
                sendstats.sendBitrate,
                sendstats.encoderOutputFrameRate,
                sendstats.captureFrameRate,
                sendstats.targetBitrate,
                sendstats.encoderBitrate,
                sendstats.sentFrameRate,
                sendstats.renderFrameRate,
                sendstats.encoderName
              )
            }?.let { layers -> it.onLocalVideoStats(NERoomRtcVideoSendStats(layers)) }
          }
        }
      }

      override fun onRemoteVideoStats(neRtcVideoRecvStatsArray: Array<out NERtcVideoRecvStats>?) {
        statsListenerRegistry.notifyListeners {
          // Mirrors onRemoteAudioStats: per-user layer lists are built, uids are mapped to member
          // UUIDs, and unknown users are filtered out before delivery.
          neRtcVideoRecvStatsArray?.takeIf { it.isNotEmpty() }?.map { recvStat ->
            val layers = mutableListOf<NERoomRtcVideoLayerRecvStats>()
            recvStat.layers.forEach { layer ->
              layers.add(
                NERoomRtcVideoLayerRecvStats(
                  layer.layerType,
                  layer.width,
                  layer.height,
                  layer.receivedBitrate,
                  layer.fps,
                  layer.packetLossRate,
                  layer.decoderOutputFrameRate,
                  layer.rendererOutputFrameRate,
                  layer.totalFrozenTime,
                  layer.frozenRate,
                  layer.decoderName
                )
              )
            }
            val userId: String = roomData.rtcId2members[recvStat.uid.toString()]?.userUuid ?: ""
            NERoomRtcVideoRecvStats(userId, layers)
          }?.filter {
            it.userUuid.isNotEmpty()
          }?.toTypedArray()?.let { item ->
            it.onRemoteVideoStats(item)
          }
        }
      }

      override fun onNetworkQuality(neRtcNetWorkQualityInfoArray: Array<out NERtcNetworkQualityInfo>?) {
        statsListenerRegistry.notifyListeners {
          // Each entry carries only a uid and the up and down status, and the status values are
          // passed through unchanged.
          neRtcNetWorkQualityInfoArray?.takeIf {
            it.isNotEmpty()
          }?.map { information ->
            val userId: String = roomData.rtcId2members[information.userId.toString()]?.userUuid
              ?: ""
            val upStatus = information.upStatus
            val downStatus = information.downStatus
            NERoomRtcNetworkQualityInfo(userId, upStatus, downStatus)
          }?.filter {
            // Same filtering rule as the remote audio and video callbacks: unresolved uids are
            // dropped, yet an input where every uid is unknown still yields an empty-array
            // callback.
            it.userUuid.isNotEmpty()
          }?.toTypedArray()?.let { item ->
            it.onNetworkQuality(item)
          }
        }
      }
    })
  }

  /**
   * Public, so calling it directly drops every registered listener, not only the caller's;
   * afterwards addRtcStatsListener starts from scratch.
   */
  fun stopListeningRtcStatsEvent() {
    RoomLog.i(TAG, "stopListeningRtcStatsEvent")
    // Clearing before detaching means a callback that arrives before the observer is removed finds
    // an empty registry.
    statsListenerRegistry.clear()
    rtcRepo.setStatsObserver(null)
    // Resetting the flag lets the next add install the observer again.
    alreadyListeningRtcStats = false
  }

  companion object {
    private const val TAG = "RtcStatsHelper"
  }

}

/*
 * Maps role-template strings to the engine's numeric audio, video and channel settings, falling
 * back to a fixed default when a name is null or unknown. It also holds the engine log level. The
 * controller uses these lookups when it applies a role's parameters and builds screen-share
 * configs.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_10
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_15
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_24
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_30
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_7
import com.netease.lava.nertc.sdk.video.NERtcEncodeConfig.NERtcVideoFrameRate.FRAME_RATE_FPS_DEFAULT
import com.netease.lava.webrtc.EglBase

object RtcUtils {

  private val audioProfiles =
    mapOf(
      "DEFAULT" to 0,
      "STANDARD" to 1,
      "STANDARD_EXTEND" to 2,
      "MIDDLE_QUALITY" to 3,
      "MIDDLE_QUALITY_STEREO" to 4,
      "HIGH_QUALITY" to 5,
      "HIGH_QUALITY_STEREO" to 6
    )

  private val audioScenarios =
    mapOf(
      "DEFAULT" to 0,
      "SPEECH" to 1,
      "MUSIC" to 2,
      "CHATROOM" to 3
    )

  private val videoProfiles =
    mapOf(
      "LOW" to 1,
      "STANDARD" to 2,
      "HD720P" to 3,
      "HD1080P" to 4
    )

  private val channelProfiles =
    mapOf(
      "COMMUNICATION" to 0,
      "LIVE_BROADCASTING" to 1
    )

  // Ordered from highest to lowest frame rate
  private val fpsCandidates =
    listOf(
      FRAME_RATE_FPS_30,
      FRAME_RATE_FPS_24,
      FRAME_RATE_FPS_15,
      FRAME_RATE_FPS_10,
      FRAME_RATE_FPS_7,
      FRAME_RATE_FPS_DEFAULT
    )

  /**
   * Negative assignments are ignored, so the level keeps its last non-negative value, initially 2.
   */
  internal var logLevel = 2
    set(value) {
      if (value >= 0) {
        field = value
      }
    }

  fun getRtcAudioProfile(profile: String?) =
    audioProfiles[profile] ?: 0

  fun getRtcAudioScenario(scenario: String?) =
    audioScenarios[scenario] ?: 0

  /**
   * Unknown or null video profile names fall back to 2, the value STANDARD maps to, whereas the
   * other lookups fall back to 0.
   */
  fun getRtcVideoProfile(profile: String?) =
    videoProfiles[profile] ?: 2

  // Highest candidate frame rate that does not exceed the requested fps
  fun getRtcVideoFrameRate(fps: Int): NERtcEncodeConfig.NERtcVideoFrameRate {
    // For example, fps 20 skips 30 and 24 and picks FRAME_RATE_FPS_15; if no candidate qualifies,
    // FRAME_RATE_FPS_DEFAULT is returned.
    return fpsCandidates.firstOrNull { fps >= it.value } ?: FRAME_RATE_FPS_DEFAULT
  }

  fun getRtcChannelProfile(profile: String?) =
    channelProfiles[profile] ?: 0

  /**
   * Each call returns a new EglBase instance.
   */
  fun createEglBase(): EglBase {
    return EglBase.create()
  }

  /**
   * Only the exact string audience maps to 1; null, other casing or any other name gives 0.
   */
  fun getRtcRole(rtcRole: String?): Int {
    return if ("audience" == rtcRole) {
      1
    } else {
      0
    }
  }
}

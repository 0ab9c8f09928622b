package com.netease.yunxin.kit.roomkit.api.model

/**
 * Last-mile network probe config class
 */
data class NERoomRtcLastmileProbeConfig(
  // Whether to probe uplink bandwidth
  val probeUplink: Boolean = true,
  // Whether to probe downlink bandwidth
  val probeDownlink: Boolean = true,
  // Expected uplink bitrate
  val expectedUplinkBitrate: Int = 2000000,
  // Expected downlink bitrate
  val expectedDownlinkBitrate: Int = 2000000
)

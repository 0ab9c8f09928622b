/*
 * Bundles the IM, RTC, whiteboard and room kit version strings.
 */
package com.netease.yunxin.kit.roomkit.api

import androidx.annotation.Keep

@Keep
data class NESDKVersions(
    val imVersion: String,
    val rtcVersion: String,
    val whiteboardVersion: String,
    val roomKitVersion: String
)

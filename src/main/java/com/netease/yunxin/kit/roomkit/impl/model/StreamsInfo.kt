/*
 * Holds audio, video and sub-video states; each check is true only when the value is 1, so a null
 * state counts as off.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class StreamsInfo(
    val audio: StreamState?,
    val video: StreamState?,
    val subVideo: StreamState?,
) {
    fun isAudioOn() = audio?.value == 1
    fun isVideoOn() = video?.value == 1
    fun isSubVideoOn() = subVideo?.value == 1
}

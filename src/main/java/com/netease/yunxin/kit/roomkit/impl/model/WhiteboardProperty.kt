/*
 * Wraps the channel name held as a whiteboard property, in a single field.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class WhiteboardProperty(
    val channelName: String,
)

/*
 * Wraps the whiteboard sharing uuid property as one nullable string value.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class WhiteboardSharingUuidProperty(val value: String?)

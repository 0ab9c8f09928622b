/*
 * Carries whiteboard auth fields: nonce, current time, checksum and an optional key.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class WhiteBoardAuth(
    val nonce: String,
    val curTime: Long,
    val checksum: String,
    val wbKey: String?,
)

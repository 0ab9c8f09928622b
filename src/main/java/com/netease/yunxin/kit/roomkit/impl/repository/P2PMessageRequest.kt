/*
 * Request body for both send calls: the command id and its data string.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

data class P2PMessageRequest(
    val cmdId: Int,
    val message: String
)

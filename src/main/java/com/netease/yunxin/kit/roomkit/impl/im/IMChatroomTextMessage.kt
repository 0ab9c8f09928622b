package com.netease.yunxin.kit.roomkit.impl.im

/**
 * 文本消息
 */
internal class IMChatroomTextMessage(
    override val uuid: String,
    val text: String,
    override val fromNick: String?,
    override val time: Long,
    override val senderExtension: Map<String, Any>?
) : IMChatroomMessage

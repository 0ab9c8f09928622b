package com.netease.yunxin.kit.roomkit.impl.im

/**
 * 自定义消息类型
 */
internal class IMChatroomCustomMessage(
    override val uuid: String,
    val attachStr: String,
    override val fromNick: String?,
    override val time: Long,
    override val senderExtension: Map<String, Any>?
) : IMChatroomMessage

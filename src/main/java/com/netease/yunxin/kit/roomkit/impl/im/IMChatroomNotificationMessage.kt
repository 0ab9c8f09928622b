package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.msg.constant.NotificationType

/**
 * 通知消息
 */
internal class IMChatroomNotificationMessage(
    override val uuid: String,
    val notificationType: NotificationType,
    val fromAccount: String?,
    override val fromNick: String?,
    val toAccounts: List<String>?,
    val toNicks: List<String>?,
    override val time: Long,
    override val senderExtension: Map<String, Any>?
) : IMChatroomMessage

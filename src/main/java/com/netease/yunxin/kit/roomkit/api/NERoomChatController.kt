package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.model.NEChatroomMember

/**
 * 房间内 Chatroom 聊天室消息管理
 *
 */
interface NERoomChatController : NEBaseController {

  /**
   * 加入聊天室
   *
   * @param callback 加入聊天室回调
   * 回调错误码：
   * [NEErrorCode.NOT_LOGGED_IN]
   * [NEErrorCode.PROPERTY_IS_NULL]
   */
  fun joinChatroom(callback: NECallback<Unit>? = null)

  /**
   * 退出聊天室
   *
   * @param callback 退出聊天室回调
   * 回调错误码：
   * [NEErrorCode.PROPERTY_IS_NULL]
   */
  fun leaveChatroom(callback: NECallback<Unit>? = null)

  /**
   * 获取聊天室成员列表
   *
   * @param type 查询类型
   * @param limit 单次获取数量
   * @param callback 获取聊天室成员回调
   */
  fun fetchChatroomMembers(
      type: NEChatroomMemberQueryType,
      limit: Int,
      callback: NECallback<List<NEChatroomMember>>
  )

  /**
   * 发送文本消息
   * [NEErrorCode.PROPERTY_IS_NULL]
   * [NEErrorCode.FAILURE]
   *
   * @param message 文本消息体
   * @param callback 发送文本消息回调
   */
  fun sendBroadcastTextMessage(message: String, callback: NECallback<Unit>? = null)

  /**
   * 发送文本消息
   *
   * @param userUuids 成员uuid
   * @param message 文本消息体
   * @param callback 发送文本消息回调
   */
  fun sendGroupTextMessage(userUuids: List<String>, message: String, callback: NECallback<Unit>? = null)

  /**
   * 发送文本消息
   *
   * @param userUuid 成员uuid
   * @param message 文本消息体
   * @param callback 发送文本消息回调
   */
  fun sendDirectTextMessage(userUuid: String, message: String, callback: NECallback<Unit>? = null)

  /**
   * 发送文件消息
   * @param messageUuid 本地消息id
   * @param userUuids member uuids
   * @param filePath 文件路径
   * @param callback 发送文件消息回调
   */
  fun sendFileMessage(
      messageUuid: String,
      filePath: String,
      userUuids: List<String>,
      callback: NECallback<Unit>? = null
  )

  /**
   * 发送图片消息
   *
   * @param messageUuid 本地消息id
   * @param userUuids 发送成员uuid列表
   * @param imagePath 图片路径
   * @param callback 发送图片消息回调
   */
  fun sendImageMessage(
      messageUuid: String,
      imagePath: String,
      userUuids: List<String>,
      callback: NECallback<Unit>? = null
  )

  /**
   * 下载附件
   *
   * @param messageUuid 消息id
   * @param callback 下载附件地址回调
   */
  fun downloadAttachment(messageUuid: String, callback: NECallback<Unit>? = null)

  /**
   * 取消下载附件
   *
   * @param messageUuid 消息id
   * @param callback 取消下载附件地址回调
   */
  fun cancelDownloadAttachment(messageUuid: String, callback: NECallback<Unit>? = null)
}

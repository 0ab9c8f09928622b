package com.netease.yunxin.kit.roomkit.api.service

import com.netease.yunxin.kit.roomkit.api.NECallback

/**
 * Listeners added here receive messages through NEMessageChannelListener. Each send overload
 * exists in two forms, one plain and one that takes a NECrossAppAuthorization for a user in
 * another app. sendCustomMessage targets a single user, while sendCustomMessageToRoom targets the
 * whole room. Every send reports its result only through the callback, which receives Unit on
 * success.
 */
interface NEMessageChannelService : NEBaseService {

  /**
   * 添加自定义消息监听器
   * @param listener 监听器
   * */
  fun addMessageChannelListener(listener: NEMessageChannelListener)

  /**
   * 移除自定义消息监听器
   * @param listener 监听器
   * */
  fun removeMessageChannelListener(listener: NEMessageChannelListener)

  /**
   * 发送自定义消息给指定用户
   * @param roomUuid 房间ID
   * @param userUuid 接收方用户ID
   * @param commandId 自定义命令ID
   * @param data 消息内容
   * @param callback 发送结果回调
   */
  fun sendCustomMessage(
    roomUuid: String,
    userUuid: String,
    commandId: Int,
    data: String,
    callback: NECallback<Unit>
  )

  /**
   * 发送自定义消息给指定用户
   * @param roomUuid 房间ID
   * @param userUuid 接收方用户ID
   * @param commandId 自定义命令ID
   * @param data 消息内容
   * @param crossAppAuthorization 跨应用授权信息
   * @param callback 发送结果回调
   */
  fun sendCustomMessage(
    roomUuid: String,
    userUuid: String,
    commandId: Int,
    data: String,
    crossAppAuthorization: NECrossAppAuthorization,
    callback: NECallback<Unit>
  )

  /**
   * 发送自定义消息到房间
   * @param roomUuid 房间ID
   * @param commandId 自定义命令ID
   * @param data 消息内容
   * @param callback 发送结果回调
   */
  fun sendCustomMessageToRoom(
    roomUuid: String,
    commandId: Int,
    data: String,
    callback: NECallback<Unit>
  )

  /**
   * 发送自定义消息到房间
   * @param roomUuid 房间ID
   * @param commandId 自定义命令ID
   * @param data 消息内容
   * @param crossAppAuthorization 跨应用授权信息
   * @param callback 发送结果回调
   */
  fun sendCustomMessageToRoom(
    roomUuid: String,
    commandId: Int,
    data: String,
    crossAppAuthorization: NECrossAppAuthorization,
    callback: NECallback<Unit>
  )
}

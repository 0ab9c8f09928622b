/*
 * Connects a room's chat features to the IM chatroom layer in imRepository, always using this
 * room's chatroomId. Joining, leaving, sending text, image and file messages, tag and nickname
 * updates, and member queries are passed on to imRepository. Incoming chatroom messages come back
 * through messageListener. Every outgoing message carries an extension map from
 * buildMessageExtension that names the local sender and any targeted receivers, and
 * parseChatroomMessageExtension reads those keys back on receipt. The listener is attached in init
 * only when a chatroomId exists, and destroy detaches it and leaves the chatroom.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NECallback2
import com.netease.yunxin.kit.roomkit.api.NEChatroomMemberQueryType
import com.netease.yunxin.kit.roomkit.api.NERoomChatController
import com.netease.yunxin.kit.roomkit.api.NERoomChatEventType
import com.netease.yunxin.kit.roomkit.api.NERoomListener
import com.netease.yunxin.kit.roomkit.api.model.NEChatroomMember
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomCustomMessage
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomFileMessage
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomImageMessage
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomMessage
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomMessageListener
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomNotificationMessage
import com.netease.yunxin.kit.roomkit.impl.im.IMChatroomTextMessage
import com.netease.yunxin.kit.roomkit.impl.im.IMRepository
import com.netease.yunxin.kit.roomkit.impl.model.RoomCustomMessages
import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.model.RoomFileMessages
import com.netease.yunxin.kit.roomkit.impl.model.RoomImageMessages
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberObserverImpl
import com.netease.yunxin.kit.roomkit.impl.model.RoomNotificationMessages
import com.netease.yunxin.kit.roomkit.impl.model.RoomTextMessages
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import com.netease.yunxin.kit.roomkit.impl.utils.RoomUtils

/**
 * 聊天管理类的具体实现，负责群聊消息的发送接收以及文件类消息的发送接收。
 * @param chatroomId 聊天室id
 * @param roomData 房间信息
 * @param roomListenerRegistry 房间内的监听器
 * @param imRepository 提供聊天的仓库
 */
internal class NERoomChatControllerImpl(
  private val chatroomId: String?,
  private val roomData: RoomData,
  private val roomListenerRegistry: ListenerRegistry<NERoomListener>,
  private val imRepository: IMRepository) : CoroutineRunner(), NERoomChatController, IDestroyable {

  companion object {
    private const val TAG = "RoomChatController"
    /**
     * 消息发送者的userUuid key in ext
     */
    private const val EXTENSION_KEY_FROM_ACCOUNT = "fromAccount"

    /**
     * 消息接收者userUuid key in ext
     */
    private const val EXTENSION_KEY_TO_ACCOUNTS = "toAccounts"
  }

  var index = 0

  /**
   * 聊天室不能为空，或者为空字符串，才支持聊天
   */
  private val isSupported = !chatroomId.isNullOrEmpty()

  /**
   * Computed once at construction, so it never changes for this instance. A null or "" chatroomId
   * makes every ensureSupportedThenRun-based operation and fetchChatroomMembers treat chat as
   * unavailable.
   */
  override fun isSupported() = isSupported

  /**
   * 从消息extension中解析消息的发送者以及接收者
   * @param ext 消息
   * @return 返回发送者以及接收者
   */
  fun parseChatroomMessageExtension(ext: Map<String, Any>?): Pair<String, List<String>?> {
    // Mirrors buildMessageExtension. For example, {fromAccount="u1", toAccounts=["u2"]} gives
    // ("u1", ["u2"]), and a null ext or a missing key gives ("", null). A value that is not a
    // String throws ClassCastException here.
    val fromAccount = (ext?.get(EXTENSION_KEY_FROM_ACCOUNT) ?: "") as String
    // A missing toAccounts entry becomes null, which is how a broadcast is told apart from a
    // direct or group message. This is because senders only write the key for a non-empty receiver
    // list.
    val toAccounts = ext?.get(EXTENSION_KEY_TO_ACCOUNTS) as List<String>?
    return fromAccount to toAccounts
  }

  /**
   * 消息监听器，该监听器负责网络监听来的消息
   */
  private val messageListener =
    object : IMChatroomMessageListener {
      /**
       * 聊天室消息回调
       * @param messages 消息列表
       */
      override fun onReceiveIMChatroomMessage(
        chatroomId: String,
        messages: List<IMChatroomMessage>
      ) {
        // The repository listener is shared, so messages for other chatrooms arrive here too and
        // are ignored.
        if (this@NERoomChatControllerImpl.chatroomId == chatroomId) {
          // 解析消息，并且将解析后的消息交给回调
          messages.map { message ->
            val (userUuid, userList) = parseChatroomMessageExtension(message.senderExtension)
            // Prefers the nickname carried on the message. When it is null or empty, the name
            // falls back to the local member table keyed by the sender parsed from the extension,
            // and to "" if that sender is unknown.
            val userName =
              if (message.fromNick.isNullOrEmpty()) {
                (roomData.uid2members[userUuid] as RoomMemberImpl?)?.name ?: ""
              } else message.fromNick as String
            // Each IM message type is mapped to its room model, and every model gets the same
            // sender, name and receiver list parsed above.
            when (message) {
              is IMChatroomTextMessage -> {
                RoomTextMessages(
                  message.uuid,
                  userUuid,
                  userName,
                  userList,
                  message.text,
                  message.time
                )
              }

              is IMChatroomCustomMessage -> {
                RoomCustomMessages(
                  message.uuid,
                  userUuid,
                  userName,
                  userList,
                  message.attachStr,
                  message.time
                )
              }

              is IMChatroomImageMessage -> {
                RoomImageMessages(
                  message.uuid,
                  userUuid,
                  userName,
                  userList,
                  message.time,
                  message.displayName,
                  message.extension,
                  message.md5,
                  message.url,
                  message.size,
                  message.thumbPath,
                  message.path,
                  message.width,
                  message.height,
                )
              }

              is IMChatroomFileMessage -> {
                RoomFileMessages(
                  message.uuid,
                  userUuid,
                  userName,
                  userList,
                  message.time,
                  message.displayName,
                  message.extension,
                  message.md5,
                  message.url,
                  message.size,
                  message.thumbPath,
                  message.path
                )
              }

              is IMChatroomNotificationMessage -> {
                // Only member enter and exit notifications have their own event types, and every
                // other notification becomes UNDEFINED.
                val event =
                  when (message.notificationType) {
                    NotificationType.ChatRoomMemberIn -> NERoomChatEventType.ENTER
                    NotificationType.ChatRoomMemberExit -> NERoomChatEventType.EXIT
                    else -> NERoomChatEventType.UNDEFINED
                  }
                // from is null when the notification carries no fromAccount, and a missing nick
                // becomes "".
                val from =
                  if (message.fromAccount != null) {
                    RoomMemberObserverImpl(message.fromAccount!!,
                      message.fromNick ?: "")
                  } else {
                    null
                  }

                // Each target account is paired with the nick at the same position in toNicks. For
                // example, toAccounts ["a","b"] with toNicks ["A","B"] gives a→"A" and b→"B".
                // Targets stay null when toAccounts is null.
                val targets =
                  message.toAccounts?.map {
                    RoomMemberObserverImpl(it,
                      message.toNicks?.get(message.toAccounts.indexOf(it)) ?: "")
                  }
                // userUuid and userList come from the sender extension, while from and targets
                // come from the notification's own account fields, so the two can differ.
                RoomNotificationMessages(message.uuid, userUuid, userName, userList,
                  message.time, event, from, targets)
              }

              else -> {
                // Types not handled above map to null, and filterNotNull drops them. Listeners are
                // called only when at least one message is left, and they get the whole batch in
                // one call.
                null
              }
            }
          }.filterNotNull().takeIf { it.isNotEmpty() }?.let { list ->
            roomListenerRegistry.notifyListeners { it.onReceiveChatroomMessages(list) }
          }
        }
      }

      /**
       * 文件类消息传输进度
       * @param messageUuid 消息的uuid
       * @param transferred 已经传输的大小
       * @param total 总大小
       */
      override fun onIMMessageAttachmentProgress(
        messageUuid: String,
        transferred: Long,
        total: Long
      ) {
        // Progress is forwarded for every messageUuid without checking chatroomId, so listeners
        // see transfers started outside this chatroom as well.
        roomListenerRegistry.notifyListeners {
          it.onChatroomMessageAttachmentProgress(
            messageUuid,
            transferred,
            total
          )
        }
      }
    }

  init {
    // With no chatroomId, no listener is added, so this instance never reports received messages
    // or attachment progress.
    if (isSupported()) {
      imRepository.addChatroomMessageListener(messageListener)
    }
  }

  /**
   * 加入房间群聊
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun joinChatroom(callback: NECallback<Unit>?) {
    // chatroomId!! relies on isSupported, which is true exactly when chatroomId is non-null and
    // non-empty. The member name and role-derived tags are sent so the chatroom identifies this
    // member.
    ensureSupportedThenRun(callback = callback) {
      imRepository.joinChatroom(
        chatroomId!!,
        roomData.localMember.name,
        RoomUtils.getChatroomTags(roomData.localMember.role.name),
        RoomUtils.getChatroomNotifyTags(),
        callback)
    }
  }

  /**
   * 退出聊天室
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun leaveChatroom(callback: NECallback<Unit>?) {
    // Unlike the send methods, this checks only for null, so an empty chatroomId still reaches
    // imRepository.leaveChatroom.
    chatroomId?.let {
      imRepository.leaveChatroom(it)
      // Success is reported right after the leave call, not from a repository callback.
      callback?.let { callback.successWith(Unit) }
    } ?: run {
      // With a null chatroomId the callback gets failure() and nothing is sent.
      callback?.let { it.failure() }
    }
  }

  /**
   * 更新聊天室tag
   * @param tags tag
   * @param notifyTags tag
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  fun updateChatroomTags(
    tags: String,
    notifyTags: String?,
    callback: NECallback<Unit>?
  ) {
    // With a null chatroomId the call is skipped and the callback is never invoked.
    chatroomId?.let {
      imRepository.updateChatroomTags(it, tags, notifyTags, callback)
    }
  }

  /**
   * 广播文本消息
   * @param message 文本消息
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun sendBroadcastTextMessage(message: String, callback: NECallback<Unit>?) {
    // A null receiver list means a broadcast. buildMessageExtension then leaves out toAccounts,
    // and receivers parse a null list.
    sendTextMessageInner(null, message, callback)
  }

  /**
   * 文本点对点消息
   * @param userUuid 对方的id
   * @param message 文本消息
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun sendDirectTextMessage(
    userUuid: String,
    message: String,
    callback: NECallback<Unit>?
  ) {
    // Sent as a one-element receiver list, so it shares the group-message path.
    sendTextMessageInner(listOf(userUuid), message, callback)
  }

  /**
   * 文本群发消息
   * @param userUuids 群发消息通知的人
   * @param message 文本消息
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun sendGroupTextMessage(
    userUuids: List<String>,
    message: String,
    callback: NECallback<Unit>?
  ) {
    // An empty list behaves like a broadcast in the extension, because toAccounts is written only
    // when the list is non-empty.
    sendTextMessageInner(userUuids, message, callback)
  }

  /**
   * 文本群发消息实现，该方法通过im模块接口实现发送文本群发功能
   * @param userUuids 群发消息通知的人
   * @param message 文本消息
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  private fun sendTextMessageInner(
    userUuids: List<String>?,
    message: String,
    callback: NECallback<Unit>?
  ) {
    // The receiver list goes to imRepository twice, once as a parameter and once inside the
    // extension that remote clients parse.
    ensureSupportedThenRun(callback = callback) {
      imRepository.sendChatroomTextMessage(
        chatroomId!!,
        userUuids,
        message,
        buildMessageExtension(userUuids),
        callback
      )
    }
  }

  /**
   * 发送图片类型消息
   * @param messageUuid 消息的uuid
   * @param imagePath 图片的路径
   * @param userUuids 要发送的人的userUuid
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun sendImageMessage(
    messageUuid: String,
    imagePath: String,
    userUuids: List<String>?,
    callback: NECallback<Unit>?
  ) {
    // Image sends use the caller-supplied messageUuid. That lets progress callbacks and later
    // download calls refer to the same message.
    RoomLog.i(TAG, "sendImageMessage: userUuids=$userUuids, filePath=$imagePath")
    ensureSupportedThenRun(callback = callback) {
      imRepository.sendChatroomImageMessage(
        chatroomId!!,
        userUuids,
        messageUuid,
        imagePath,
        buildMessageExtension(userUuids),
        callback
      )
    }
  }

  /**
   * 发送文件类型消息
   * @param messageUuid 消息的uuid
   * @param filePath 文件的路径
   * @param userUuids 要发送的人的userUuid
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun sendFileMessage(
    messageUuid: String,
    filePath: String,
    userUuids: List<String>?,
    callback: NECallback<Unit>?
  ) {
    RoomLog.i(TAG, "sendFileMessage: userUuids=$userUuids, filePath=$filePath")
    ensureSupportedThenRun(callback = callback) {
      imRepository.sendChatroomFileMessage(
        chatroomId!!,
        userUuids,
        messageUuid,
        filePath,
        buildMessageExtension(userUuids),
        callback
      )
    }
  }

  /**
   * 下载文件
   * @param messageUuid 消息的uuid
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun downloadAttachment(
    messageUuid: String,
    callback: NECallback<Unit>?
  ) {
    RoomLog.i(TAG, "Download attachment: messageUuid=$messageUuid")
    ensureSupportedThenRun(callback = callback) {
      imRepository.downloadAttachment(messageUuid, false, callback)
    }
  }

  /**
   * 取消下载文件
   * @param messageUuid 消息的uuid
   * @param callback 结果回调，返回结果，失败的时候会异常码和信息
   */
  override fun cancelDownloadAttachment(messageUuid: String, callback: NECallback<Unit>?) {
    RoomLog.i(TAG, "Cancel download attachment: messageUuid=$messageUuid")
    ensureSupportedThenRun(callback = callback) {
      imRepository.cancelDownloadAttachment(messageUuid, callback)
    }
  }

  /**
   * 生成消息的扩展字段
   * @param userUuids 消息接收者的userUuid
   * @return 返回生成的扩展字段
   */
  private fun buildMessageExtension(userUuids: List<String>?): HashMap<String, Any> {
    // The result always holds fromAccount set to the local member's userUuid. For example, local
    // "me" with ["a","b"] gives {fromAccount="me", toAccounts=["a","b"]}.
    return hashMapOf<String, Any>().apply {
      put(EXTENSION_KEY_FROM_ACCOUNT, roomData.localMember.userUuid)
      // A null or empty list leaves out toAccounts entirely, and parseChatroomMessageExtension
      // then returns null receivers.
      if (!userUuids.isNullOrEmpty()) {
        put(EXTENSION_KEY_TO_ACCOUNTS, userUuids)
      }
    }
  }

  /**
   * 获取房间内的聊天室成员
   */
  override fun fetchChatroomMembers(
    type: NEChatroomMemberQueryType,
    limit: Int,
    callback: NECallback<List<NEChatroomMember>>?
  ) {
    // 将传递的参数转换为具体处理的类型
    val queryType =
      when (type) {
        NEChatroomMemberQueryType.GUEST_ASC -> MemberQueryType.GUEST_ASC
        NEChatroomMemberQueryType.GUEST_DESC -> MemberQueryType.GUEST_DESC
        NEChatroomMemberQueryType.NORMAL -> MemberQueryType.NORMAL
        NEChatroomMemberQueryType.ONLINE_NORMAL -> MemberQueryType.ONLINE_NORMAL
      }
    // The query type is mapped before this check, but nothing reaches imRepository when
    // unsupported. The callback gets -1 with a message instead.
    if (!isSupported) {
      callback?.onResult(-1, "fetchChatRoomMembers but chatroom is not supported")
      return
    }
    // Requests up to limit members starting at 0 with the mapped query type. Only nick and avatar
    // are copied into the result.
    imRepository.fetchChatRoomMembers(
      chatroomId!!,
      queryType,
      0,
      limit,
      object : NECallback2<List<ChatRoomMember>>() {
        override fun onSuccess(data: List<ChatRoomMember>?) {
          // A non-null but empty list still reports code 0 with an empty list. Only null data is
          // reported as -1.
          mutableListOf<NEChatroomMember>().apply {
            if (data != null) {
              data.forEach { member ->
                add(NEChatroomMember(member.nick, member.avatar))
              }
              callback?.onResult(
                0,
                "Success",
                this
              )
            } else {
              callback?.onResult(
                -1,
                "fetchChatRoomMembers but data is empty"
              )
            }
          }
        }
      })
  }

  /**
   * 更新聊天室昵称
   * @param nickname 聊天室昵称
   */
  internal fun updateMyChatroomNickname(nickname: String) {
    // No callback is passed, so the caller gets no result of the nickname update.
    ensureSupportedThenRun {
      imRepository.updateMyChatroomInfo(chatroomId!!, nickname)
    }
  }

  /**
   * 释放该对象，释放该对象前，需要离开聊天室
   */
  override fun destroy() {
    // The listener is removed before leaving, so nothing received after this point reaches room
    // listeners. Removal runs even if the listener was never added because chat was unsupported.
    imRepository.removeChatroomMessageListener(messageListener)
    // The null callback means the leave result is not reported.
    leaveChatroom(null)
  }
}

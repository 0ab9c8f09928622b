/*
 * Declares the contract for the room kit's instant-messaging layer on top of BaseRepository. It
 * covers SDK initialization, login and logout, chatroom join, leave and updates, member queries,
 * sending text, image and file messages, attachment downloads and log upload. Results return
 * through NECallback, while incoming messages and auth events reach listeners added through the
 * add and remove pairs.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import android.content.Context
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NERoomKitOptions
import com.netease.yunxin.kit.roomkit.api.model.NEIMServerConfig
import com.netease.yunxin.kit.roomkit.impl.repository.BaseRepository

internal interface IMRepository : BaseRepository {
  companion object {
    /**
     * Forwarded from IMRepositoryImpl's companion, so reading it through the interface always
     * yields the implementation's value.
     */
    val version = IMRepositoryImpl.version
  }

  fun initialize(
      context: Context,
      roomKitOptions: NERoomKitOptions,
      serverConfig: NEIMServerConfig,
      callback: NECallback<in Unit>
  )

  fun observePassThroughData(action: (String) -> Unit)

  fun addChatroomMessageListener(listener: IMChatroomMessageListener)

  fun removeChatroomMessageListener(listener: IMChatroomMessageListener)

  fun addAuthListener(listener: IMAuthListener)

  fun removeAuthListener(listener: IMAuthListener)

  fun login(
      account: String,
      imStaticToken: String,
      appKey: String,
      callback: NECallback<in Unit>
  )

  /**
   * Same inputs as login, plus an authType string passed alongside the token.
   */
  fun loginByAuthType(
      account: String,
      imStaticToken: String,
      appKey: String,
      authType: String,
      callback: NECallback<in Unit>
  )

  fun logout()

  fun joinChatroom(
      chatroomId: String,
      nickname: String,
      tags: String,
      notifyTargetTags: String,
      callback: NECallback<in Unit>
  )

  fun leaveChatroom(chatroomId: String)

  fun updateMyChatroomInfo(chatroomId: String, nickname: String)

  /**
   * The callback may receive a null list or null entries, so consumers must check both.
   */
  fun fetchChatRoomMembers(
      chatroomId: String,
      type: MemberQueryType,
      time: Long,
      limit: Int,
      callback: NECallback<in List<ChatRoomMember?>?>
  )

  /**
   * senderExtension and callback default to null, so a caller can send without extra data or a
   * result callback.
   */
  fun sendChatroomTextMessage(
      chatroomId: String,
      receivers: List<String>,
      message: String,
      senderExtension: Map<String, Any>? = null,
      callback: NECallback<in Unit>? = null
  )

  /**
   * Like the text variant, but takes a messageKey and a local image path instead of text.
   */
  fun sendChatroomImageMessage(
      chatroomId: String,
      receivers: List<String>,
      messageKey: String,
      imagePath: String,
      senderExtension: Map<String, Any>? = null,
      callback: NECallback<in Unit>? = null
  )

  fun sendChatroomFileMessage(
      chatroomId: String,
      receivers: List<String>,
      messageKey: String,
      filePath: String,
      senderExtension: Map<String, Any>? = null,
      callback: NECallback<in Unit>? = null
  )

  fun uploadLogs(callback: NECallback<in String?>)

  fun downloadAttachment(messageUuid: String, thumb: Boolean, callback: NECallback<in Unit>? = null)

  fun cancelDownloadAttachment(messageUuid: String, callback: NECallback<in Unit>? = null)

  /**
   * Takes the same tags and notifyTargetTags pair as joinChatroom, for changing them after
   * joining.
   */
  fun updateChatroomTags(
      chatroomId: String,
      tags: String,
      notifyTargetTags: String,
      callback: NECallback<in Unit>
  )
}

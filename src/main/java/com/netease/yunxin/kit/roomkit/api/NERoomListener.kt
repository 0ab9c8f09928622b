package com.netease.yunxin.kit.roomkit.api

import android.net.Uri

import com.netease.yunxin.kit.roomkit.api.model.NEAudioOutputDevice
import com.netease.yunxin.kit.roomkit.api.model.NEMemberVolumeInfo

/**
 * 房间模块回调
 *
 */
interface NERoomListener : NEPreviewRoomListener {

  /**
   * 房间相关回调。
   */

  /**
   * 房间内成员加入房间。
   *
   * @param members 已加入房间的成员列表。
   */
  fun onMemberJoinRoom(members: List<NERoomMember?>)

  /**
   * 房间内成员离开房间。
   *
   * @param members 已离开房间的成员列表。
   */
  fun onMemberLeaveRoom(members: List<NERoomMember?>)

  /**
   * 房间结束通知。
   *
   * @param reason 房间结束原因。
   */
  fun onRoomEnded(reason: NERoomEndReason?)

  /**
   * 房间锁定状态改变通知。
   *
   * @param isLocked 房间是否被锁定。
   */
  fun onRoomLockStateChanged(isLocked: Boolean)

  /**
   * 房间成员名字改变。
   *
   * @param member 名字改变的主体成员。
   * @param name 改变之后的名字。
   */
  fun onMemberNameChanged(
    member: NERoomMember?,
    name: String?
  )

  /**
   * 房间成员角色改变。
   *
   * @param member 角色改变的主体成员。
   * @param oldRole 改变之前的角色。
   * @param newRole 改变之后的角色。
   */
  fun onMemberRoleChanged(
    member: NERoomMember?,
    oldRole: NERoomRole?,
    newRole: NERoomRole?
  )

  /**
   * 房间收到聊天室消息回调
   *
   * @param messages 收到的消息列表
   */
  fun onReceiveChatroomMessages(messages: List<NERoomChatMessage?>)

  /**
   * 文件附件下载回调
   *
   * @param messageUuid 要下载的文件消息的 uuid
   * @param transferred 已传输字节数
   * @param total 文件总字节数
   */
  fun onChatroomMessageAttachmentProgress(messageUuid: String, transferred: Long, total: Long)

  /**
   * 成员进入聊天室
   *
   * @param members 进入聊天室的成员列表
   */
  fun onMemberJoinChatroom(members: List<NERoomMember?>)

  /**
   * 成员退出聊天室
   *
   * @param members 退出聊天室的成员列表
   */
  fun onMemberLeaveChatroom(members: List<NERoomMember?>)

  /**
   * 实时音视频相关回调。
   */
  /**
   * 房间成员加入实时音视频会话。
   *
   * @param members 已加入可视化房间的成员列表。
   */
  fun onMemberJoinRtcChannel(members: List<NERoomMember?>)

  /**
   * 房间成员离开实时音视频会话。
   *
   * @param members 已离开可视化房间的成员列表。
   */
  fun onMemberLeaveRtcChannel(members: List<NERoomMember?>)

  /**
   * 房间成员音频静音状态变更。
   *
   * @param member 音频静音状态发生变更的用户。
   * @param mute 用户当前是否静音。
   * @param operateBy 变更操作的发出者。
   */
  fun onMemberAudioMuteChanged(
    member: NERoomMember?,
    mute: Boolean,
    operateBy: NERoomMember?
  )

  /**
   * 房间成员视频静音状态变更。
   *
   * @param member 视频静音状态发生变更的用户。
   * @param mute 用户当前是否静音。
   * @param operateBy 变更操作的发出者。
   */
  fun onMemberVideoMuteChanged(
    member: NERoomMember?,
    mute: Boolean,
    operateBy: NERoomMember?
  )

  /**
   * 房间成员屏幕共享状态变化。
   *
   * @param member 屏幕共享状态发生变化的用户。
   * @param isSharing 成员是否正在屏幕共享。
   * @param operateBy 变更操作的发出者。
   */
  fun onMemberScreenShareStateChanged(
    member: NERoomMember?,
    isSharing: Boolean,
    operateBy: NERoomMember?
  )

  /**
   * 房间成员白板状态变化。
   *
   * @param member 白板共享状态发生变化的用户。
   * @param isSharing 成员是否正在白板共享。
   * @param operateBy 变更操作的发出者。
   */
  fun onMemberWhiteboardStateChanged(
    member: NERoomMember?,
    isSharing: Boolean,
    operateBy: NERoomMember?
  )

  /**
   * 音频文件播放统计信息通知
   *
   * @param effectId 音效ID
   * @param timeStampMS 音效播放时间戳，单位毫秒
   */
  fun onAudioEffectTimestampUpdate(effectId: Long, timeStampMS: Long)

  /** 伴音状态变化回调 */
  fun onAudioMixingStateChanged(reason: Int)

  /** 音频音效结束回调 */
  fun onAudioEffectFinished(effectId: Int)

  /**
   * 白板相关回调。
   */
  /**
   * 白板分享过程中发生异常。
   *
   * @param code 错误码。
   * @param message 错误信息。
   */
  fun onWhiteboardError(code: Int, message: String)

  /**
   * 唤起白板文件选择器的回调。
   *
   * @param types 支持选择的文件类型。
   * @param callback 文件选择结果回调。
   */
  fun onWhiteboardShowFileChooser(
    types: Array<String>,
    callback: NEValueCallback<Array<Uri>>
  )

  /**
   * 实时音视频相关回调。
   */
  /**
   * 房间实时音视频连接断开错误。
   *
   * @param code 错误码。
   */
  fun onRtcChannelError(code: Int)

  /**
   * 房间当前音频输出设备发生变化。
   *
   * @param device 当前音频输出设备。
   */
  fun onRtcAudioOutputDeviceChanged(device: NEAudioOutputDevice)

  /**
   * 收到SEI消息。
   *
   * @param uuid 发送者ID
   * @param seiMsg SEI消息
   */
  fun onRtcRecvSEIMsg(uuid: String, seiMsg: String)

  /**
   * 本地音量大小回调。
   */
  fun onRtcLocalAudioVolumeIndication(volume: Int, vadFlag: Boolean)

  /**
   * 远端音量大小回调。
   */
  fun onRtcRemoteAudioVolumeIndication(
    volumes: List<NEMemberVolumeInfo>,
    totalVolume: Int
  )

  /**
   * 房间属性相关回调。
   */
  /**
   * 房间属性变更。
   *
   * @param properties 房间属性变更内容。
   */
  fun onRoomPropertiesChanged(properties: Map<String?, String?>)

  /**
   * 成员属性变更。
   *
   * @param member 属性变更的主体成员。
   * @param properties 属性变更内容。
   */
  fun onMemberPropertiesChanged(
    member: NERoomMember?,
    properties: Map<String?, String?>
  )

  /**
   * 房间属性删除。
   *
   * @param properties 房间属性变更内容。
   */
  fun onRoomPropertiesDeleted(properties: Map<String?, String?>)

  /**
   * 成员属性删除。
   *
   * @param member 属性变更的主体成员。
   * @param properties 属性变更内容。
   */
  fun onMemberPropertiesDeleted(
    member: NERoomMember?,
    properties: Map<String?, String?>
  )

  /**
   *直播相关回调
   */

  /**
   * 直播状态改变
   * @param state 直播状态
   */
  fun onRoomLiveStateChanged(state: NERoomLiveState)
}

package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.service.NESeatController

/**
 * 单个房间管理，也提供了更详细的房间状态及操作
 *
 */
interface NERoomContext {

  /**
   * 房间id
   */
  val roomUuid: String

  /**
   * 房间名称
   */
  val roomName: String

  /**
   * 房间剩余时长，单位：秒
   */
  val remainingSeconds: Double?

  /**
   * rtc通道起始时间，单位：毫秒
   */
  val rtcStartTime: Long

  /**
   * sip 呼叫通道号
   */
  val sipCid: String?

  /**
   * 房间密码
   */
  val password: String?

  /**
   * 当前自己
   */
  val localMember: NERoomMember

  /**
   * 根据 uuid 获取房间成员，如果对应的成员不在，则返回 null。
   *
   * @param uuid 成员自定义 id
   * @return 对应的房间成员
   */
  fun getMember(uuid: String): NERoomMember?

  /**
   * 房间中除自己外的其他成员
   */
  val remoteMembers: List<NERoomMember>

  /**
   * 房间属性
   */
  val roomProperties: Map<String, String>

  /**
   * 房间是否被锁定
   */
  val isRoomLocked: Boolean

  /**
   * 直播相关接口
   */
  val liveController: NERoomLiveController

  /**
   * 聊天室相关接口
   */
  val chatController: NERoomChatController

  /**
   * 白板相关接口
   */
  val whiteboardController: NERoomWhiteboardController

  /**
   * rtc相关接口
   */
  val rtcController: NERoomRtcController

  /**
   * 上麦相关接口
   */
  val seatController: NESeatController

  /**
   * 添加房间状态监听器。
   * @param listener 房间事件监听器
   */
  fun addRoomListener(listener: NERoomListener)

  /**
   * 移除房间状态监听器
   * @param listener 房间事件监听
   */
  fun removeRoomListener(listener: NERoomListener)

  /**
   * 添加Rtc状态数据监听
   */
  fun addRtcStatsListener(listener: NERoomRtcStatsListener)

  /**
   * 移除Rtc状态数据监听
   */
  fun removeRtcStatsListener(listener: NERoomRtcStatsListener)

  /**
   * 更改自己的名字。
   *
   * @param name 要设置的昵称
   * @param callback 更改成员昵称回调
   * 回调错误码：
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun changeMyName(name: String, callback: NECallback<Unit>)

  /**
   * 更改某个成员的角色。
   *
   * @param userUuid 要更改角色的成员自定义 id
   * @param role 设置范围：
   * "host"： 主持人（房间中仅有 1 个为 host）；
   * "coHost"： 联席主持人（假如主持人不止 1 人，则其他都为 coHost）；
   * "member"： 普通参会成员。
   * @param callback 更改成员角色回调，详细可辅助参考 NERoomMemberIdentityInfo 中
   *   roleMemberTotalLimitMap
   * 回调错误码：
   * [NEErrorCode.INSUFFICIENT_PERMISSIONS] 角色不符合相关规则，详细可参考 NERoomMemberIdentityInfo 中 roleMemberTotalLimitMap
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun changeMemberRole(userUuid: String, role: String, callback: NECallback<Unit>)

  /**
   * 主持人主动离开时，把主持人身份转交给房间中的某个已有成员。
   *
   * @param userUuid 要成为主持人的成员自定义 id
   * @param callback 转交主持人回调，详细可辅助参考 NERoomMemberIdentityInfo 中
   *   roleMemberTotalLimitMap
   * 回调错误码：
   * [NEErrorCode.INSUFFICIENT_PERMISSIONS] 角色不符合相关规则，详细可参考 NERoomMemberIdentityInfo 中 roleMemberTotalLimitMap
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun handOverMyRole(userUuid: String, callback: NECallback<Unit>)

  /**
   * 将某个成员踢出房间。
   *
   * @param userUuid 被踢成员自定义 id
   * @param callback 踢出成员回调，详细可辅助参考 NERoomMemberIdentityInfo 中
   *   roleMemberTotalLimitMap
   * 回调错误码：
   * [NEErrorCode.INSUFFICIENT_PERMISSIONS] 角色不符合相关规则，详细可参考 NERoomMemberIdentityInfo 中 roleMemberTotalLimitMap
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun kickMemberOut(userUuid: String, callback: NECallback<Unit>)

  /**
   * 设置成员属性。
   *
   * @param userUuid    成员自定义 id
   * @param key         属性的 key
   * @param value       属性的值
   * @param callback    设置属性回调。
   * 回调错误码：
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun updateMemberProperty(
      userUuid: String,
      key: String,
      value: String,
      callback: NECallback<Unit>
  )

  /**
   * 删除成员属性。
   *
   * @param userUuid    成员自定义 id
   * @param key         成员属性的 key
   * @param callback    删除属性回调。
   * 回调错误码：
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun deleteMemberProperty(
      userUuid: String,
      key: String,
      callback: NECallback<Unit>
  )

  /**
   * 更新房间属性。
   *
   * @param key                属性的 key
   * @param value              属性的值
   * @param associatedUserUuid 关联的成员 id，可为空
   * @param callback           设置属性回调。
   * 回调错误码：
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun updateRoomProperty(
      key: String,
      value: String,
      associatedUserUuid: String? = null,
      callback: NECallback<Unit>
  )

  /**
   * 删除房间属性。
   *
   * @param key 属性的 key
   * @param callback 删除属性回调。
   * 回调错误码：
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun deleteRoomProperty(key: String, callback: NECallback<Unit>)

  /**
   * 设置房间锁定。
   *
   * @param callback 锁定房间回调，详细可辅助参考 NERoomMemberIdentityInfo 中
   *   roleMemberTotalLimitMap
   * 回调错误码：
   * [NEErrorCode.INSUFFICIENT_PERMISSIONS] 角色不符合相关规则，详细可参考 NERoomMemberIdentityInfo 中 roleMemberTotalLimitMap
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun lockRoom(callback: NECallback<Unit>)

  /**
   * 解除房间锁定。
   *
   * @param callback 解锁定房间回调，详细可辅助参考 NERoomMemberIdentityInfo 中
   *   roleMemberTotalLimitMap
   * 回调错误码：
   * [NEErrorCode.INSUFFICIENT_PERMISSIONS] 角色不符合相关规则，详细可参考 NERoomMemberIdentityInfo 中 roleMemberTotalLimitMap
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun unlockRoom(callback: NECallback<Unit>)

  /**
   * 离开房间。
   *
   * @param callback 离开房间成功回调
   */
  fun leaveRoom(callback: NECallback<Unit>)

  /**
   * 结束房间
   *
   * @param isForce 是否强制结束
   * @param callback 结束房间回调
   * 回调错误码：
   * [NEErrorCode.INSUFFICIENT_PERMISSIONS] 角色不符合相关规则，详细可参考 NERoomMemberIdentityInfo 中 roleMemberTotalLimitMap
   * [NEErrorCode.PARAMETER_ERROR]
   */
  fun endRoom(isForce: Boolean, callback: NECallback<Unit>)
}

package com.netease.yunxin.kit.roomkit.api.service

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NEPreviewRoomContext
import com.netease.yunxin.kit.roomkit.api.NERoomContext

/**
 * Room lifecycle entry point. joinRoom returns the room context through its callback, while
 * createRoom only reports success, so joining is a separate call. getRoomContext takes a roomUuid,
 * but getPreviewRoomContext takes no argument and returns null when no preview context is
 * available. cancelJoinRoom is synchronous and returns an Int instead of using a callback.
 */
interface NERoomService : NEBaseService {

  /**
   * 得到房间后的实例信息
   *
   * @param roomUuid 房间 UUID
   */
  fun getRoomContext(roomUuid: String): NERoomContext

  /**
   * 进入房间
   *
   * @param params 进入房间所需的参数
   * @param options 进入房间时使用的额外配置
   * @param callback 结果回调
   */
  fun joinRoom(
    params: NEJoinRoomParams,
    options: NEJoinRoomOptions,
    callback: NECallback<NERoomContext>
  )

  /**
   * 创建房间
   *
   * @param params 创建房间所需的参数
   * @param options 创建房间时使用的额外配置
   * @param callback 结果回调
   */
  fun createRoom(
    params: NECreateRoomParams,
    options: NECreateRoomOptions,
    callback: NECallback<Unit>
  )

  /**
   * 预览房间
   *
   * @param params 预览房间所需的参数
   * @param options 预览房间时使用的额外配置
   * @param callback 结果回调
   */
  fun previewRoom(
    params: NEPreviewRoomParams,
    options: NEPreviewRoomOptions,
    callback: NECallback<NEPreviewRoomContext>
  )

  /**
   * 获取预览房间的实例信息
   */
  fun getPreviewRoomContext(): NEPreviewRoomContext?

  /**
   * 取消正在入会的房间
   *
   * @param roomUuid 房间id
   */
  fun cancelJoinRoom(roomUuid: String): Int
}

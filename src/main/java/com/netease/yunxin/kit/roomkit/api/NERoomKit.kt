package com.netease.yunxin.kit.roomkit.api

import android.content.Context

import com.netease.yunxin.kit.roomkit.api.service.NEAuthService
import com.netease.yunxin.kit.roomkit.api.service.NEBaseService
import com.netease.yunxin.kit.roomkit.api.service.NEMessageChannelService
import com.netease.yunxin.kit.roomkit.api.service.NERoomService
import com.netease.yunxin.kit.roomkit.impl.RoomKitImplWithReporter

/**
 * 视频房间 SDK 入口
 *
 */
interface NERoomKit {

  /**
   * 日志上传
   */
  fun uploadLog(callback: NECallback<String>)

  /**
   * sdk 各模块版本信息
   */
  val sdkVersions: NESDKVersions

  /**
   * 国际化语言
   *
   * @param language 设置国际化语言，如果和系统语言一致，则设置 NERoomLanguage.AUTOMATIC
   * @return 是否设置成功，返回错误码
   * [NEErrorCode.SUCCESS]
   * [NEErrorCode.FAILURE]
   */
  fun switchLanguage(language: NERoomLanguage): Int

  /**
   * 初始化 SDK
   *
   * @param context 上下文
   * @param options SDK初始化参数
   * @param callback 回调任务是否成功
   */
  fun initialize(
    context: Context,
    options: NERoomKitOptions,
    callback: NECallback<Unit>
  )

  /**
   * 是否初始化成功
   */
  val isInitialized: Boolean

  /**
   * 获取认证服务。
   *
   * @return 认证服务
   */
  val authService: NEAuthService

  /**
   * 获取房间服务。
   *
   * @return 房间服务
   */
  val roomService: NERoomService

  /**
   * 获取消息通道服务
   *
   * @return 消息通道服务
   */
  val messageChannelService: NEMessageChannelService

  /**
   * 动态获取指定的服务。
   *
   * @param type 指定的服务类型。
   * @return 服务实现实例。
   */
  fun <T : NEBaseService> getService(type: Class<T>): T?

  /**
   * 设备唯一id，用于帮助技术人员排查问题，可作为查询日志时的关键字使用。
   */
  val deviceId: String

  /**
   * 监听全局事件
   *
   * @param listener 监听器
   */
  fun addGlobalEventListener(listener: NEGlobalEventListener)

  /**
   * 移除监听全局事件
   *
   * @param listener 监听器
   */
  fun removeGlobalEventListener(listener: NEGlobalEventListener)

  companion object {
    /**
     * 获取会议SDK实例
     */
    @JvmStatic
    val instance: NERoomKit = RoomKitImplWithReporter()
  }
}

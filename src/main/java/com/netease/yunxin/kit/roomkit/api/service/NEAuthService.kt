package com.netease.yunxin.kit.roomkit.api.service

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.model.NERoomIMAuthType

/**
 * Login results arrive both through the optional callback and as NEAuthEvent values sent to
 * listeners. With a null callback, only the listeners learn the outcome.
 */
interface NEAuthService : NEBaseService {

  /**
   * 登录接口
   * @param account 网易云信账号
   * @param token 网易云信账号的TOKEN
   * @param callback 结果回调
   * @see NEAuthEvent.LOGGED_IN
   * @see NEAuthEvent.LOGGING_IN
   * @see NEAuthEvent.LOGIN_FAILED
   */
  fun login(
    account: String,
    token: String,
    callback: NECallback<Unit>? = null
  )

  /**
   * 应用自维护登陆到IM模块
   */
  fun loginByIM(
    account: String,
    staticToken: String,
    dynamicToken: String? = null,
    imAuthType: NERoomIMAuthType,
    callback: NECallback<Unit>? = null
  )

  /**
   * 动态令牌登录
   * @param account 网易云信账号
   * @param token 令牌
   * @param callback 结果回调
   */
  fun loginByDynamicToken(
    account: String,
    token: String,
    callback: NECallback<Unit>? = null
  )

  /**
   * 退出登录
   * @param callback 结果回调
   * @see NEAuthEvent.LOGGED_OUT
   */
  fun logout(callback: NECallback<Unit>? = null)

  /**
   * 判断是否已经登录
   */
  fun isLoggedIn(): Boolean

  /**
   * 续订TOKEN
   * @param token: 最新的TOKEN
   * @param callback: 结果回调
   */
  fun renewToken(
    token: String,
    callback: NECallback<Unit>
  )

  /**
   * 添加鉴权事件监听器
   * @param listener 鉴权事件监听器
   * @see NEAuthListener
   */
  fun addAuthListener(listener: NEAuthListener)

  /**
   * 移除鉴权事件监听器
   * @param listener 鉴权事件监听器
   * @see NEAuthListener
   */
  fun removeAuthListener(listener: NEAuthListener)
}

package com.netease.yunxin.kit.roomkit.api.service

/**
 * A fun interface, so a lambda can be passed to addAuthListener; keep the same instance to remove
 * it later.
 */
fun interface NEAuthListener {
  /**
   * 认证相关的回调
   * @param evt 认证相关的回调
   */
  fun onAuthEvent(evt: NEAuthEvent)
}

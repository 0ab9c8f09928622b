/*
 * Receives custom messages; instances are registered through
 * NEMessageChannelService.addMessageChannelListener.
 */
package com.netease.yunxin.kit.roomkit.api.service

/**
 * 自定义消息监听器
 */
interface NEMessageChannelListener {
  fun onReceiveCustomMessage(message: NECustomMessage)
}

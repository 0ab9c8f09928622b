package com.netease.yunxin.kit.roomkit.api.model

class NERtcServerConfig {
  /**
   * 选路服务器
   */
   var channelServer: String? = null

  /**
   * 统计上报服务地址
   */
   var statisticsServer: String? = null

  /**
   * 频道服务器
   */
   var roomServer: String? = null

  /**
   * 兼容性测试服务器
   */
   var compatServer: String? = null

  /**
   * NOS LBS服务器
   */
   var nosLbsServer: String? = null

  /**
   * NOS上传服务器
   */
   var nosUploadSever: String? = null

  /**
   * NOS Token服务器
   */
   var nosTokenServer: String? = null

  /**
   * Cloud Proxy服务器
   */
   var cloudProxyServer: String? = null

  /**
   * wt Proxy服务器
   */
   var webSocketProxyServer: String? = null


  /**
   * QUIC Proxy服务器
   */
   var quicProxyServer: String? = null

  /**
   * 媒体网关代理服务器
   */
   var mediaProxyServer: String? = null


  /**
   * Defaults to false, so IPv6 stays off unless a config sets it.
   */
  var useIPv6: Boolean = false

}

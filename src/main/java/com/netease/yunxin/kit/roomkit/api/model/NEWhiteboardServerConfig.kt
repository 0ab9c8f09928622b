/*
 * Holds nullable whiteboard service addresses, filled through NEServerConfig.whiteboard and
 * serialized under that config's "whiteboard" key; any field left unset stays null.
 */
package com.netease.yunxin.kit.roomkit.api.model

class NEWhiteboardServerConfig {
  /**
   * web服务器
   */
   var webServer: String? = null

  /**
   * 房间服务
   */
   var roomServer: String? = null

  /**
   * SDK日志NOS服务器
   */
   var sdkLogNosServer: String? = null

  /**
   * 统计服务器
   */
   var dataReportServer: String? = null

  /**
   * NOS服务器
   */
   var directNosServer: String? = null

  /**
   * 媒体上传服务器
   */
   var mediaUploadServer: String? = null

  /**
   * 文档转换统计服务器
   */
   var docTransServer: String? = null

  /**
   * 字体下载服务器
   */
   var fontDownloadServer: String? = null

}

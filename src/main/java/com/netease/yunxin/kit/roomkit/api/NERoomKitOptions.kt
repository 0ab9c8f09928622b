/*
 * Holds the settings passed to initialize the kit; the secondary constructors need only an app key
 * and optional extras.
 */
package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.model.NEServerConfig

/**
 * 视频房间kit初始化配置
 *
 */
data class NERoomKitOptions(
  val appKey: String,
  val useAssetServerConfig: Boolean = false,
  val serverConfig: NEServerConfig? = null,
  val serverUrl: String? = null,
  val extras: Map<String, Any> = emptyMap()
) {
  /**
   * Delegates with an empty extras map.
   */
  constructor(appKey: String) : this(appKey, emptyMap())
  /**
   * Fills the remaining fields with fixed values.
   */
  constructor(appKey: String, extras: Map<String, Any>) : this(
    appKey, false, null, "", extras
  )
}

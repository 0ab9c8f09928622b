/*
 * Holds the IM, RTC, whiteboard and RoomKit address groups, which Gson serializes under the short
 * keys "im", "rtc", "whiteboard" and "roomkit". The builder methods fill a group, and the
 * companion converts the whole object to and from JSON with one shared Gson instance. Conversion
 * failures are logged and return null instead of throwing.
 */
package com.netease.yunxin.kit.roomkit.api.model

import com.google.gson.annotations.SerializedName
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

/**
 * 服务器相关配置
 */
class NEServerConfig {
  /**
   * 配置im连接地址
   */
  @SerializedName("im")
  var imServerConfig: NEIMServerConfig? = null

  /**
   * 配置rtc连接地址
   */
  @SerializedName("rtc")
  var rtcServerConfig: NERtcServerConfig? = null

  /**
   * 配置白板的连接地址
   */
  @SerializedName("whiteboard")
  var whiteboardServerConfig: NEWhiteboardServerConfig? = null

  /**
   * 配置RoomKit的连接地址
   */
  @SerializedName("roomkit")
  var roomKitServerConfig: NERoomKitServerConfig? = null

  fun im(config: NEIMServerConfig.() -> Unit) {
    // Each call replaces the IM group with a new instance, so any values set by an earlier call
    // are lost rather than merged.
    imServerConfig = NEIMServerConfig().also(config)
  }

  fun rtc(config: NERtcServerConfig.() -> Unit) {
    rtcServerConfig = NERtcServerConfig().also(config)
  }

  fun whiteboard(config: NEWhiteboardServerConfig.() -> Unit) {
    whiteboardServerConfig = NEWhiteboardServerConfig().also(config)
  }

  fun roomKit(config: NERoomKitServerConfig.() -> Unit) {
    roomKitServerConfig = NERoomKitServerConfig().also(config)
  }

  companion object Factory {
    /**
     * Declared as an extension inside the companion, so it resolves only where the companion's
     * members are in scope.
     */
    fun NEServerConfig.toJson(): String? {
      return runCatching {
        ServerConfigGsonFactory.gson.toJson(this)
      }.onFailure {
          RoomLog.e("NEServerConfig", "serialize server config exception: $it")
        }
        .getOrNull()
    }

    fun fromJson(json: String?): NEServerConfig? {
      return runCatching {
        // Gson returns null for a null json string without throwing, so that case also yields
        // null.
        ServerConfigGsonFactory.gson.fromJson(json, NEServerConfig::class.java)
      }.onFailure {
          RoomLog.e("NEServerConfig", "deserialize server config exception: $it")
        }
        .getOrNull()
    }
  }
}

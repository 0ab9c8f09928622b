/*
 * Builds chatroom tag strings: a one-element JSON array picked by role, and a fixed notify
 * expression that names both tags.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import android.text.TextUtils
import org.json.JSONArray

object RoomUtils {

  fun getChatroomTags(role: String?): String {
    // Any other role, null included, gets the second tag.
    val jsonArray = if (TextUtils.equals("2E57BC78A5854B26AD3C", role)) {
      JSONArray().apply {
        this.put("2E57BC78A5854B26AD3C")
      }
    } else {
      JSONArray().apply {
        this.put("ADA39917066A48989A77")
      }
    }
    return jsonArray.toString()
  }

  fun getChatroomNotifyTags(): String {
    return " {\"tag\": \"2E57BC78A5854B26AD3C\"} or {\"tag\": \"ADA39917066A48989A77\"}"
  }
}

/*
 * Deserializes an optional JSON element through a Gson context, turning absent input or any
 * decoding failure into null.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement

inline fun <reified T> JsonDeserializationContext.jsonDecode(json: JsonElement?): T? {
  if (json != null) {
    // runCatching swallows every exception from deserialize, and T::class.java passes only the raw
    // class, so generic arguments of T are lost.
    return runCatching { deserialize<T>(json, T::class.java) }.getOrNull()
  } else {
    return null
  }
}

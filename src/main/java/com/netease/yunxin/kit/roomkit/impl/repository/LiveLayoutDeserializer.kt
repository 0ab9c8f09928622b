/*
 * Gson deserializer that maps an integer JSON value to the NERoomLiveLayout with the same value
 * field.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.netease.yunxin.kit.roomkit.api.NERoomLiveLayout

import java.lang.reflect.Type

internal object LiveLayoutDeserializer : JsonDeserializer<NERoomLiveLayout> {
  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): NERoomLiveLayout {
    // A null element gives null, which no constant matches, so the exception below is thrown;
    // non-numeric input makes asInt throw.
    val value = json?.asInt
    // First matching constant in declaration order is returned.
    NERoomLiveLayout.values().forEach {
      if (it.value == value) {
        return it
      }
    }

    throw IllegalArgumentException("Unknown NELiveLayout $value!")
  }
}

/*
 * Gson deserializer that maps an integer JSON value to the NERoomLiveStreamVideoScaleMode with the
 * same value field.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.netease.yunxin.kit.roomkit.api.NERoomLiveStreamVideoScaleMode

import java.lang.reflect.Type

internal object LiveAdaptionDeserializer : JsonDeserializer<NERoomLiveStreamVideoScaleMode> {
  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): NERoomLiveStreamVideoScaleMode {
    // A null element yields null, which matches no constant and ends in the exception; a
    // non-numeric element makes asInt throw.
    val value = json?.asInt
    // Scans in declaration order, so with duplicate values the first constant wins.
    NERoomLiveStreamVideoScaleMode.values().forEach {
      if (it.value == value) {
        return it
      }
    }

    throw IllegalArgumentException("Unknown NELiveLayout $value!")
  }
}

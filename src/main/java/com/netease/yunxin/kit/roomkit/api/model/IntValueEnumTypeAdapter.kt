/*
 * A Gson adapter that writes an enum as the integer its bindings map gives it, and reads an
 * integer back into the enum.
 */
package com.netease.yunxin.kit.roomkit.api.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class IntValueEnumTypeAdapter<T : Enum<T>>(
    private val bindings: Map<T, Int>
) : TypeAdapter<T>() {

    override fun write(writer: JsonWriter, value: T?) {
        // An enum constant missing from bindings is written as JSON null, the same as a null
        // value.
        if (value == null || bindings[value] == null) {
            writer.nullValue()
        } else {
            writer.value(bindings[value])
        }
    }

    override fun read(reader: JsonReader): T? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextInt()
        // An integer bound to no constant reads as null, so 9 with bindings {A=1} yields null. If
        // two constants share an integer, the first entry in map order wins.
        return bindings.entries.firstOrNull { it.value == value }?.key
    }
}

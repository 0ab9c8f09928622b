/*
 * Holds room properties as a read-only map in a property delegated to ObservableMap, which is
 * given the change listener. Each mutator copies the current map, edits the copy and assigns it
 * back. Changes therefore go through the delegate as whole-map assignments rather than in-place
 * edits.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.utils.MapChangeDetail
import com.netease.yunxin.kit.roomkit.impl.utils.ObservableMap

internal class PropertyHolder(
  properties: Map<String, NERoomPropertyValue>?,
  onChangeListener:
    (
      Map<String, NERoomPropertyHolder>,
      Map<String, NERoomPropertyHolder>,
      MapChangeDetail<String, NERoomPropertyHolder>
    ) -> Unit
) {

  /**
   * A null initial map becomes an empty map, so getValue always returns a non-null map.
   */
  private var properties: Map<String, NERoomPropertyHolder> by
    ObservableMap(
      properties
        ?.mapValues { toPropertyHolder(it) }
        ?: emptyMap<String, NERoomPropertyHolder>(),
      onChangeListener
    )

  fun getValue(): Map<String, NERoomPropertyHolder> = properties

  fun reset(values: Map<String, NERoomPropertyValue>?) {
    properties = values?.mapValues { toPropertyHolder(it) }
      ?: emptyMap<String, NERoomPropertyHolder>()
  }

  fun put(key: String, value: NERoomPropertyValue) {
    properties = properties.toMutableMap().apply {
      put(key, NERoomPropertyHolder(key, value.value, value.time))
    }
  }

  fun putAll(values: Map<String, NERoomPropertyValue>) {
    properties = properties.toMutableMap().apply {
      putAll(values.mapValues { toPropertyHolder(it) })
    }
  }

  fun remove(key: String) {
    properties = properties.toMutableMap().apply {
      remove(key)
    }
  }

  fun removeAll(keys: Collection<String>) {
    properties = properties.toMutableMap().apply {
      keys.forEach { remove(it) }
    }
  }

  /**
   * Rebuilds plain values from the other holder's entries and calls reset, so every key is
   * replaced rather than merged.
   */
  fun updateFrom(other: PropertyHolder) {
    reset(other.getValue().mapValues { (_, value) ->
      NERoomPropertyValue(value.value, value.time)
    })
  }
}

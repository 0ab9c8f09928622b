/*
 * Delegated map property that, whenever it is assigned a different map instance, compares the old
 * and new maps key by key and reports what changed to a listener. Changing the same map in place
 * and then assigning it again reports nothing, because identical instances are skipped.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ObservableMap<K, V>(
    initialValue: Map<K, V>,
    private val onChangeListener: (oldValue: Map<K, V>, newValue: Map<K, V>, changeDetail: MapChangeDetail<K, V>) -> Unit
) : ObservableProperty<Map<K, V>>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Map<K, V>, newValue: Map<K, V>) {
        if (oldValue !== newValue) {
            val added = mutableListOf<Map.Entry<K, V>>()
            val updated = mutableListOf<Map.Entry<K, V>>()
            newValue.entries.forEach {
                if (!oldValue.containsKey(it.key)) {
                    added.add(it)
                } else {
                    // Values are compared with equals. For example, going from {a=1} to {a=2} puts
                    // a=2 in updated.
                    if (oldValue[it.key] != it.value) {
                        updated.add(it)
                    }
                }
            }

            val removed = mutableListOf<Map.Entry<K, V>>()
            oldValue.entries.forEach {
                if (!newValue.containsKey(it.key)) {
                    removed.add(it)
                }
            }

            // The listener fires only when at least one list is non-empty.
            if (added.isNotEmpty() || updated.isNotEmpty() || removed.isNotEmpty()) {
                onChangeListener(oldValue, newValue, MapChangeDetail(added, removed, updated))
            }
        }
    }
}

/*
 * Holds the entries added, removed and updated between two map snapshots, as reported by
 * ObservableMap.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

internal data class MapChangeDetail<K, V>(
    val added: List<Map.Entry<K, V>>,
    val removed: List<Map.Entry<K, V>>,
    val updated: List<Map.Entry<K, V>>
) {
    val hasChange: Boolean
        get() = added.isNotEmpty() || removed.isNotEmpty() || updated.isNotEmpty()

    override fun toString(): String {
        // Prints only values, not keys, in the order added, updated, removed.
        return "added: (${added.joinToString { "${it.value}" }})" +
            "; updated: (${updated.joinToString { "${it.value}" }})" +
            "; removed: (${removed.joinToString { "${it.value}" }})"
    }
}

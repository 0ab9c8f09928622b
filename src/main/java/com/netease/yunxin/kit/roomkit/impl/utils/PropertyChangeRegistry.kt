/*
 * Keeps a set of listeners, logs each event, then passes it to every registered listener.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

internal abstract class PropertyChangeRegistry<Event : PropertyChangeEvent> {
    companion object {
        const val TAG = "PropertyChangeRegistry"
    }

    /**
     * Because this is a HashSet, adding the same listener twice registers it only once.
     */
    private val propertyChangeListeners = HashSet<PropertyChangeListener<Event>>()

    fun addPropertyChangeListener(listener: PropertyChangeListener<Event>) {
        propertyChangeListeners.add(listener)
    }

    fun removePropertyChangeListener(listener: PropertyChangeListener<Event>) {
        propertyChangeListeners.remove(listener)
    }

    fun notifyPropertyChanged(evt: Event) {
        RoomLog.d(TAG, "notifyPropertyChanged,evt:$evt")
        // Iterates over a copy, so listeners can add or remove listeners during dispatch without
        // breaking the loop.
        propertyChangeListeners.toList().forEach {
            it.onPropertyChanged(evt)
        }
    }
}

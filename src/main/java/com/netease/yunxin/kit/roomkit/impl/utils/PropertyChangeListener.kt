/*
 * Callback for property change events; the default body ignores them.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

interface PropertyChangeListener<Event : PropertyChangeEvent> {
    fun onPropertyChanged(evt: Event) {
    }
}

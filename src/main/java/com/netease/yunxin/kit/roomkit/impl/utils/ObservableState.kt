/*
 * Delegated property that calls an optional listener with the old and new values after an
 * assignment. It fires only when the supplied equality, by default equals, judges the two values
 * different.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal open class ObservableState<V>(
    initialValue: V,
    private val equality: Equality<in V> = Equality.CANONICAL,
    private val onChangeListener: ((oldValue: V, newValue: V) -> Unit)? = null,
) : ObservableProperty<V>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
        if (!equality.equals(oldValue, newValue)) {
            onChangeListener?.invoke(oldValue, newValue)
        }
    }
}

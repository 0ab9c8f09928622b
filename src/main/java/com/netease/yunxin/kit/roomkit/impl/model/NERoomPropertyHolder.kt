/*
 * Pairs a room property name with its value and a time.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import java.util.Objects

internal data class NERoomPropertyHolder(
    val name: String,
    val value: String,
    val time: Long = 0
) {
    /**
     * Equality ignores time, so holders with the same name and value but different times compare
     * equal; hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is NERoomPropertyHolder) return false
        return name == other.name
                && value == other.value
    }

    override fun hashCode(): Int {
        return Objects.hash(name, value)
    }

    override fun toString(): String {
        return "PH($name, $value)"
    }
}

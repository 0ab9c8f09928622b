/*
 * Pluggable equality test with two shared strategies: value comparison through equals, and
 * reference identity.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

internal interface Equality<T> {
    companion object {
        val CANONICAL = object : Equality<Any?> {
            // A null lhs counts as equal only to a null rhs.
            override fun equals(lhs: Any?, rhs: Any?): Boolean = lhs?.equals(rhs) ?: (rhs === null)
        }
        val IDENTITY = object : Equality<Any?> {
            override fun equals(lhs: Any?, rhs: Any?): Boolean = lhs === rhs
        }
    }

    fun equals(lhs: T, rhs: T): Boolean
}

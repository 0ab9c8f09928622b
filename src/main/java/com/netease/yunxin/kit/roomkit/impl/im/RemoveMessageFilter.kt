/*
 * A predicate that ignores its first argument and matches only an ID equal to the given UUID.
 */
package com.netease.yunxin.kit.roomkit.impl.im

internal class RemoveMessageFilter(private val uuid: String) :
    (String, String) -> Boolean {
    override fun invoke(ignored: String, id: String): Boolean {
        return id == uuid
    }
}

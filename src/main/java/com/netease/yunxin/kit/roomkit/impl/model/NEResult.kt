/*
 * Wraps a server response with its code, request id, message, timestamp and optional payload; only
 * code 0 counts as success.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class NEResult<T>(
    val code: Int,
    val requestId: String = "0",
    val msg: String? = null,
    val ts: Long = 0L,
    val data: T? = null
) {
    val isSuccess: Boolean
        get() = code == 0

    fun toShortString(): String {
        // For example, code 0 with msg "ok" gives "Success(ok)", and code 5 with a null msg gives
        // "Failure(5, null)".
        return (if (isSuccess) "Success(" else "Failure($code, ") + "${msg})"
    }
}

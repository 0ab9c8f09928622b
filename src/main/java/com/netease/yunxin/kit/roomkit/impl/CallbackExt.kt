/*
 * Helpers for NECallback that substitute a no-op callback for null and report results with fixed
 * codes: 0 for success and -1 for failure.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NECallback

object CallbackExt {

    private val EmptyCallback = NECallback<Any?> { _, _, _ -> }

    /**
     * The shared no-op callback ignores every argument, so one instance can stand in for any T.
     */
    internal fun <T> NECallback<T>?.orEmpty(): NECallback<T> = (this ?: EmptyCallback) as NECallback<T>

    internal inline fun <T> NECallback<T>.onResult(code: Int, message: String?) {
        onResult(code, message, null)
    }

    internal inline fun <T> NECallback<T>.onResult(code: Int) {
        onResult(code, null, null)
    }

    internal inline fun <T> NECallback<T>.successWith(data: T?) {
        onResult(0, "Success", data)
    }

    internal inline fun <T> NECallback<T>.failure() {
        onResult(-1, "Failure", null)
    }
}

/*
 * Splits one result callback by code: 0 goes to onSuccess with the data, any other code goes to
 * onError, and both hooks do nothing unless overridden.
 */
package com.netease.yunxin.kit.roomkit.api

/**
 * 回调结果
 */
abstract class NECallback2<T> : NECallback<T> {

    final override fun onResult(code: Int, message: String?, data: T?) {
        if (code == 0) {
            onSuccess(data)
        } else {
            onError(code, message)
        }
    }

    open fun onSuccess(data: T?) {}

    open fun onError(code: Int, message: String?) {}
}

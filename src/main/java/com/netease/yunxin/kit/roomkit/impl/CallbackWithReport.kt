/*
 * Wraps an optional callback so that each result is first reported through RoomReporter with its
 * tag, method and request id, and then forwarded to that callback.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.utils.RoomReporter

class CallbackWithReport<T>(var tag: String, var method: String, var requestId: Long?, var callback: NECallback<T>?) : NECallback<T> {
    override fun onResult(code: Int, message: String?, data: T?) {
        RoomReporter.reportApiCallbackEvent(tag, method, code, message, requestId)
        callback?.onResult(code, message, data)
    }
}

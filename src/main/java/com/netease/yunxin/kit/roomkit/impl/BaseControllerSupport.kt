/*
 * Guards controller features on isSupported(). One helper throws NEResultException with code -1
 * when the feature is unsupported. The other runs the action, or reports code -1 to a non-null
 * callback.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NEBaseController
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.model.NEResultException

internal fun NEBaseController.ensureSupportedOrThrow(): Boolean {
    return if (isSupported()) true else throw NEResultException(-1, "Feature Unsupported")
}

fun <T> NEBaseController.ensureSupportedThenRun(
    callback: NECallback<T>?,
    action: () -> Unit,
) {
    if (isSupported()) {
        action.invoke()
    } else {
        callback?.let { CallbackExt.onResult(it, -1, "Feature unsupported") }
    }
}

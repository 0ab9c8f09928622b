/*
 * Forwards global events to the listener set of the current SDKContext, which is read once when
 * this object is first used.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NEGlobalEventListener

internal object GlobalEventDispatcher {

    private val globalEventListeners = SDKContext.current.globalEventListeners

    fun notifyEvent(action: (NEGlobalEventListener) -> Unit) {
        globalEventListeners.notifyListeners(action)
    }
}

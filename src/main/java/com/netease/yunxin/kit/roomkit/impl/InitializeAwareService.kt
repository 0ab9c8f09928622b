/*
 * Mixin that gives services initialization checks against SDKContext: either throw or fail the
 * callback with code -1 when the SDK is not initialized.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NECallback

internal interface InitializeAwareService {
    fun isInitialized() = SDKContext.current.isInitialized

    fun ensureInitialized() {
        if (!isInitialized()) {
            throw IllegalStateException("SDK is uninitialized")
        }
    }

    fun <T> performActionIfInitializedOrFail(callback: NECallback<T>, action: () -> Unit) {
        if (isInitialized()) {
            action()
        } else {
            callback.onResult(-1, "SDK is uninitialized", null)
        }
    }

    /**
     * Empty default, so implementers override it only when they need to react to initialization.
     */
    fun onInitializeComplete(isFirstInitialize: Boolean) {
        // Nothing to do
    }
}

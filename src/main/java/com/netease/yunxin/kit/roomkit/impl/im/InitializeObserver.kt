/*
 * Waits once for the IM SDK's main-process initialization result. It then stops observing, stores
 * the outcome in IMRepositoryImpl.hasInitialized and reports code 0 or -1 to the callback.
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.Observer
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.roomkit.api.NECallback

/**
 * 监听 IM SDK 主进程初始化完成结果，收到结果后取消监听并回调
 */
class InitializeObserver(private val callback: NECallback<Unit>) :
    Observer<Boolean> {
    override fun onEvent(success: Boolean) {
        // Passing false unregisters this observer, so one registration leads to one callback.
        IMKitClient.getSDKLifecycleObserver()
            .observeMainProcessInitCompleteResult(this, false)
        IMRepositoryImpl.hasInitialized = success
        callback.onResult(
            if (success) 0 else -1,
            if (success) "Success" else "IM initialize error",
            Unit
        )
    }
}

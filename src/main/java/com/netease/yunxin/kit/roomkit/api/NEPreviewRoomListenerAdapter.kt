/*
 * Gives empty bodies for every preview room listener event, so a subclass overrides only the
 * events it handles and silently ignores the rest.
 */
package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcLastmileProbeResult

/**
 * [NEPreviewRoomListener]适配器类，实现监听接口不必实现所有方法，只需要重写自己所关心的方法
 */
open class NEPreviewRoomListenerAdapter : NEPreviewRoomListener {
    override fun onRtcVirtualBackgroundSourceEnabled(enabled: Boolean, reason: Int) {
    }

    override fun onRtcLastmileQuality(quality: Int) {
    }

    override fun onRtcLastmileProbeResult(result: NERoomRtcLastmileProbeResult) {
    }
}

package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcLastmileProbeResult

/**
 * 预览房间相关接口的回调
 *
 */
interface NEPreviewRoomListener {

    /**
     * 虚拟背景启用状态变化
     *
     * @param enabled 是否启用虚拟背景
     * @param reason 回调原因
     */
    fun onRtcVirtualBackgroundSourceEnabled(enabled: Boolean, reason: Int)

    /**
     * 网络探测质量
     * @param quality 网络质量
     */
    fun onRtcLastmileQuality(quality: Int)

    /**
     * 网络质量探测结果
     * @param result 网络质量探测结果
     */
    fun onRtcLastmileProbeResult(result: NERoomRtcLastmileProbeResult)
}

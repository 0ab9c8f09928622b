package com.netease.yunxin.kit.roomkit.api

import com.netease.yunxin.kit.roomkit.api.model.NERoomRtcLastmileProbeConfig

/**
 * 预览房间音视频相关控制类
 *
 */
interface NEPreviewRoomRtcController : NERoomRtcBaseController {

    /**
     * 开始网络质量探测。
     *
     * @param config 网络质量探测配置
     *
     * @return 接口调用结果
     */
    fun startLastmileProbeTest(config: NERoomRtcLastmileProbeConfig): Int

    /**
     * 结束网络质量探测。
     *
     * @return 接口调用结果
     */
    fun stopLastmileProbeTest(): Int
}

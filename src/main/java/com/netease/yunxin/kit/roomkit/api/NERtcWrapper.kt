package com.netease.yunxin.kit.roomkit.api

import com.netease.lava.nertc.sdk.NERtcCallbackEx
import com.netease.lava.nertc.sdk.NERtcEx

/**
 * RTC SDK 包装类接口
 */
interface NERtcWrapper {
    /**
     * 获取 RTC SDK 的引擎实例
     * @return NERtcEx RTC SDK 的引擎实例
     */
    fun getRtcEngine(): NERtcEx

    /**
     * 添加 RTC SDK 的回调接口
     * @param callback RTC SDK 的回调接口
     */
    fun addRtcCallback(callback: NERtcCallbackEx)

    /**
     * 移除 RTC SDK 的回调接口
     * @param callback RTC SDK 的回调接口
     */
    fun removeRtcCallback(callback: NERtcCallbackEx)
}

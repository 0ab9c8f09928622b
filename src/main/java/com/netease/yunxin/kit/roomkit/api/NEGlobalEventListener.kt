package com.netease.yunxin.kit.roomkit.api

/**
 * 全局事件接口
 */
open class NEGlobalEventListener {

    /**
     * RTC引擎初始化之前
     */
    open fun beforeRtcEngineInitialize(roomUuid: String, rtcWrapper: NERtcWrapper) {}

    /**
     * RTC引擎初始化之后
     */
    open fun afterRtcEngineInitialize(roomUuid: String, rtcWrapper: NERtcWrapper) {}

    /**
     * RTC引擎释放之前
     */
    open fun beforeRtcEngineRelease(roomUuid: String, rtcWrapper: NERtcWrapper) {}
}

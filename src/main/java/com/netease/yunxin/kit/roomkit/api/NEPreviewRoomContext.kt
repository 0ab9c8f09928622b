package com.netease.yunxin.kit.roomkit.api

/**
 * 预览房间上下文。
 */
interface NEPreviewRoomContext {

    /**
     * 监听预览房间相关接口事件
     */
    fun addPreviewRoomListener(listener: NEPreviewRoomListener)

    /**
     * 移除预览房间监听对象
     */
    fun removePreviewRoomListener(listener: NEPreviewRoomListener)

    /**
     * 获取预览房间 RTC 音视频控制器
     *
     * @return 预览房间 RTC 音视频控制器
     */
    fun getPreviewController(): NEPreviewRoomRtcController
}

/*
 * Holds a live stream task's settings in mutable fields that stay null (recording off) until set,
 * and maps integer codes to video scale modes.
 */
package com.netease.yunxin.kit.roomkit.api

class NERoomLiveStreamTaskInfo {
    /**
     * 任务 ID
     */
    var taskId: String? = null

    /**
     * 旁路推流地址
     */
    var streamUrl: String? = null

    /**
     * 旁路录制开关
     */
    var serverRecordEnabled: Boolean = false

    /**
     * 成员模式，对应输入流类型
     */
    var mode: NERoomLiveStreamMode? = null

    /**
     * 布局显示模式
     */
    var layout: NERoomLiveStreamLayout? = null

    /**
     * 流布局配置
     */
    var config: NERoomLiveConfig? = null

    /**
     * 额外信息
     */
    var extraInfo: String? = null
}

internal fun mapToLiveStreamVideoScaleMode(
    value: Int
): NERoomLiveStreamVideoScaleMode {
    // Only 0 yields ScaleFit; 1 and every other value, negatives included, fall back to
    // ScaleCropFill, so unknown codes never throw.
    return when (value) {
        0 -> NERoomLiveStreamVideoScaleMode.ScaleFit
        1 -> NERoomLiveStreamVideoScaleMode.ScaleCropFill
        else -> NERoomLiveStreamVideoScaleMode.ScaleCropFill
    }
}

package com.netease.yunxin.kit.roomkit.api

/**
 * uuid is lateinit and must be assigned before it is read, or reading it throws. Audio and video
 * are pushed unless turned off.
 */
class NERoomLiveStreamUserTranscoding {

    /**
     * 推流用户 uuid
     */
    lateinit var uuid: String

    /**
     * 宽
     */
    var width: Int = 0

    /**
     * 高
     */
    var height: Int = 0

    /**
     * 坐标信息
     */
    var x: Int = 0
    /**
     * 坐标信息
     */
    var y: Int = 0
    /**
     *  relative z-order of the stream
     */
    var zOrder: Int = 0

    /**
     * 自定义渲染模式
     */
    var adaption: NERoomLiveStreamVideoScaleMode? = null

    /**
     * 是否推流音频
     */
    var audioPush: Boolean = true

    /**
     * 是否推流视频
     */
    var videoPush: Boolean = true
}

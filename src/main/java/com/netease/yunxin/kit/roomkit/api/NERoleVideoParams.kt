package com.netease.yunxin.kit.roomkit.api

/**
 * 角色推流视频参数
 *
 */
data class NERoleVideoParams(
    /**
     * 视频尺寸宽
     */
    val width: Int,
    /**
     * 视频尺寸高
     */
    val height: Int,
    /**
     * 帧率
     */
    val fps: Int
)

package com.netease.yunxin.kit.roomkit.api

import com.google.gson.annotations.SerializedName

/**
 * 角色屏幕参数
 * @param videoProfile 角色视频属性
 * @param _fps 辅流帧率
 */
data class NERoleScreenParams(
    val videoProfile: String,
    @SerializedName("fps") private var _fps: Int
) {
    /**
     * Public read-only view. The backing field stays private and is bound to the JSON key "fps".
     */
    val fps: Int
        get() = _fps
}

package com.netease.yunxin.kit.roomkit.api

/**
 * 直播信息
 *
 */
data class NERoomLiveRequest(
    /** 直播标题 */
    val title: String,

    /** 直播布局 */
    val liveLayout: NERoomLiveLayout,

    /** 观看直播密码，可选设置 */
    val password: String?,

    /** 指定哪些用户加入直播，由用户 uuid 组成的数组 */
    val userUuidList: List<String>,

    /** 直播扩展信息，一般为 json 字符串，若不用，可传空值 */
    val extensionConfig: String?,

    /**
     * 直播全局布局配置，默认值: null
     */
    val layoutCoordinateList: List<NERoomLiveStreamUserTranscoding>? = null,
)

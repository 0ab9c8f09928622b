package com.netease.yunxin.kit.roomkit.impl.live

/**
 * 直播配置
 * @param title 直播标题
 * @param liveLayout 直播画面布局
 * @param password 直播间密码
 * @param liveAVRoomUids 主播uid
 * @param liveChatRoomIndependent 直播聊天是否独立于云信IM以及音视频房间
 * @param extensionConfig 扩展字段，用于业务自定义的扩展数据
 */
data class RoomLiveRequest(
    val title: String,
    val liveLayout: Int,
    val password: String?,
    val liveChatRoomIndependent: Boolean = false,
    var liveAVRoomUids: List<Long>,
    val extensionConfig: String?,
    val layoutCoordinateList: List<RoomLiveStreamUserTranscoding>? = null
)

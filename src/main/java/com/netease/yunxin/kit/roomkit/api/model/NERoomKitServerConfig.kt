package com.netease.yunxin.kit.roomkit.api.model

/**
 * 房间组件服务器配置
 */
class NERoomKitServerConfig {
    /**
     * 房间服务地址
     */
    var roomServer: String? = null
}

package com.netease.yunxin.kit.roomkit.impl.model

/** 服务器房间数据 * */
internal data class RoomSnapshotResult(val sequence: Int, val snapshot: Snapshot)

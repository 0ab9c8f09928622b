package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NEClientType

/**
 * 不在房间内的 房间观察者
 */
internal class RoomMemberObserverImpl(userUuid: String, userName: String) :
  RoomMemberImpl(
    userUuid,
    null,
    userName,
    role = RoomRole("2E57BC78A5854B26AD3C"),
    clientType = NEClientType.UNKNOWN
  )

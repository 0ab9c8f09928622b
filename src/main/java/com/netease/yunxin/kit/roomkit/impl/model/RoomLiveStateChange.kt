/*
 * Room change event reporting a RoomLiveInfo transition on a RoomData; either value may be null.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveInfo

internal class RoomLiveStateChange(
    override val source: RoomData,
    override val oldValue: RoomLiveInfo?,
    override val newValue: RoomLiveInfo?
) : RoomInfoChangeEvent()

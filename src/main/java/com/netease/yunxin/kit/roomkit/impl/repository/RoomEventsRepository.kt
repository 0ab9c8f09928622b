/*
 * Exposes room events as a Flow for repository consumers to collect.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent

import kotlinx.coroutines.flow.Flow

internal interface RoomEventsRepository : BaseRepository {
  val roomEvents: Flow<RoomEvent>
}

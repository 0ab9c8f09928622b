/*
 * Routes every room event collected from a flow to the seat controller's handleSeatEvents, so emit
 * returns only after that call does.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SeatEventCollector(private val impl: SeatControllerImpl) :
  FlowCollector<RoomEvent> {

  override suspend fun emit(value: RoomEvent) {
    impl.handleSeatEvents(value)
  }
}

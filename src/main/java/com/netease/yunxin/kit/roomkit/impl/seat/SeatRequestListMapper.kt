/*
 * Converts internal seat requests to public NESeatRequestItem objects one to one, copying seat
 * index, user UUID, name and icon in input order; empty input gives an empty list.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatRequestItem
import com.netease.yunxin.kit.roomkit.impl.model.SeatRequestItem

internal object SeatRequestListMapper : (List<SeatRequestItem>) -> List<NESeatRequestItem> {

  override fun invoke(seatRequestList: List<SeatRequestItem>): List<NESeatRequestItem> {
    return seatRequestList.map { request ->
      NESeatRequestItem(
        seatIndex = request.seatIndex,
        userUuid = request.userUuid,
        userName = request.userName,
        icon = request.icon
      )
    }
  }
}

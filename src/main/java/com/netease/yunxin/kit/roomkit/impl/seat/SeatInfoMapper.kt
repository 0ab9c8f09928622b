/*
 * Converts an internal seat snapshot into the public NESeatInfo, copying the creator, the manager
 * list and one NESeatItem per entry of seatIndexList, field by field and in the same order.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatInfo
import com.netease.yunxin.kit.roomkit.api.service.NESeatItem
import com.netease.yunxin.kit.roomkit.impl.model.SeatInfo

internal object SeatInfoMapper : (SeatInfo) -> NESeatInfo {

  override fun invoke(seat: SeatInfo): NESeatInfo {
    // A null seatManagerUserUuidList is replaced by an empty list, so the public object never
    // carries null there.
    return NESeatInfo(
      seatCreatorUserUuid = seat.seatCreatorUserUuid,
      seatManagerUserUuidList = seat.seatManagerUserUuidList ?: emptyList(),
      seatInfoList = seat.seatIndexList.map { seatItem ->
        NESeatItem(
          seatIndex = seatItem.seatIndex,
          status = seatItem.status,
          userUuid = seatItem.userUuid,
          userName = seatItem.userName,
          icon = seatItem.icon,
          // falls back to -1 when no seat type is set
          type = seatItem.onSeatType ?: -1,
          updated = seatItem.updated
        )
      }
    )
  }
}

/*
 * Maps each internal invitation to a public NESeatInvitationItem, keeping only seat index and user
 * UUID and preserving list order; an empty input yields an empty list.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.roomkit.api.service.NESeatInvitationItem
import com.netease.yunxin.kit.roomkit.impl.model.SeatInvitationItem

internal object SeatInvitationListMapper : (List<SeatInvitationItem>) -> List<NESeatInvitationItem> {

  override fun invoke(seatInvitationList: List<SeatInvitationItem>): List<NESeatInvitationItem> {
    return seatInvitationList.map { invitation ->
      NESeatInvitationItem(
        seatIndex = invitation.seatIndex,
        userUuid = invitation.userUuid
      )
    }
  }
}

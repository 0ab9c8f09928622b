/*
 * Declares suspending seat operations for a room: creating, destroying, opening and closing seats,
 * adding and removing managers, the request and invitation flows, leaving, moving and kicking, and
 * two list queries. Each returns an NEResult. serviceType binds the repository to
 * RetrofitSeatService. Every call takes a roomUuid, and calls aimed at another member also take a
 * user string.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.SeatInfo
import com.netease.yunxin.kit.roomkit.impl.model.SeatInvitationItem
import com.netease.yunxin.kit.roomkit.impl.model.SeatRequestItem

interface SeatRepository : RetrofitRepository<RetrofitSeatService> {
  override val serviceType: Class<RetrofitSeatService>
    get() = RetrofitSeatService::class.java

  suspend fun getSeatInfo(roomUuid: String): NEResult<SeatInfo>

  suspend fun createSeats(roomUuid: String, seatCount: Int): NEResult<Unit>

  suspend fun destroySeats(roomUuid: String): NEResult<Unit>

  /**
   * A single call can target several seats through the index list.
   */
  suspend fun openSeat(roomUuid: String, seatIndices: List<Int>): NEResult<Unit>

  suspend fun closeSeat(roomUuid: String, seatIndices: List<Int>): NEResult<Unit>

  suspend fun addManager(roomUuid: String, user: String): NEResult<Unit>

  suspend fun removeManager(roomUuid: String, user: String): NEResult<Unit>

  /**
   * seatIndex is nullable, so a request can be submitted without naming a seat.
   */
  suspend fun submitSeatRequest(
      roomUuid: String,
      seatIndex: Int?,
      exclusive: Boolean
  ): NEResult<Unit>

  suspend fun cancelSeatRequest(roomUuid: String): NEResult<Unit>

  /**
   * seatIndex may be null here, as in kickSeat, while changeSeatIndex requires one.
   */
  suspend fun sendSeatInvitation(roomUuid: String, seatIndex: Int?, user: String): NEResult<Unit>

  suspend fun cancelSeatInvitation(roomUuid: String, user: String): NEResult<Unit>

  /**
   * Names no user or seat, only the room.
   */
  suspend fun acceptSeatInvitation(roomUuid: String): NEResult<Unit>

  suspend fun rejectSeatInvitation(roomUuid: String): NEResult<Unit>

  suspend fun leaveSeat(roomUuid: String): NEResult<Unit>

  suspend fun changeSeatIndex(roomUuid: String, seatIndex: Int): NEResult<Unit>

  suspend fun approveSeatRequest(roomUuid: String, user: String): NEResult<Unit>

  suspend fun rejectSeatRequest(roomUuid: String, user: String): NEResult<Unit>

  suspend fun kickSeat(roomUuid: String, seatIndex: Int?, user: String): NEResult<Unit>

  suspend fun getSeatRequestList(roomUuid: String): NEResult<List<SeatRequestItem>>

  suspend fun getSeatInvitationList(roomUuid: String): NEResult<List<SeatInvitationItem>>
}

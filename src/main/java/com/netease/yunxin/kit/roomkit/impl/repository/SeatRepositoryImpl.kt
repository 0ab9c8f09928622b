/*
 * Turns seat operations for a room into calls on the remote seat API. Each call runs inside
 * withContext(Dispatchers.IO), so suspending callers leave their own dispatcher for the network
 * work. Every method passes appKey, authorization and the room's uuid, reached through the
 * interfaces the class implements. Write operations put a numeric code in a request object, so
 * several methods share one remote endpoint and differ only in that code. The NEResult from the
 * remote call is returned unchanged; nothing here inspects, maps or retries it.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.AuthorizationProvider
import com.netease.yunxin.kit.roomkit.impl.model.AppointSeatManagerRequest
import com.netease.yunxin.kit.roomkit.impl.model.ChangeSeatStateRequest
import com.netease.yunxin.kit.roomkit.impl.model.CreateSeatRequest
import com.netease.yunxin.kit.roomkit.impl.model.ExecuteHostSeatActionRequest
import com.netease.yunxin.kit.roomkit.impl.model.ExecuteUserSeatActionRequest
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.SeatInfo
import com.netease.yunxin.kit.roomkit.impl.model.SeatInvitationItem
import com.netease.yunxin.kit.roomkit.impl.model.SeatRequestItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delegating AuthorizationProvider to the constructor argument forwards every provider member used
 * below to that object at the time of each call, so no credential value is captured when the
 * repository is built.
 */
internal class SeatRepositoryImpl(override val authorizationProvider: AuthorizationProvider) :
  SeatRepository, AuthorizationProvider by authorizationProvider {

  /**
   * The read queries send no request body; the room uuid alone selects which seat data comes back.
   */
  override suspend fun getSeatInfo(roomUuid: String): NEResult<SeatInfo> =
    withContext(Dispatchers.IO) {
      remote.getSeatInfo(appKey, authorization, roomUuid)
    }

  override suspend fun getSeatRequestList(roomUuid: String): NEResult<List<SeatRequestItem>> =
    withContext(Dispatchers.IO) {
      remote.getSeatRequestList(appKey, authorization, roomUuid)
    }

  override suspend fun getSeatInvitationList(roomUuid: String): NEResult<List<SeatInvitationItem>> =
    withContext(Dispatchers.IO) {
      remote.getSeatInvitationList(appKey, authorization, roomUuid)
    }

  override suspend fun createSeats(roomUuid: String, seatCount: Int): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // seatCount is wrapped as it is, with no check here, so a zero or negative count reaches the
      // remote side unchanged.
      val request = CreateSeatRequest(seatCount)
      remote.createSeats(appKey, authorization, roomUuid, request)
    }

  /**
   * Destruction takes only the room uuid, like the read queries, and sends no request object.
   */
  override suspend fun destroySeats(roomUuid: String): NEResult<Unit> =
    withContext(Dispatchers.IO) { remote.destroySeats(appKey, authorization, roomUuid) }

  // Seat state: -1 closes, 1 opens
  override suspend fun closeSeat(roomUuid: String, seatIndices: List<Int>): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // closeSeat and openSeat both call changeSeatsState and differ only in the state code. The
      // seatIndices list, even an empty one, is sent as given.
      val request = ChangeSeatStateRequest(seatIndices, -1)
      remote.changeSeatsState(appKey, authorization, roomUuid, request)
    }

  override suspend fun openSeat(roomUuid: String, seatIndices: List<Int>): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      val request = ChangeSeatStateRequest(seatIndices, 1)
      remote.changeSeatsState(appKey, authorization, roomUuid, request)
    }

  override suspend fun changeSeatIndex(roomUuid: String, seatIndex: Int): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // The index is sent as a plain parameter rather than in a request object, and no range check
      // is made before the call.
      remote.changeSeatIndex(appKey, authorization, roomUuid, seatIndex)
    }

  // User actions: 1 submit request, 2 cancel request, 3 reject invitation, 4 accept invitation, 5 leave
  override suspend fun submitSeatRequest(
    roomUuid: String,
    seatIndex: Int?,
    exclusive: Boolean,
  ): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // A null seatIndex is forwarded as null, and exclusive is passed through for the remote side
      // to interpret.
      val request =
        ExecuteUserSeatActionRequest(
          1,
          seatIndex,
          exclusive,
        )
      remote.executeUserAction(appKey, authorization, roomUuid, request)
    }

  override suspend fun cancelSeatRequest(roomUuid: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // Cancel, leave, accept and reject build the request from the action code alone, so every
      // other field takes the request class's default.
      val request = ExecuteUserSeatActionRequest(2)
      remote.executeUserAction(appKey, authorization, roomUuid, request)
    }

  override suspend fun leaveSeat(roomUuid: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      val request = ExecuteUserSeatActionRequest(5)
      remote.executeUserAction(appKey, authorization, roomUuid, request)
    }

  override suspend fun acceptSeatInvitation(roomUuid: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      val request = ExecuteUserSeatActionRequest(4)
      remote.executeUserAction(appKey, authorization, roomUuid, request)
    }

  override suspend fun rejectSeatInvitation(roomUuid: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      val request = ExecuteUserSeatActionRequest(3)
      remote.executeUserAction(appKey, authorization, roomUuid, request)
    }

  // Host actions: 1 approve request, 2 send invitation, 3 cancel invitation, 4 reject request, 5 kick
  override suspend fun approveSeatRequest(roomUuid: String, user: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // Naming the user argument skips the seat index, so it takes its default. Only kick and
      // sending an invitation pass a seat index among the host actions.
      val request =
        ExecuteHostSeatActionRequest(
          1,
          user = user,
        )
      remote.executeHostAction(appKey, authorization, roomUuid, request)
    }

  override suspend fun rejectSeatRequest(roomUuid: String, user: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      val request =
        ExecuteHostSeatActionRequest(
          4,
          user = user,
        )
      remote.executeHostAction(appKey, authorization, roomUuid, request)
    }

  override suspend fun kickSeat(roomUuid: String, seatIndex: Int?, user: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // seatIndex may be null; both are passed as they are, so which one picks the target is left
      // to the receiving side.
      val request =
        ExecuteHostSeatActionRequest(
          5,
          seatIndex,
          user,
        )
      remote.executeHostAction(appKey, authorization, roomUuid, request)
    }

  override suspend fun sendSeatInvitation(
    roomUuid: String,
    seatIndex: Int?,
    user: String,
  ): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // Like kick, the invitation carries both a possibly null seatIndex and the user, unchanged.
      val request =
        ExecuteHostSeatActionRequest(
          2,
          seatIndex,
          user,
        )
      remote.executeHostAction(appKey, authorization, roomUuid, request)
    }

  override suspend fun cancelSeatInvitation(roomUuid: String, user: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // Cancelling an invitation identifies it by user only, so no seat index is sent.
      val request =
        ExecuteHostSeatActionRequest(
          3,
          user = user,
        )
      remote.executeHostAction(appKey, authorization, roomUuid, request)
    }

  // Manager role: 1 appoints, -1 revokes
  override suspend fun addManager(roomUuid: String, user: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      // Both manager methods call appointManager, and the sign of the role code alone decides
      // between appointing and revoking. Swapping the codes would invert each operation.
      val request = AppointSeatManagerRequest(user, 1)
      remote.appointManager(appKey, authorization, roomUuid, request)
    }

  override suspend fun removeManager(roomUuid: String, user: String): NEResult<Unit> =
    withContext(Dispatchers.IO) {
      val request = AppointSeatManagerRequest(user, -1)
      remote.appointManager(appKey, authorization, roomUuid, request)
    }
}

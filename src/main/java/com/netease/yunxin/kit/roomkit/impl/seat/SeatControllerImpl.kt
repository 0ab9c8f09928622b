/*
 * Runs the seat features of one room. Each user command is logged and handed to SeatRepository
 * inside a launch(callback) block, whose result goes back through the caller's NECallback. When
 * the room's seat property says seats are initialised, the class also collects the room event flow
 * and turns seat events for this room into calls on the registered NESeatEventListeners. The
 * listener registry and the seat-list timestamp are the only mutable state; commands read neither,
 * and destroy only empties the registry.
 */
package com.netease.yunxin.kit.roomkit.impl.seat

import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.service.NESeatController
import com.netease.yunxin.kit.roomkit.api.service.NESeatEventListener
import com.netease.yunxin.kit.roomkit.api.service.NESeatInfo
import com.netease.yunxin.kit.roomkit.api.service.NESeatInvitationItem
import com.netease.yunxin.kit.roomkit.api.service.NESeatItem
import com.netease.yunxin.kit.roomkit.api.service.NESeatRequestItem
import com.netease.yunxin.kit.roomkit.impl.IDestroyable
import com.netease.yunxin.kit.roomkit.impl.ensureSupportedOrThrow
import com.netease.yunxin.kit.roomkit.impl.model.RoomEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomSeatProperty
import com.netease.yunxin.kit.roomkit.impl.model.SeatActionEvent
import com.netease.yunxin.kit.roomkit.impl.model.SeatItemChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.SeatManagerChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.map
import com.netease.yunxin.kit.roomkit.impl.repository.SeatRepository
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class SeatControllerImpl(
  private val roomUuid: String,
  roomSeatProperty: RoomSeatProperty?,
  chatroomId: String?,
  lifecycleScope: CoroutineScope,
  private val repository: SeatRepository,
  private val roomEventsFlow: Flow<RoomEvent>,
) : CoroutineRunner(), NESeatController, IDestroyable {
  /**
   * Timestamp of the newest seat-list event passed to listeners. It starts at 0, so the first
   * event with a positive timestamp goes through. After that, any event with an equal or older
   * timestamp is dropped: if events arrive stamped 100 and then 90, only 100 is delivered.
   */
  private var seatListChangeTimestamp = 0L
  /**
   * False when the property is null or its init flag is anything other than true.
   */
  private val supported = roomSeatProperty?.init == true
  /**
   * This and the two modes below fall back to 0 when no seat property was given; in this class
   * they are only written to the init log.
   */
  private val seatCount = roomSeatProperty?.seatCount ?: 0
  private val seatRequestApprovalMode = roomSeatProperty?.applyMode ?: 0
  private val seatInvitationConfirmMode = roomSeatProperty?.inviteMode ?: 0
  private val listeners = ListenerRegistry<NESeatEventListener>()

  init {
    RoomLog.api(
      TAG,
      "init: supported=$supported, count=$seatCount, requestApprovalMode=$seatRequestApprovalMode, invitationConfirmMode=$seatInvitationConfirmMode"
    )
    if (supported) {
      // The collector is launched only for supported rooms, so unsupported rooms never call
      // listeners. It runs in lifecycleScope, not in this runner, so it lasts as long as that
      // scope does. After destroy has cleared the registry, later events still arrive but reach no
      // listener.
      lifecycleScope.launch { roomEventsFlow.collect(::handleSeatEvents) }
    }
  }

  override fun isSupported(): Boolean = supported

  override fun beforeLaunchAction() {
    // Check run by the CoroutineRunner hook, delegating to ensureSupportedOrThrow.
    ensureSupportedOrThrow()
  }

  override fun destroy() {
    RoomLog.api(TAG, "destroy")
    listeners.clear()
  }

  /**
   * Each event kind is filtered by roomUuid, so events for other rooms are ignored. RoomEvent
   * types not listed here fall through with no effect.
   */
  private fun handleSeatEvents(event: RoomEvent) {
    when (event) {
      is SeatActionEvent -> if (event.data.seatUser.uuid == roomUuid) handleSeatActionEvent(event)
      is SeatManagerChangeEvent ->
        if (event.data.uuid == roomUuid) {
          // A manager event carries one user, but the listener API takes a list, so the user is
          // wrapped in a one-element list.
          val managers = listOf(event.data.userUuid)
          val isAdd = event.isAdd
          listeners.notifyListeners {
            if (isAdd) it.onSeatManagerAdded(managers) else it.onSeatManagerRemoved(managers)
          }
        }
      is SeatItemChangeEvent ->
        if (event.data.uuid == roomUuid && event.timestamp > seatListChangeTimestamp) {
          // The stored timestamp is updated before listeners are notified, so a listener that
          // triggers another event sees the new value.
          seatListChangeTimestamp = event.timestamp
          val seatItems =
            event.data.seatList.map {
              // Server seat entries are copied field by field into the public NESeatItem; a null
              // onSeatType becomes -1.
              NESeatItem(
                it.seatIndex,
                it.status,
                it.userUuid,
                it.userName,
                it.icon,
                it.onSeatType ?: -1,
                it.updated
              )
            }
          listeners.notifyListeners { it.onSeatListChanged(seatItems) }
        }
    }
  }

  // Seat action commands: 110 request approved, 112 invitation cancelled, 113 request rejected,
  // 114 kicked, 115 request submitted, 116 request cancelled, 117 invitation rejected,
  // 118 invitation accepted, 119 leave, 122 invitation received.
  private fun handleSeatActionEvent(event: SeatActionEvent) {
    val seatIndex = event.data.seatUser.seatIndex
    val user = event.data.seatUser.userUuid
    val operator = event.data.operatorUser.userUuid
    // A missing autoAgree flag counts as a manual (non-automatic) action.
    val isAuto = event.data.autoAgree ?: false
    RoomLog.api(
      TAG,
      "handle seat action event: ${eventCmd2EventName(event.cmd)}[index=$seatIndex, user=$user, operator=$operator, isAuto=$isAuto]"
    )
    // Any command not listed still gets logged, as UNKNOWN, but notifies no listener.
    when (event.cmd) {
      115 ->
        listeners.notifyListeners { it.onSeatRequestSubmitted(seatIndex, user) }
      116 ->
        listeners.notifyListeners { it.onSeatRequestCancelled(seatIndex, user) }
      110 ->
        listeners.notifyListeners { it.onSeatRequestApproved(seatIndex, user, operator, isAuto) }
      113 ->
        listeners.notifyListeners { it.onSeatRequestRejected(seatIndex, user, operator) }
      122 ->
        listeners.notifyListeners { it.onSeatInvitationReceived(seatIndex, user, operator) }
      112 ->
        listeners.notifyListeners { it.onSeatInvitationCancelled(seatIndex, user, operator) }
      // Accepted and rejected invitations pass the operator's uuid to the listener, not seatUser's
      // uuid as the other cases do.
      118 ->
        listeners.notifyListeners { it.onSeatInvitationAccepted(seatIndex, operator, isAuto) }
      117 ->
        listeners.notifyListeners { it.onSeatInvitationRejected(seatIndex, operator) }
      119 -> listeners.notifyListeners { it.onSeatLeave(seatIndex, user) }
      114 -> listeners.notifyListeners { it.onSeatKicked(seatIndex, user, operator) }
    }
  }

  /**
   * Used only for logging; its codes have to match the branches in handleSeatActionEvent, or the
   * log will name the wrong action.
   */
  private fun eventCmd2EventName(cmd: Int) =
    when (cmd) {
      115 -> "SEAT_REQUEST_SUBMITTED"
      116 -> "SEAT_REQUEST_CANCELLED"
      110 -> "SEAT_REQUEST_APPROVED"
      113 -> "SEAT_REQUEST_REJECTED"
      122 -> "SEAT_INVITATION_RECEIVED"
      112 -> "SEAT_INVITATION_CANCELLED"
      118 -> "SEAT_INVITATION_ACCEPTED"
      117 -> "SEAT_INVITATION_REJECTED"
      119 -> "SEAT_LEAVE"
      114 -> "SEAT_KICKED"
      else -> "UNKNOWN"
    }

  override fun submitSeatRequest(callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "submitSeatRequest")
    // No index and no exclusivity are passed, so the repository picks the seat. The other two
    // overloads differ only in the seatIndex and exclusive values they forward.
    launch(callback) { repository.submitSeatRequest(roomUuid, null, false) }
  }

  override fun submitSeatRequest(seatIndex: Int, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "submitSeatRequest: seatIndex=$seatIndex")
    launch(callback) { repository.submitSeatRequest(roomUuid, seatIndex, false) }
  }

  override fun submitSeatRequest(seatIndex: Int, exclusive: Boolean, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "submitSeatRequest: seatIndex=$seatIndex, exclusive=$exclusive")
    launch(callback) { repository.submitSeatRequest(roomUuid, seatIndex, exclusive) }
  }

  override fun cancelSeatRequest(callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "cancelSeatRequest")
    // Every command below follows the same pattern: log the call, then run one repository call for
    // this room inside launch(callback).
    launch(callback) { repository.cancelSeatRequest(roomUuid) }
  }

  override fun leaveSeat(callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "leaveSeat")
    launch(callback) { repository.leaveSeat(roomUuid) }
  }

  override fun approveSeatRequest(user: String, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "approveSeatRequest: user=$user")
    launch(callback) { repository.approveSeatRequest(roomUuid, user) }
  }

  override fun rejectSeatRequest(user: String, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "rejectSeatRequest: user=$user")
    launch(callback) { repository.rejectSeatRequest(roomUuid, user) }
  }

  override fun kickSeat(user: String, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "kickSeat: user=$user")
    // The kick is addressed by user only, with a null seat index.
    launch(callback) { repository.kickSeat(roomUuid, null, user) }
  }

  override fun sendSeatInvitation(user: String, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "sendSeatInvitation: user=$user")
    // A null seat index leaves the choice of seat to the repository; the overload below fixes it.
    launch(callback) { repository.sendSeatInvitation(roomUuid, null, user) }
  }

  override fun sendSeatInvitation(seatIndex: Int, user: String, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "sendSeatInvitation: seatIndex=$seatIndex, user=$user")
    launch(callback) { repository.sendSeatInvitation(roomUuid, seatIndex, user) }
  }

  override fun cancelSeatInvitation(user: String, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "cancelSeatInvitation: user=$user")
    launch(callback) { repository.cancelSeatInvitation(roomUuid, user) }
  }

  override fun acceptSeatInvitation(callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "acceptSeatInvitation")
    launch(callback) { repository.acceptSeatInvitation(roomUuid) }
  }

  override fun rejectSeatInvitation(callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "rejectSeatInvitation")
    launch(callback) { repository.rejectSeatInvitation(roomUuid) }
  }

  override fun closeSeats(seatIndices: List<Int>, callback: NECallback<in Unit>) {
    // The log text says closeSeat, the same name as the repository method, not the API name
    // closeSeats.
    RoomLog.api(TAG, "closeSeat: seatIndices=$seatIndices")
    launch(callback) { repository.closeSeat(roomUuid, seatIndices) }
  }

  override fun openSeats(seatIndices: List<Int>, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "openSeat: seatIndices=$seatIndices")
    launch(callback) { repository.openSeat(roomUuid, seatIndices) }
  }

  override fun changeSeatIndex(seatIndex: Int, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "changeSeatIndex: seatIndex=$seatIndex")
    launch(callback) { repository.changeSeatIndex(roomUuid, seatIndex) }
  }

  override fun addManager(user: String, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "addManager: user=$user")
    launch(callback) { repository.addManager(roomUuid, user) }
  }

  override fun removeManager(user: String, callback: NECallback<in Unit>) {
    RoomLog.api(TAG, "removeManager: user=$user")
    launch(callback) { repository.removeManager(roomUuid, user) }
  }

  override fun getSeatInfo(callback: NECallback<in NESeatInfo>) {
    RoomLog.api(TAG, "getSeatInfo")
    // The repository result goes through the model package's map extension, which turns the
    // payload into the public NESeatInfo type.
    launch(callback) { repository.getSeatInfo(roomUuid).map { it.toNESeatInfo() } }
  }

  override fun getSeatRequestList(callback: NECallback<in List<NESeatRequestItem>>) {
    RoomLog.api(TAG, "getSeatRequestList")
    launch(callback) {
      // The outer map works on the repository result, and the inner map converts each request
      // entry. An empty list stays empty.
      repository.getSeatRequestList(roomUuid).map { list -> list.map { it.toNESeatRequestItem() } }
    }
  }

  override fun getSeatInvitationList(callback: NECallback<in List<NESeatInvitationItem>>) {
    RoomLog.api(TAG, "getSeatInvitationList")
    launch(callback) {
      repository.getSeatInvitationList(roomUuid).map { list -> list.map { it.toNESeatInvitationItem() } }
    }
  }

  override fun addSeatListener(listener: NESeatEventListener) {
    // Listeners added here receive events only while the controller is supported and not yet
    // destroyed.
    listeners.addListener(listener)
  }

  override fun removeSeatListener(listener: NESeatEventListener) {
    listeners.removeListener(listener)
  }

  companion object {
    private const val TAG = "SeatController"
  }
}

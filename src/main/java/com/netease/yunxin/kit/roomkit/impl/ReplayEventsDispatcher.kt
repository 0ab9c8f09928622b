/*
 * Gathers a batch of replayed room events as pending edits and applies them together in commit.
 * Members are keyed by userUuid and rtcUid, so a member who comes back with a new rtcUid counts as
 * a different entry. Commit runs member state editors first, then the add delegate, then the
 * remove delegate, and finally the room data editor.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomData
import com.netease.yunxin.kit.roomkit.impl.model.RoomDataEditor
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberStatesEditor

internal class ReplayEventsDispatcher(
  private val roomData: RoomData,
  private val addMembersDelegate: (List<RoomMemberImpl>) -> Unit,
  private val removeMembersDelegate: (List<RoomMemberImpl>) -> Unit
) : EventsDispatcher() {

  private val roomDataEditor = roomData.editor()

  private val memberStatesEditors = linkedMapOf<Pair<String, String?>, RoomMemberStatesEditor>()

  private val waitingToJoinMembers = linkedMapOf<Pair<String, String?>, RoomMemberImpl>()
  private val waitingToLeaveMembers = linkedSetOf<Pair<String, String?>>()
  /**
   * Editors are cached per key. Otherwise only a member now in roomData with the same rtcUid gets
   * one, so events for an older session of that user return null and are dropped.
   */
  override fun getMemberStatesEditor(userUuid: String, rtcUid: String?): RoomMemberStatesEditor? {
    val key = Pair(userUuid, rtcUid)
    if (memberStatesEditors.containsKey(key)) {
      return memberStatesEditors[key]
    } else {
      val member = roomData.getMember(userUuid)
      if (member != null && member.rtcUid == rtcUid) {
        val editor = member.editor()
        memberStatesEditors[key] = editor
        return editor
      } else {
        // member is already leaving room
      }
    }
    return null
  }

  override fun getRoomStatesEditor(): RoomDataEditor {
    return roomDataEditor
  }

  /**
   * New members get their editor at once so later state events in the same batch land on the
   * joining object; a pending leave for the same key is cancelled.
   */
  override fun addMembers(members: List<RoomMemberImpl>) {
    members.forEach {
      val key = Pair(it.userUuid, it.rtcUid)
      waitingToJoinMembers[key] = it
      memberStatesEditors[key] = it.editor()
      waitingToLeaveMembers.remove(key)
    }
  }

  /**
   * The reverse of addMembers: a later leave cancels a pending join and drops its editor, so none
   * of its states are committed.
   */
  override fun removeMembers(members: List<Pair<String, String>>) {
    members.forEach {
      waitingToLeaveMembers.add(it)
      waitingToJoinMembers.remove(it)
      memberStatesEditors.remove(it)
    }
  }

  override fun commit() {
    memberStatesEditors.forEach { entry -> entry.value.commit() }
    addMembersDelegate(waitingToJoinMembers.values.toList())
    // Leaving members are looked up in roomData at commit time; a member who is absent or whose
    // rtcUid no longer matches is skipped.
    removeMembersDelegate(
        waitingToLeaveMembers
            .map { roomData.getMember(it.first)?.takeIf { member -> member.rtcUid == it.second } }
            .filterNotNull()
    )
    roomDataEditor.commit()
  }
}

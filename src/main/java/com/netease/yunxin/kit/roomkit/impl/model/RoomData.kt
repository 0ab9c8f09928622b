/*
 * Holds the mutable state of one room: its name, live, lock and whiteboard-sharing state, its
 * properties and its member lookup tables. Observable fields publish typed change events through
 * the inherited PropertyChangeRegistry when they are assigned. Lock state is derived from the
 * property map and is recomputed whenever the properties change. Edits are made through
 * RoomDataEditor.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.common.utils.removeWhen
import com.netease.yunxin.kit.roomkit.impl.utils.ObservableState
import com.netease.yunxin.kit.roomkit.impl.utils.PropertyChangeRegistry
import kotlin.properties.Delegates

internal class RoomData(
  val roomUuid: String,
  roomName: String,
  val password: String?,
  val rtcCid: String?,
  val remainingSeconds: Double?,
  val eventBuffMillis: Long,
  roomProperties: RoomProperties
) : PropertyChangeRegistry<RoomInfoChangeEvent>(), RoomStatesHolder {

  val recordId: String? = roomProperties.record?.recordId

  override var liveState by
    ObservableState(roomProperties.live) { old, new ->
      notifyPropertyChanged(RoomLiveStateChange(this, old, new))
    }

  var roomName by
    ObservableState(roomName) { old, new ->
      notifyPropertyChanged(RoomNameChange(this, old, new))
    }

  var sip: SipCidProperty? = roomProperties.sip

  val roomProfile = roomProperties.roomProfile

  /**
   * Must be assigned before it is first read, because the notNull delegate throws
   * IllegalStateException otherwise.
   */
  var localMember: LocalRoomMemberImpl by Delegates.notNull()

  /**
   * Two indexes over the same members, one by user uuid and one by RTC id stored as a string, so
   * getMember(42L) looks up the key "42".
   */
  val uid2members = HashMap<String, RoomMemberImpl>()
  val rtcId2members = HashMap<String, RoomMemberImpl>()

  val pendingJoinedRtcIds = hashSetOf<String>()

  private var whiteboardSharingMember by
    ObservableState<RoomMemberImpl?>(null) { old, new ->
      notifyPropertyChanged(RoomWhiteboardStateChange(this, old, new))
    }

  override val propertyHolder =
    PropertyHolder(roomProperties.extraProperties) { old, new, detail ->
      updateStates()
      // Lock state is recomputed from the full map first, and only then are internal-use keys
      // dropped from the change detail, so listeners never see those keys and no event fires if
      // only such keys changed.
      val internalKeysPredicate: (Map.Entry<String, *>) -> Boolean = {
        PropertyKeys.internalUseKeys.contains(it.key)
      }
      detail.added.removeWhen(internalKeysPredicate)
      detail.removed.removeWhen(internalKeysPredicate)
      detail.updated.removeWhen(internalKeysPredicate)

      if (detail.hasChange) {
        notifyPropertyChanged(RoomPropertyChange(this, old, new, detail))
      }
    }

  /**
   * Declared after propertyHolder because its initial value reads that holder; if it were placed
   * earlier, computeLockState would run while propertyHolder is still null.
   */
  var isLocked by
    ObservableState(computeLockState()) { old, new ->
      notifyPropertyChanged(RoomLockStateChange(this, old, new))
    }

  // uuid of whiteboard which is sharing
  var whiteboardSharingUuid: String? = null
  private var _whiteboardStateOperator: String? = null

  // reading returns the pending operator once and clears it
  var whiteboardStateOperator: String?
    get() {
      val op = _whiteboardStateOperator
      _whiteboardStateOperator = null
      return op
    }
    set(value) {
      _whiteboardStateOperator = value
    }

  init {
    updateStates()
  }

  fun getMember(uuid: String) = uid2members[uuid]

  fun getMember(rtcId: Long): RoomMemberImpl? = rtcId2members[rtcId.toString()]

  fun hasMember(uuid: String) = uid2members.containsKey(uuid)

  fun hasMember(rtcId: Long): Boolean = rtcId2members.containsKey(rtcId.toString())

  override fun updateWhiteboardSharingInfo(uuid: String?, operator: String?) {
    whiteboardSharingUuid = uuid
    whiteboardStateOperator = operator
  }

  override fun updateWhiteboardSharingMember() {
    // Null when no board is shared or the sharing uuid has no entry in uid2members.
    whiteboardSharingMember = whiteboardSharingUuid?.let { uid2members[it] }
  }

  private fun computeLockState(): Boolean =
    propertyHolder.getValue()["lock"]?.let {
      // Only the exact string "1" means locked; a missing key or any other value yields false.
      it.value == "1"
    } ?: false

  private fun updateStates() {
    isLocked = computeLockState()
  }

  fun editor() = RoomDataEditor(this)
}

/*
 * Models one room participant as a set of observable states. Each change to name, role, audio,
 * video, chatroom presence, screen or whiteboard sharing, or custom properties becomes a typed
 * event sent to listeners through the inherited PropertyChangeRegistry. Audio, video, screen and
 * whiteboard events also carry the operator taken from each state's own record, keyed by the new
 * value. RTC presence is derived: the server-side and client-side flags each recompute a combined
 * flag, and only that flag sends the in/out event.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NEClientType
import com.netease.yunxin.kit.roomkit.impl.utils.ObservableState
import com.netease.yunxin.kit.roomkit.impl.utils.PropertyChangeRegistry
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

internal open class RoomMemberImpl(
  val userUuid: String,
  val rtcUid: String?,
  userName: String,
  avatar: String? = null,
  role: RoomRole,
  isAudioOn: Boolean = false,
  isVideoOn: Boolean = false,
  isInRtcChannelOnServerSide: Boolean = false,
  isInChatroom: Boolean = false,
  isSharingScreen: Boolean = false,
  isSharingWhiteboard: Boolean = false,
  properties: Map<String, NERoomPropertyValue>? = null,
  clientType: NEClientType = NEClientType.UNKNOWN
) : PropertyChangeRegistry<MemberPropertyChangeEvent>(), RoomMemberStatesHolder {

  companion object {
    private const val TAG = "RoomMember"
  }

  override val uuid = userUuid

  override var name: String by ObservableState(userName) { oldValue, newValue ->
    notifyPropertyChanged(UserNameChange(this, oldValue, newValue))
  }

  /**
   * A plain var with no delegate, so changing the avatar sends no event.
   */
  override var avatar: String? = avatar

  override val clientType = clientType

  override var role: RoomRole by ObservableState(role) { oldValue, newValue ->
    notifyPropertyChanged(
      RoleChange(this, oldValue, newValue)
    )
  }

  /**
   * The lambda reads audioStateOperatorRecord, which is initialized only further down, so this
   * callback must not run while the object is being constructed.
   */
  override var isAudioOn: Boolean by ObservableState(isAudioOn) { oldValue, newValue ->
    notifyPropertyChanged(
      AudioStateChange(
        this,
        oldValue,
        newValue,
        audioStateOperatorRecord.get(newValue)
      )
    )
  }
  override val audioStateOperatorRecord = OperatorRecord()

  override var isVideoOn: Boolean by ObservableState(isVideoOn) { oldValue, newValue ->
    notifyPropertyChanged(
      VideoStateChange(
        this,
        oldValue,
        newValue,
        videoStateOperatorRecord.get(newValue)
      )
    )
  }
  override val videoStateOperatorRecord = OperatorRecord()

  // 会议中人员是否在RTC频道中，由服务器上的数据决定
  override var isInRtcChannelOnServerSide: Boolean by ObservableState(
    isInRtcChannelOnServerSide
  ) { oldValue, newValue ->
    RoomLog.i(
      toShortString(),
      "member rtc channel state changed on server side: $oldValue -> $newValue"
    )
    // The combined flag is recomputed on every server-side change, so it tracks whichever source
    // changed last.
    updateIsInRtcChannelState()
  }

  // 会议中人员是否在RTC频道中，由客户端的数据决定
  override var isInRtcChannelOnClientSide by ObservableState(false) { oldValue, newValue ->
    RoomLog.i(
      toShortString(),
      "member rtc channel state changed on client side: $oldValue -> $newValue"
    )
    updateIsInRtcChannelState()
  }

  /**
   * 会议中人员是否在RTC频道中，由客户端和服务器端数据综合决定。
   * 我们规定当且仅当会议中人员在客户端和服务器端同时处于在会议RTC频道中状态时，人员“isInRtcChannel”才为true。
   */
  override var isInRtcChannel by ObservableState(false) { oldValue, newValue ->
    notifyPropertyChanged(
      RtcInOutStateChange(this, oldValue, newValue)
    )
  }

  /**
   * Runs only after the isInRtcChannel delegate exists, because assigning it any earlier would
   * touch an uninitialized delegate. The client-side flag starts false, so the combined flag
   * starts false even when the server reports true.
   */
  init {
    updateIsInRtcChannelState()
  }

  override var isInChatroom: Boolean by ObservableState(isInChatroom) { oldValue, newValue ->
    notifyPropertyChanged(
      ChatroomInOutStateChange(this, oldValue, newValue)
    )
  }

  override var isSharingScreen: Boolean by ObservableState(isSharingScreen) { oldValue, newValue ->
    notifyPropertyChanged(
      ScreenShareStateChange(
        this,
        oldValue,
        newValue,
        screenShareStateOperatorRecord.get(newValue)
      )
    )
  }
  override val screenShareStateOperatorRecord = OperatorRecord()

  override var isSharingWhiteboard: Boolean by ObservableState(isSharingWhiteboard) { oldValue, newValue ->
    notifyPropertyChanged(
      WhiteboardShareStateChange(
        this,
        oldValue,
        newValue,
        whiteboardShareStateOperatorRecord.get(newValue)
      )
    )
  }
  override val whiteboardShareStateOperatorRecord = OperatorRecord()

  /**
   * Built from the initial map, which may be null. Its callback passes a detail value through into
   * MemberPropertyChange.
   */
  override val propertyHolder: PropertyHolder = PropertyHolder(properties) { oldValue, newValue, detail ->
    notifyPropertyChanged(
      MemberPropertyChange(this, oldValue, newValue, detail)
    )
  }

  private fun updateIsInRtcChannelState() {
    // This is true only when both sides agree. For example, server true and client true gives
    // true, and then the client switching to false sets false and sends RtcInOutStateChange.
    isInRtcChannel = isInRtcChannelOnServerSide && isInRtcChannelOnClientSide
  }

  override val properties: Map<String, String>
    get() {
      val value = propertyHolder.getValue()
      // Gives a flattened view with the same keys, where a null value becomes an empty string.
      return value.mapValues { it.value.value.orEmpty() }
    }

  /**
   * Create a State Editor
   *
   * @return RoomMemberStatesEditor
   */
  fun editor(): RoomMemberStatesEditor {
    return RoomMemberStatesEditor(this)
  }

  fun toShortString() = "RoomMember($uuid, $name)"
}

internal fun Map.Entry<String, NERoomPropertyValue>.toPropertyHolder(): NERoomPropertyHolder {
  // Copies the entry's key together with the value's value and time.
  return NERoomPropertyHolder(key, value.value, value.time)
}

/*
 * Receives member property change events, logs each one, and dispatches by event subtype to room
 * listener callbacks. Every branch wraps its work in a block passed to
 * roomContext.notifyListenersDelay, whose receiver provides the onMember… callbacks. Before
 * notifying, some branches resync local RTC state, update the screen share owner stored on
 * roomContext, or look up the operator member in roomData.uid2members. Subtypes with no branch are
 * only logged.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.AudioStateChange
import com.netease.yunxin.kit.roomkit.impl.model.ChatroomInOutStateChange
import com.netease.yunxin.kit.roomkit.impl.model.MemberPropertyChange
import com.netease.yunxin.kit.roomkit.impl.model.MemberPropertyChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoleChange
import com.netease.yunxin.kit.roomkit.impl.model.RtcInOutStateChange
import com.netease.yunxin.kit.roomkit.impl.model.ScreenShareStateChange
import com.netease.yunxin.kit.roomkit.impl.model.UserNameChange
import com.netease.yunxin.kit.roomkit.impl.model.VideoStateChange
import com.netease.yunxin.kit.roomkit.impl.model.WhiteboardShareStateChange
import com.netease.yunxin.kit.roomkit.impl.utils.PropertyChangeListener
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

/**
 * RoomMember属性变化监听
 */
class RoomMemberPropertyChangeListener(private val roomContext: RoomContextImpl) : PropertyChangeListener<MemberPropertyChangeEvent> {

  override fun onPropertyChanged(evt: MemberPropertyChangeEvent) {
    RoomLog.i("RoomContext", "member property change: $evt")

    // Subtypes are matched in order. Anything unmatched falls to the empty else branch, so a new
    // event type produces only the log line.
    when (evt) {
      is UserNameChange -> {
        roomContext.notifyListenersDelay {
          onMemberNameChanged(evt.source, evt.newValue)
        }
      }
      is RoleChange -> {
        // Local permissions are refreshed inside the same block, before the role callback is
        // invoked with the old and new roles.
        roomContext.notifyListenersDelay {
          // 更新本端成员权限项
          roomContext.handleLocalMemberPermissions(evt.source)
          onMemberRoleChanged(evt.source, evt.oldValue, evt.newValue)
        }
      }
      is AudioStateChange -> {
        roomContext.notifyListenersDelay {
          // Resync happens only when the local member's audio was changed by another user. A
          // change the local user made to their own audio is skipped.
          if (evt.source.userUuid == roomContext.localUserUuid
              && evt.operator != roomContext.localUserUuid) {
            // 同步本端麦克风状态
            roomContext.rtcController.syncLocalAudioMuteState()
          }
          // If evt.operator has no entry in uid2members, the callback receives a null operator.
          val operator = roomContext.roomData.uid2members[evt.operator]
          onMemberAudioMuteChanged(evt.source, evt.isMute, operator)
        }
      }
      is ChatroomInOutStateChange -> {
        roomContext.notifyListenersDelay {
          if (evt.isJoined) {
            // The single member is wrapped in a list to fit the list-taking callback. The same
            // applies to the leave and RTC channel branches.
            onMemberJoinChatroom(listOf(evt.source))
          } else {
            onMemberLeaveChatroom(listOf(evt.source))
          }
        }
      }
      is RtcInOutStateChange -> {
        roomContext.notifyListenersDelay {
          if (evt.isJoined) {
            onMemberJoinRtcChannel(listOf(evt.source))
          } else {
            onMemberLeaveRtcChannel(listOf(evt.source))
          }
        }
      }
      is ScreenShareStateChange -> {
        roomContext.notifyListenersDelay {
          // Unlike the audio and video branches, this resync runs whoever the operator is. It
          // compares against localMember.uuid rather than localUserUuid.
          if (evt.source.userUuid == roomContext.localMember.uuid) {
            // 同步本端屏幕共享状态
            roomContext.rtcController.syncLocalScreenShareState()
          }
          // Starting a share takes the owner slot outright. Stopping clears the slot only if this
          // member is still the recorded owner. For example, if A shares and then B shares, B is
          // the owner; when A then stops, the owner stays B.
          if (evt.isSharing) {
            roomContext.screenShareUserUuid = evt.source.userUuid
          } else if (roomContext.screenShareUserUuid == evt.source.userUuid) {
            roomContext.screenShareUserUuid = null
          }
          val operator = roomContext.roomData.uid2members[evt.operator]
          onMemberScreenShareStateChanged(evt.source, evt.isSharing, operator)
        }
      }
      is WhiteboardShareStateChange -> {
        roomContext.notifyListenersDelay {
          // This branch does no local RTC sync; it only looks up the operator and invokes the
          // callback.
          val operator = roomContext.roomData.uid2members[evt.operator]
          onMemberWhiteboardStateChanged(evt.source, evt.isSharing, operator)
        }
      }
      is VideoStateChange -> {
        roomContext.notifyListenersDelay {
          // Same rule as audio: resync only for the local member, and only when another user made
          // the change.
          if (evt.source.userUuid == roomContext.localUserUuid
              && evt.operator != roomContext.localUserUuid) {
            // 同步本端视频状态
            roomContext.rtcController.syncLocalVideoMuteState()
          }
          val operator = roomContext.roomData.uid2members[evt.operator]
          onMemberVideoMuteChanged(evt.source, evt.isMute, operator)
        }
      }
      is MemberPropertyChange -> {
        roomContext.notifyListenersDelay {
          // Added and updated entries are merged into one name-to-value map. If a name appears in
          // both, the value from updated is kept, since associate keeps the last pair for each
          // key.
          if (evt.detail.added.isNotEmpty() || evt.detail.updated.isNotEmpty()) {
            onMemberPropertiesChanged(evt.source,
                (evt.detail.added + evt.detail.updated).associate {
                  it.value.name to it.value.value
                })
          }
          // Removals go to a separate callback, so one event can fire both callbacks. An event
          // with added, updated and removed all empty fires neither.
          if (evt.detail.removed.isNotEmpty()) {
            onMemberPropertiesDeleted(evt.source,
                evt.detail.removed.associate {
                  it.value.name to it.value.value
                })
          }
        }
      }
      else -> {

      }
    }
  }
}

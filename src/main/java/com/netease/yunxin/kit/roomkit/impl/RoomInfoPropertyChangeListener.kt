/*
 * Reacts to room info changes on the room context. A name change is ignored, and a whiteboard
 * change recomputes the sharing state of the members involved. Live, property and lock changes are
 * wrapped in notifiers and queued on the context with notifyListenersDelay. The live-state
 * notifier compares old and new values itself before reporting; the lock notifier reports on every
 * event.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomInfoChangeEvent
import com.netease.yunxin.kit.roomkit.impl.model.RoomLiveStateChange
import com.netease.yunxin.kit.roomkit.impl.model.RoomLockStateChange
import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl
import com.netease.yunxin.kit.roomkit.impl.model.RoomNameChange
import com.netease.yunxin.kit.roomkit.impl.model.RoomPropertyChange
import com.netease.yunxin.kit.roomkit.impl.model.RoomWhiteboardStateChange
import com.netease.yunxin.kit.roomkit.impl.utils.PropertyChangeListener
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

private class RoomInfoPropertyChangeListener(private val roomContext: RoomContextImpl) :
    PropertyChangeListener<RoomInfoChangeEvent> {
    override fun onPropertyChanged(evt: RoomInfoChangeEvent) {
        RoomLog.i("RoomContext", "room info property change: $evt")
        when (evt) {
            is RoomNameChange -> return
            is RoomWhiteboardStateChange -> {
                // The operator is read once and recorded on both the previous and the new sharer.
                val operator = roomContext.roomData.whiteboardStateOperator
                // Both sides are refreshed, so the member who stopped sharing is cleared as well;
                // a null side, such as no previous sharer, is skipped.
                evt.oldValue?.let {
                    updateMemberWhiteboardState(roomContext, it, operator)
                }
                evt.newValue?.let {
                    updateMemberWhiteboardState(roomContext, it, operator)
                }
            }
            is RoomLiveStateChange -> {
                roomContext.notifyListenersDelay(RoomLiveStateNotifier(evt))
            }
            is RoomPropertyChange -> {
                roomContext.notifyListenersDelay(RoomPropertyChangeNotifier(evt))
            }
            is RoomLockStateChange -> {
                roomContext.notifyListenersDelay(RoomLockStateNotifier(evt))
            }
        }
    }

    private fun updateMemberWhiteboardState(
        roomContext: RoomContextImpl,
        member: RoomMemberImpl,
        operator: String
    ) {
        // The flag is recomputed from the context rather than taken from the event, so old and new
        // members both end up with the context's current answer.
        val newValue = roomContext.isMemberWhiteboardSharing(member.uuid)
        member.whiteboardShareStateOperatorRecord.set(newValue, operator)
        member.sharingWhiteboard = newValue
    }
}

/*
 * Reports a member's whiteboard sharing state going from oldValue to newValue, with an optional
 * operator.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class WhiteboardShareStateChange(
    override val source: RoomMemberImpl,
    override val oldValue: Boolean,
    override val newValue: Boolean,
    val operator: String?,
) : MemberPropertyChangeEvent() {
    /**
     * Copied from newValue once, when the event is built.
     */
    val isSharing: Boolean = newValue
}

/*
 * Reports a member's video state going from oldValue to newValue, with an optional operator.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class VideoStateChange(
    override val source: RoomMemberImpl,
    override val oldValue: Boolean,
    override val newValue: Boolean,
    val operator: String?,
) : MemberPropertyChangeEvent() {
    /**
     * Set once at construction as the inverse of newValue, so video off means muted.
     */
    val isMute: Boolean = !newValue
}

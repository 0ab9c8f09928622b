/*
 * Audio change event for a member, holding the old and new state and an optional operator.
 */
package com.netease.yunxin.kit.roomkit.impl.model

class AudioStateChange(
    override val source: RoomMemberImpl,
    override val oldValue: Boolean,
    override val newValue: Boolean,
    val operator: String?
) : MemberPropertyChangeEvent(null) {

    /**
     * Muted exactly when the new state is false.
     */
    private val isMute: Boolean = !newValue

    fun isMute() = isMute
}

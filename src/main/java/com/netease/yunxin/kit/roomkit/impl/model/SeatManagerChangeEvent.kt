/*
 * Wraps a seat-manager change in the RoomEvent shape, adding a check on its valid flag.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class SeatManagerChangeEvent(
    override val appKey: String?,
    override val roomUuid: String?,
    override val cmd: Int,
    val data: SeatManagerChangeDetail
) : RoomEvent {
    /**
     * Only a valid value of exactly 1 counts as an addition; 0 or any other number reads as not
     * added.
     */
    fun isAdd(): Boolean = data.valid == 1
}

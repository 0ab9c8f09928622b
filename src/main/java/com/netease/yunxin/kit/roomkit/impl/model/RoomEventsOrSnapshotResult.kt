/*
 * Wraps a server reply that may hold a snapshot with its sequence or a list of events to replay;
 * check hasSnapshot or hasReplayEvents before reading.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.google.gson.annotations.SerializedName

/**
 * room event replay or snapshot result
 */
data class RoomEventsOrSnapshotResult(
    private val sequence: Int?,
    @SerializedName("snapshot")
    private val _snapshot: Snapshot?,
    @SerializedName("list")
    private val _events: List<RoomEvent>?
) {
    val hasSnapshot: Boolean
        get() = _snapshot != null && sequence != null

    /**
     * Throws if read while hasSnapshot is false.
     */
    val snapshot: RoomSnapshotResult
        get() = RoomSnapshotResult(sequence!!, _snapshot!!)

    val hasReplayEvents: Boolean
        get() = !_events.isNullOrEmpty()

    val replayEvents: List<RoomEvent>
        get() = _events!!
}

/*
 * A shutdown hook that ends the room with SYNC_DATA_ERROR whenever it is invoked.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomEndReason

private class RtcSyncErrorShutdown(private val roomContext: RoomContextImpl) : () -> Unit {
    override fun invoke() = roomContext.shutdown(NERoomEndReason.SYNC_DATA_ERROR)
}

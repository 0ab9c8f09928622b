/*
 * A shutdown hook that ends the room with END_OF_RTC; the integer code it receives is ignored.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.NERoomEndReason

private class RtcEndShutdown(private val roomContext: RoomContextImpl) : (Int) -> Unit {
    override fun invoke(code: Int) = roomContext.shutdown(NERoomEndReason.END_OF_RTC)
}

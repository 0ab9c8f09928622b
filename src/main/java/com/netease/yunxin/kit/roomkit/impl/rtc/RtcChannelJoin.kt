/*
 * Runs the join request through the controller's Retrofit RTC service for the controller's current
 * room uuid, as a suspending call.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.impl.model.NEResult

internal class RtcChannelJoin(private val controller: RtcControllerImpl) {
    /**
     * 向应用服务器请求 RTC Token
     */
    suspend operator fun invoke(): NEResult<String?> =
        controller.retrofitRtcService.joinRtcChannel(controller.roomUuid)
}

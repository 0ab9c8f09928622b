/*
 * Suspending request that asks the room service to delete the current user's audio stream in the
 * controller's room, tagged with the given sequence. It logs a short form of the result and
 * returns it unchanged.
 */
package com.netease.yunxin.kit.roomkit.impl.rtc

import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

internal class MuteMyAudioRequest(
  private val rtcController: RtcControllerImpl,
  private val sequence: Int
) {
  suspend operator fun invoke(): NEResult<Unit> {
    val result = rtcController.retrofitRoomService.deleteMemberStream(
      rtcController.roomUuid,
      rtcController.userUuid,
      "audio",
      sequence
    )
    RoomLog.i("RtcControllerImpl", "muteMyAudio: ${result.toShortString()}")
    return result
  }
}

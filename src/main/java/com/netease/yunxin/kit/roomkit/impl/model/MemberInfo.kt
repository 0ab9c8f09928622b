package com.netease.yunxin.kit.roomkit.impl.model

/**
 * Infos about the member.
 *
 * @property userUuid the user id of the member in the app
 * @property rtcUid the rtc channel uid of the member
 * @property userName user's name
 * @property role member's role type
 */
internal data class MemberInfo(
  val userUuid: String,
  val rtcUid: String?,
  val userName: String,
  val role: String
) {
  /**
   * Key pairs userUuid with rtcUid, so one user with different rtcUid values gives distinct keys.
   */
  val memberKey: Pair<String, String?>
    get() = userUuid to rtcUid

  /**
   * Leaves out rtcUid, so two members differing only there print the same.
   */
  override fun toString(): String {
    return "Member($userName, $userUuid, $role)"
  }
}

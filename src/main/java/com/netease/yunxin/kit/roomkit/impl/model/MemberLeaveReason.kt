/*
 * Gives a member's leave type together with a device id.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class MemberLeaveReason(val type: String, val deviceId: String)

/*
 * Holds the set of roles that a room template defines.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class NERoomTemplate(
    val roles: Set<RoomRole>
)

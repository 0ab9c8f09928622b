/*
 * Room property permissions holding a single whiteboard permission entry.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class PermissionsRoomProperties(val whiteboard: PermissionsWhiteboard)

/*
 * Value wrapper around the permission-related room properties, with data-class equality.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class RoomPermissions(
	val properties: PermissionsRoomProperties,
)

/*
 * Event carrying a room's name before and after a change, plus its source `RoomData`.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class RoomNameChange(
	override val source: RoomData,
	override val oldValue: String,
	override val newValue: String,
) : RoomInfoChangeEvent()

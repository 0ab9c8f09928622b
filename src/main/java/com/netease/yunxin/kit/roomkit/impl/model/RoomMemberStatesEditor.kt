/*
 * Makes a detached, editable copy of a member's state from an origin holder, and `commit()` writes
 * chosen fields back to it. Plain values are copied when the editor is built. The four operator
 * records and the property holder are rebuilt as new objects filled from the origin's, so edits to
 * them leave the origin untouched until `commit()`. `commit()` does not write back edits to the
 * client-side RTC flag, the combined RTC flag or `properties`; those stay only on the editor.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NEClientType

internal class RoomMemberStatesEditor(private val origin: RoomMemberStatesHolder) :
	RoomMemberStatesHolder {

	override val uuid: String = origin.uuid
	override var name: String = origin.name
	override var avatar: String? = origin.avatar
	override var role: RoomRole = origin.role

	override var isAudioOn: Boolean = origin.isAudioOn
	override var isVideoOn: Boolean = origin.isVideoOn

	override var isInRtcChannelOnClientSide: Boolean = origin.isInRtcChannelOnClientSide
	override var isInRtcChannelOnServerSide: Boolean = origin.isInRtcChannelOnServerSide
	override var isInRtcChannel: Boolean = origin.isInRtcChannel

	override var isInChatroom: Boolean = origin.isInChatroom

	override var isSharingScreen: Boolean = origin.isSharingScreen
	override var isSharingWhiteboard: Boolean = origin.isSharingWhiteboard

	/**
	 * Holds the origin's map reference from construction, and `commit()` never writes it back, so
	 * property changes reach the origin only through `propertyHolder`.
	 */
	override var properties: Map<String, String> = origin.properties
	/**
	 * Each value is rebuilt as a new `NERoomPropertyValue` in a new map, so the origin's holder is
	 * not shared, and this holder's change callback ignores its arguments.
	 */
	override val propertyHolder: PropertyHolder =
		PropertyHolder(origin.propertyHolder.getValue().mapValues {
			NERoomPropertyValue(value = it.value.value, time = it.value.time)
		}) { _, _, _ ->
			// do nothing
		}

	override val clientType: NEClientType = origin.clientType

	/**
	 * This is a new record filled from the origin's, so operator changes here stay local until
	 * `commit()`; the three records below work the same way.
	 */
	override val audioStateOperatorRecord: OperatorRecord =
		OperatorRecord().apply { updateFrom(origin.audioStateOperatorRecord) }

	override val videoStateOperatorRecord: OperatorRecord =
		OperatorRecord().apply { updateFrom(origin.videoStateOperatorRecord) }

	override val screenShareStateOperatorRecord: OperatorRecord =
		OperatorRecord().apply { updateFrom(origin.screenShareStateOperatorRecord) }

	override val whiteboardShareStateOperatorRecord: OperatorRecord =
		OperatorRecord().apply { updateFrom(origin.whiteboardShareStateOperatorRecord) }

	/**
	 * For audio, video, screen share and whiteboard, the operator record is copied back before the
	 * matching on/off flag.
	 */
	fun commit() {
		// Meta info
		origin.name = name
		origin.avatar = avatar
		origin.role = role

		// Audio state
		origin.audioStateOperatorRecord.updateFrom(this.audioStateOperatorRecord)
		origin.isAudioOn = this.isAudioOn

		// Video state
		origin.videoStateOperatorRecord.updateFrom(this.videoStateOperatorRecord)
		origin.isVideoOn = this.isVideoOn

		// RTC state
		origin.isInRtcChannelOnServerSide = this.isInRtcChannelOnServerSide

		// Chatroom state
		origin.isInChatroom = this.isInChatroom

		// Screen share state
		origin.screenShareStateOperatorRecord.updateFrom(this.screenShareStateOperatorRecord)
		origin.isSharingScreen = this.isSharingScreen

		// Whiteboard share state
		origin.whiteboardShareStateOperatorRecord.updateFrom(this.whiteboardShareStateOperatorRecord)
		origin.isSharingWhiteboard = this.isSharingWhiteboard

		// Properties
		origin.propertyHolder.updateFrom(propertyHolder)
	}
}

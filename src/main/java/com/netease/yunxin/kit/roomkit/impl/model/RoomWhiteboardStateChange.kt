/*
 * Room change event holding the old and new whiteboard member, either of which may be null.
 * toString prints the short form of each.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class RoomWhiteboardStateChange(
    override val source: RoomData,
    override val oldValue: RoomMemberImpl?,
    override val newValue: RoomMemberImpl?
) : RoomInfoChangeEvent() {

  override fun toString(): String =
      "${javaClass.simpleName}(${oldValue?.toShortString()} -> ${newValue?.toShortString()})"
}

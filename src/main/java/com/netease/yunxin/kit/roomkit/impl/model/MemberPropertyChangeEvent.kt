/*
 * Sealed base for member property change events. The source is always a RoomMemberImpl, and
 * toString logs uuid, name and old -> new values.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.utils.PropertyChangeEvent

internal sealed class MemberPropertyChangeEvent : PropertyChangeEvent {
  abstract override val source: RoomMemberImpl

  override fun toString(): String {
    return "${this.javaClass.simpleName}(${source.userUuid}, ${source.name}, $oldValue -> $newValue)"
  }
}

/*
 * Represents one change to a member's properties: the member, its full property maps before and
 * after, and a MapChangeDetail for the change.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.impl.utils.MapChangeDetail

internal class MemberPropertyChange(
  override val source: RoomMemberImpl,
  override val oldValue: MutableMap<String, NERoomPropertyHolder>,
  override val newValue: MutableMap<String, NERoomPropertyHolder>,
  val detail: MapChangeDetail<String, NERoomPropertyHolder>
) : MemberPropertyChangeEvent() {

  /**
   * Logs the member plus the change detail, instead of the two full maps that the base class
   * prints.
   */
  override fun toString(): String {
    return "${this.javaClass.simpleName}(${source.userUuid}, ${source.name}, $detail)"
  }
}

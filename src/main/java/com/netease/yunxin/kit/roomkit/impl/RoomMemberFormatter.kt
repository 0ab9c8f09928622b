/*
 * Turns a room member into "(userUuid, name)" text, as a one-argument function object.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.impl.model.RoomMemberImpl

private object RoomMemberFormatter : (RoomMemberImpl) -> CharSequence {
  override fun invoke(p1: RoomMemberImpl): CharSequence = "(${p1.userUuid}, ${p1.name})"
}

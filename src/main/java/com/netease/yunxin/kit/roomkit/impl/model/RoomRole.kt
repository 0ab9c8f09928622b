/*
 * A room role whose identity is its name alone, because equals, hashCode and toString all use only
 * name.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NERoleParams
import com.netease.yunxin.kit.roomkit.api.NERoomRole

internal class RoomRole(
  override var name: String,
  override val limit: Int = Int.MAX_VALUE,
  override var hide: Boolean = false,
  override val params: NERoleParams? = null
) : NERoomRole {
  var rtcRole: String? = null

  override fun equals(other: Any?): Boolean {
    if (other !is NERoomRole) {
      return false
    }
    // Any NERoomRole with the same name is equal, even if its limit, hide or params differ.
    return this.name == other.name
  }

  /**
   * name is a var, so renaming a role already stored in a hash set breaks lookups for it.
   */
  override fun hashCode(): Int {
    return name.hashCode()
  }

  override fun toString(): String {
    return name
  }
}

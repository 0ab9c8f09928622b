/*
 * Keeps one pending operator for each boolean state: set overwrites that state's slot, and get
 * returns it once and then clears it.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class OperatorRecord {

  private var offStateOperator: String? = null
  private var onStateOperator: String? = null

  fun set(state: Boolean, operator: String?) {
    if (state) {
      onStateOperator = operator
    } else {
      offStateOperator = operator
    }
  }

  fun get(state: Boolean): String? {
    return if (state) {
      val result = onStateOperator
      onStateOperator = null
      result
    } else {
      val result = offStateOperator
      offStateOperator = null
      result
    }
  }

  fun clear() {
    onStateOperator = null
    offStateOperator = null
  }

  /**
   * Copies both slots as they stand, nulls included, and does not clear the other record.
   */
  fun updateFrom(other: OperatorRecord) {
    onStateOperator = other.onStateOperator
    offStateOperator = other.offStateOperator
  }
}

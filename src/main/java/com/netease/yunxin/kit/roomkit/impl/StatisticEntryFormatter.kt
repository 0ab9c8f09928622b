/*
 * Formats a string-to-int map entry as "key=value" text.
 */
package com.netease.yunxin.kit.roomkit.impl

private object StatisticEntryFormatter : (Map.Entry<String, Int>) -> CharSequence {
  // "key=value"
  override fun invoke(p1: Map.Entry<String, Int>) = "${p1.key}=${p1.value}"
}

/*
 * Member states plus extra string-keyed property values; both may be null, and the extras default
 * to null.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class MemberProperties(val states: MemberStates?, val extraProperties: Map<String, NERoomPropertyValue>? = null)

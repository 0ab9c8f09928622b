/*
 * Wraps the member whose streams were reset, as a single field.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class StreamResetDetail(
    val member: MemberInfo,
)

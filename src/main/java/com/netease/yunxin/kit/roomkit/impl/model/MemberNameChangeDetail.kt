/*
 * Payload of a name change event: the user name and the member record.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class MemberNameChangeDetail(
    val userName: String,
    val member: MemberInfo
)

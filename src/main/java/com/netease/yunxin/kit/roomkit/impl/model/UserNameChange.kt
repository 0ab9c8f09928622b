/*
 * Property-change event carrying a member's old and new name strings.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal class UserNameChange(
    override val source: RoomMemberImpl,
    override val oldValue: String,
    override val newValue: String,
) : MemberPropertyChangeEvent()

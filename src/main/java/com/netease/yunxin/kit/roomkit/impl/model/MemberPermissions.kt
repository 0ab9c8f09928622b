/*
 * Member permissions, made up only of the stream permission settings.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class MemberPermissions(val streams: PermissionStreams)

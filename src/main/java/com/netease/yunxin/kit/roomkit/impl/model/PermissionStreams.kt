/*
 * Role lists for each stream: audio is required, while video and subVideo may be null.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class PermissionStreams(
  val audio: PermissionRoleList,
  val video: PermissionRoleList?,
  val subVideo: PermissionRoleList?
)

/*
 * Wraps a nullable list of role name strings for one permission.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class PermissionRoleList(val roles: List<String>?)

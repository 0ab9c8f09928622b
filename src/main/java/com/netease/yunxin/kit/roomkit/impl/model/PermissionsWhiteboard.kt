/*
 * Whiteboard permission given as a nullable list of role name strings.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class PermissionsWhiteboard(val roles: List<String>?)

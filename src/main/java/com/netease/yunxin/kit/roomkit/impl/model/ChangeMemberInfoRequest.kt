/*
 * Holds an optional user name and role, both null by default.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class ChangeMemberInfoRequest(private val userName: String? = null, private val role: String? = null)

/*
 * Value wrapper around a nullable `NERoomProfile`, with data-class equality and copying.
 */
package com.netease.yunxin.kit.roomkit.impl.model

import com.netease.yunxin.kit.roomkit.api.NERoomProfile

data class RoomProfileProperty(
	val value: NERoomProfile?
)

/*
 * Holds optional drawable and open values, an optional user uuid and a required time.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class WhiteboardInfo(val drawable: Int? = null, val openValue: Int? = null, val userUuid: String? = null, val time: Long)

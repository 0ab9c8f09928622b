/*
 * Holds only an RTC start time, as a Long.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class RtcProperty(val startTime: Long)

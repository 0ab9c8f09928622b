/*
 * Wraps a single nullable sipCid string that may be absent from the data.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class SipCidProperty(
    val sipCid: String?
)

/*
 * Record property that holds only the record identifier string.
 */
package com.netease.yunxin.kit.roomkit.impl.model

internal data class RecordProperty(val recordId: String)

/*
 * Pairs a list of seat indexes with a single integer valid flag.
 */
package com.netease.yunxin.kit.roomkit.impl.model

data class ChangeSeatStateRequest(val seatIndexList: List<Int>, val valid: Int)

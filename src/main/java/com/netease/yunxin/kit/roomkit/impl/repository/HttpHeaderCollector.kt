/*
 * Callback contract that receives a map of HTTP header names to values.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

interface HttpHeaderCollector {
  fun collectHeaders(headers: Map<String, String>)
}

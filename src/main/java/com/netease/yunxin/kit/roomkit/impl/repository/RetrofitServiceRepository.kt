/*
 * Contract that combines HTTP error reporting with a switchable base URL, pluggable header sources
 * and Retrofit service lookup.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

internal interface RetrofitServiceRepository : HttpErrorReporter, BaseRepository {
  fun updateServerUrl(url: String)

  fun addHttpHeaderCollector(collector: HttpHeaderCollector)

  fun <T> getRetrofitService(service: Class<T>): T
}

/*
 * Wraps the next registered body converter in an ErrorInterceptorConverter, so this factory must
 * be added before the converter that parses responses.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 返回码拦截器对应的 Converter
 */
class ErrorInterceptorConvertFactory(private val httpErrorReporter: HttpErrorReporter) :
  Converter.Factory() {
  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    // If no later converter handles the type, returning null lets Retrofit treat this factory as
    // declining it.
    return runCatching {
      // 最后使用的converter
      val converter = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
      ErrorInterceptorConverter(httpErrorReporter, converter)
    }.getOrNull()
  }
}

/*
 * Parses each response with the wrapped converter, then hands the code, msg and requestId of any
 * NEResult to the reporter, whatever the code. Other types pass through unreported, and a parse
 * failure throws before anything is reported.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 用于拦截接口调用返回结果，将 NEResult 的结果码交给 HttpErrorReporter 上报
 */
class ErrorInterceptorConverter(
  private val httpErrorReporter: HttpErrorReporter,
  private val proxy: Converter<ResponseBody, Any>
) : Converter<ResponseBody, Any> {
  override fun convert(value: ResponseBody): Any {
    val ret = proxy.convert(value)
    if (ret is NEResult<*>) {
      val errorEvent = HttpErrorReporter.ErrorEvent(ret.code, ret.msg, ret.requestId)
      httpErrorReporter.reportHttpErrorEvent(errorEvent)
    }
    return ret
  }
}

/*
 * Builds Retrofit services over one shared OkHttpClient, and its interceptor stamps every request
 * with collector headers, fixed client headers and Accept-Language. updateServerUrl must run
 * before getRetrofitService because retrofit is lateinit. Each URL change rebuilds Retrofit and
 * empties the service cache. Reported HTTP errors are logged when non-zero and published as the
 * latest value of a StateFlow that starts as a success event.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.SDKContext
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitServiceRepositoryImpl : RetrofitServiceRepository {

  companion object {
    private const val TAG = "RetrofitService"
    private const val readTimeout = 30L
    private const val connectTimeout = 30L
    private const val APP_KEY = "AppKey"
    private const val ACCEPT_LANGUAGE = "Accept-Language"
    private const val CLIENT_TYPE = "clientType"
    private const val CLIENT_TYPE_ANDROID = "android"
    private const val APP_ID = "appId"
    private const val APP_NAME = "appName"
    private const val DEVICE_ID = "deviceId"
  }

  /**
   * Accessing this before updateServerUrl has run throws UninitializedPropertyAccessException.
   */
  private lateinit var retrofit: Retrofit
  /**
   * Maps each service interface class to its Retrofit proxy, and is cleared whenever the base URL
   * changes.
   */
  private val services: MutableMap<Class<*>, Any?> = mutableMapOf()
  /**
   * A StateFlow keeps only the newest event and skips a value equal to the current one, so
   * collectors see just the last distinct report.
   */
  override val httpErrorEvents =
      MutableStateFlow<HttpErrorReporter.ErrorEvent>(HttpErrorReporter.ErrorEvent(0, "Success", "0"))

  private val headerCollectors = mutableSetOf<HttpHeaderCollector>()

  private fun collectHeaders(): Map<String, String> {
    val headers = mutableMapOf<String, String>()
    headerCollectors.toList().forEach { collector -> collector.collectHeaders(headers) }
    // Static headers are written last and override collector values under the same key, so a
    // collector's clientType is replaced by "android".
    headers.putAll(staticHeaders)
    return headers
  }

  /**
   * Computed once, on the first request, so SDKContext.current must be set by then, and later
   * changes to SDK versions are not picked up.
   */
  private val staticHeaders: Map<String, String> by lazy {
    val headers = mutableMapOf<String, String>()
    headers[CLIENT_TYPE] = CLIENT_TYPE_ANDROID
    headers[DEVICE_ID] = DeviceId.value
    SDKContext.current.also { context ->
      val noticeVersions = context.sdkVersions
      headers["imVer"] = noticeVersions.imVersion
      headers["rtcVer"] = noticeVersions.rtcVersion
      headers["wbVer"] = noticeVersions.whiteboardVersion
      headers["roomKitVer"] = noticeVersions.roomKitVersion
      headers[APP_ID] = context.context.packageName
    }
    headers
  }

  private val client =
      OkHttpClient.Builder()
          .connectTimeout(connectTimeout, TimeUnit.SECONDS)
          .readTimeout(readTimeout, TimeUnit.SECONDS)
          .addInterceptor { chain ->
            val request = chain.request()
            val newRequest = request.newBuilder().method(request.method, request.body)
            val headers = collectHeaders()
            // addHeader appends, so a header already set on the request, for example through
            // @HeaderMap, ends up with two values instead of being replaced.
            headers.forEach { entry -> newRequest.addHeader(entry.key, entry.value) }
            // header() replaces any existing value and reads the language on every request, so
            // changes apply immediately.
            newRequest.header(ACCEPT_LANGUAGE, SDKContext.current.acceptLanguage)
            chain.proceed(newRequest.build())
          }
          .addInterceptor(HttpLoggingInterceptor { RoomLog.i(TAG, it) }.setLevel(HttpLoggingInterceptor.Level.BASIC))
          .build()

  override fun addHttpHeaderCollector(collector: HttpHeaderCollector) {
    headerCollectors.add(collector)
  }

  override fun reportHttpErrorEvent(error: HttpErrorReporter.ErrorEvent) {
    // Code 0 means success, as in the initial event, and is published without logging.
    if (error.code != 0) {
      RoomLog.e(TAG, "report http error: $error")
    }
    httpErrorEvents.value = error
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T> getRetrofitService(service: Class<T>): T {
    // On a cache miss, `as? T` yields null and a new proxy is created and stored.
    return services[service] as? T ?: retrofit.create(service).also { services[service] = it }
  }

  override fun updateServerUrl(url: String) {
    services.clear()
    retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .addConverterFactory(ErrorInterceptorConvertFactory(this))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder.gson))
            .build()
  }
}

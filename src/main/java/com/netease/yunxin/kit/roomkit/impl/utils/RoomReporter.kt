/*
 * Logs API requests and callbacks, and sends only the RoomKit "initialize" call on to the XKit
 * reporter; every method does nothing outside the main process. init must run first, because every
 * other method reads the context it stores. beginApiReport returns a request id that callers pass
 * back to endApiReport, and zero means nothing was reported.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import android.content.Context
import android.text.TextUtils
import com.netease.yunxin.kit.common.utils.isMainProcess
import com.netease.yunxin.kit.corekit.XKit
import com.netease.yunxin.kit.corekit.report.ApiCallbackEventInfo
import com.netease.yunxin.kit.corekit.report.XKitReporter
import com.netease.yunxin.kit.corekit.report.beginReport
import com.netease.yunxin.kit.corekit.report.endReport
import com.netease.yunxin.kit.corekit.report.reportApiCallbackEvent
import com.netease.yunxin.kit.roomkit.api.NERoomKit
import com.netease.yunxin.kit.roomkit.impl.RoomXKitService

internal object RoomReporter {

  private const val REPORT_MODULE_NAME = "RoomKit"

  /**
   * Set only by init; calling any other method before init throws, since the lateinit property is
   * still unset.
   */
  private lateinit var context: Context

  fun init(context: Context, appKey: String) {
    // Stored before the process check, so later calls in other processes can still run their own
    // check and return early.
    this.context = context
    if (!isMainProcess(context)) {
      return
    }
    XKit.setDefaultKey(appKey)
    XKit.instance().registerService(RoomXKitService(appKey))
  }

  /**
   * Returns 0 in other processes and for every call except tag "RoomKit" with method "initialize";
   * for example, tag "RoomKit" with method "join" is logged but returns 0.
   */
  fun beginApiReport(tag: String, method: String, parameterMap: Map<String, Any>? = null): Long {
    if (!isMainProcess(context)) {
      return 0
    }
    RoomLog.api(tag, "request begin method=$method param= $parameterMap")
    return if (TextUtils.equals(tag, REPORT_MODULE_NAME) &&
      TextUtils.equals(method, "initialize")
    ) {
      XKitReporter.beginReport(
        REPORT_MODULE_NAME,
        NERoomKit.getInstance().sdkVersions.roomKitVersion,
        "$tag#$method",
        parameterMap.toString()
      )
    } else {
      0
    }
  }

  fun endApiReport(
    requestId: Long,
    code: Int = 0,
    response: String? = null,
    rightNow: Boolean = false
  ) {
    // A zero id comes from a call that beginApiReport did not report, so there is nothing to end.
    if (!isMainProcess(context) || requestId == 0L) {
      return
    }
    XKitReporter.endReport(
      REPORT_MODULE_NAME,
      NERoomKit.getInstance().sdkVersions.roomKitVersion,
      requestId,
      code,
      response,
      rightNow
    )
  }

  fun reportApiCallbackEvent(
    tag: String,
    method: String,
    code: Int = 0,
    response: String? = null,
    requestId: Long?
  ) {
    if (!isMainProcess(context)) {
      return
    }
    RoomLog.api(tag, "method=$method code=$code response=$response requestId=$requestId")
    // Uses the same filter as beginApiReport, so only initialize callbacks reach the reporter.
    if (!TextUtils.equals(tag, REPORT_MODULE_NAME) || !TextUtils.equals(method, "initialize")) {
      return
    }
    XKitReporter.reportApiCallbackEvent(
      REPORT_MODULE_NAME,
      NERoomKit.getInstance().sdkVersions.roomKitVersion,
      ApiCallbackEventInfo(
        requestId = requestId,
        pageName = "$tag#$method",
        code = code,
        response = response
      )
    )
  }

  /**
   * Only logs the event; nothing is sent to the reporter.
   */
  fun reportCallbackEvent(
    tag: String,
    method: String,
    code: Int = 0,
    response: String? = null
  ) {
    if (!isMainProcess(context)) {
      return
    }
    RoomLog.api(tag, "method=$method code=$code response=$response")
  }
}

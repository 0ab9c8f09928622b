/*
 * Wraps another NERoomKit, which defaults to a new RoomKitImpl, and forwards every member to it
 * unchanged except initialize. initialize is bracketed by RoomReporter calls.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.content.Context
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NEGlobalEventListener
import com.netease.yunxin.kit.roomkit.api.NERoomKit
import com.netease.yunxin.kit.roomkit.api.NERoomKitOptions
import com.netease.yunxin.kit.roomkit.api.NERoomLanguage
import com.netease.yunxin.kit.roomkit.api.NESDKVersions
import com.netease.yunxin.kit.roomkit.api.service.NEAuthService
import com.netease.yunxin.kit.roomkit.api.service.NEBaseService
import com.netease.yunxin.kit.roomkit.api.service.NEMessageChannelService
import com.netease.yunxin.kit.roomkit.api.service.NERoomService
import com.netease.yunxin.kit.roomkit.impl.utils.RoomReporter

class RoomKitImplWithReporter(private val roomKit: NERoomKit = RoomKitImpl()) : NERoomKit {

    override val roomService: NERoomService
        get() = roomKit.roomService

    override val authService: NEAuthService
        get() = roomKit.authService

    override val messageChannelService: NEMessageChannelService
        get() = roomKit.messageChannelService

    override fun initialize(
        context: Context,
        options: NERoomKitOptions,
        callback: NECallback<Unit>,
    ) {
        // The reporter is initialized with the context and the app key from the options before
        // this call's own report begins.
        RoomReporter.init(context, options.appKey)
        // The returned startTime links the begin, the callback wrapper and endApiReport for this
        // call. The options object is recorded as the only parameter.
        val startTime = RoomReporter.beginApiReport(
            "RoomKit",
            "initialize",
            mapOf("options" to options)
        )
        // The caller's callback is wrapped in CallbackWithReport, with the same API names and
        // start time, so the result delivered later is reported against this call.
        val safeCallback = CallbackWithReport("RoomKit", "initialize", startTime, callback)
        roomKit.initialize(context, options, safeCallback)
        // endApiReport runs as soon as the inner initialize returns, which can be before the
        // callback fires.
        RoomReporter.endApiReport(startTime)
    }

    override fun isInitialized(): Boolean {
        return roomKit.isInitialized()
    }

    override val sdkVersions: NESDKVersions
        get() = roomKit.sdkVersions

    override val deviceId: String
        get() = roomKit.deviceId

    override fun addGlobalEventListener(listener: NEGlobalEventListener) {
        roomKit.addGlobalEventListener(listener)
    }

    override fun removeGlobalEventListener(listener: NEGlobalEventListener) {
        roomKit.removeGlobalEventListener(listener)
    }

    /**
     * Services are returned straight from the wrapped kit, so calls made on them are not reported
     * by this class.
     */
    override fun <T : NEBaseService> getService(type: Class<T>): T {
        return roomKit.getService(type)
    }

    override fun uploadLog(callback: NECallback<String>?) {
        roomKit.uploadLog(callback)
    }

    override fun switchLanguage(language: NERoomLanguage): Int {
        return roomKit.switchLanguage(language)
    }
}

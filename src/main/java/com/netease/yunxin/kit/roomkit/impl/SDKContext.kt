/*
 * Exposes SDK-wide state to implementation classes through one global holder, current.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.content.Context
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.roomkit.api.NEGlobalEventListener
import com.netease.yunxin.kit.roomkit.api.NERoomKitOptions
import com.netease.yunxin.kit.roomkit.api.NESDKVersions

internal interface SDKContext {
    val context: Context
    val localizationContext: Context

    val options: NERoomKitOptions

    val acceptLanguage: String

    val authorizationProvider: AuthorizationProvider

    val sdkVersions: NESDKVersions

    val globalEventListeners: ListenerRegistry<NEGlobalEventListener>

    val isInitialized: Boolean

    companion object {
        /**
         * Because current is lateinit, reading it before anything assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var current: SDKContext
    }
}

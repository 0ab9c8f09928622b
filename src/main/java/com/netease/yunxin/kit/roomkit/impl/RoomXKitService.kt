/*
 * Registers RoomKit as a service under the name RoomKit. It reports the NERoomKit singleton's room
 * kit version and the app key given to the constructor. It declares no dependencies, create
 * returns the same instance, and onMethodCall handles no methods and returns null.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.content.Context
import com.netease.yunxin.kit.corekit.XKitService
import com.netease.yunxin.kit.corekit.startup.Initializer
import com.netease.yunxin.kit.roomkit.api.NERoomKit

class RoomXKitService(private val appKey: String): XKitService {
    override fun getServiceName(): String {
        return "RoomKit"
    }

    override fun getVersionName(): String {
        return NERoomKit.getInstance().sdkVersions.roomKitVersion.toString()
    }

    override fun getAppKey(): String {
        return appKey
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): RoomXKitService? {
        return this
    }

    override fun onMethodCall(method: String, param: Map<String, Any?>?): Any? {
        return null
    }
}

/*
 * Supplies the log settings used when the kit is initialized: verbose level, with files under the
 * RoomKit root path that RoomLog derives from the context.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.content.Context
import com.netease.yunxin.kit.corekit.XKitInitOptions
import com.netease.yunxin.kit.corekit.XKitLogLevel
import com.netease.yunxin.kit.corekit.XKitLogOptions
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

class RoomXKitInitOptions: XKitInitOptions {

    override fun logOption(context: Context): XKitLogOptions? {
        val path = RoomLog.getRoomKitRootPath(context)
        return XKitLogOptions.Builder().level(XKitLogLevel.VERBOSE).path(path).build()
    }

}

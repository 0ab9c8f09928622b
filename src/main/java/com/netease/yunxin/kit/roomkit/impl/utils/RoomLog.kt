/*
 * Forwards RoomKit log calls to XKitLog, tagged with the RoomKit module name, and works out where
 * SDK files are stored. getNimSDKRootPath picks a nim directory once and caches it. It prefers the
 * app's external files storage and falls back to internal storage. The RoomKit and NERtc log paths
 * are built beneath that directory.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import android.content.Context
import android.util.Log
import com.netease.yunxin.kit.corekit.XKitLog
import com.netease.yunxin.kit.corekit.XKitLogOptions
import java.io.File

internal object RoomLog {

    private const val MODULE = "RoomKit"
    /**
     * Set on the first resolution; later calls ignore the context they are given.
     */
    private var nimRootPath: String? = null

    fun init(applicationContext: Context, options: XKitLogOptions) {
        XKitLog.init(applicationContext, options)
    }

    fun i(tag: String, log: String) {
        XKitLog.i(tag, log, MODULE)
    }

    fun w(tag: String, log: String) {
        XKitLog.w(tag, log, MODULE)
    }

    fun d(tag: String, log: String) {
        XKitLog.d(tag, log, MODULE)
    }

    fun e(tag: String, log: String) {
        XKitLog.e(tag, log, MODULE)
    }

    fun e(tag: String, log: String, throwable: Throwable) {
        // Appends the throwable's stack trace to the message after a newline.
        XKitLog.e(tag, log + " \n " + Log.getStackTraceString(throwable), MODULE)
    }

    fun api(tag: String, log: String) {
        XKitLog.api(tag, log, MODULE)
    }

    fun getNimSDKRootPath(context: Context): String {
        if (nimRootPath == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so cacheDir
            // is used instead.
            val externalCacheDir = context.getExternalFilesDir(null) ?: context.cacheDir
            val nimPath = File(externalCacheDir, "nim")
            nimPath.mkdirs()
            var sdcard: File? = nimPath
            // The mkdirs result is ignored; the directory is rejected here if it still does not
            // exist or cannot be written.
            if (!nimPath.exists() || !nimPath.canWrite()) {
                sdcard = null
            }
            var root = sdcard?.absolutePath

            // Fall back to internal storage when the external directory is not writable
            if (root == null) {
                val internalCacheDir = context.filesDir ?: context.cacheDir
                root = File(internalCacheDir, "nim").absolutePath
            }
            nimRootPath = root
            Log.i("RoomLog", "nim sdk root path: $nimRootPath")
        }
        return nimRootPath!!
    }

    fun getRoomKitRootPath(context: Context): String {
        // The root has no trailing slash, so the result reads <root>/extra_log/RoomKit/ and ends
        // with a slash.
        val path = getNimSDKRootPath(context) + "/extra_log/RoomKit/"
        Log.i("RoomLog", "roomkit root path: $path")
        return path
    }

    fun getNERtcRootPath(context: Context): String {
        val path = getNimSDKRootPath(context) + "/extra_log/NERtc/"
        Log.i("RoomLog", "getNERtcRootPath root path: $path")
        return path
    }
}

/*
 * Runs suspend work on one shared main-thread coroutine scope and turns the outcome into callback
 * results. The scope's SupervisorJob keeps one failed coroutine from cancelling the others, and
 * its handler logs uncaught exceptions. launch starts work at once when already on the main
 * thread, while postLaunch and post queue it on the main looper through a Handler dispatcher. The
 * callback form of launch wraps beforeLaunchAction and the action in executeCatching, then passes
 * code, msg and data to the callback.
 */
package com.netease.yunxin.kit.roomkit.impl.utils

import android.os.Handler
import android.os.Looper
import com.netease.yunxin.kit.roomkit.R
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.SDKContext
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.NEResultException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import retrofit2.HttpException

abstract class CoroutineRunner {

    companion object {
        private const val TAG = "CoroutineRunner"

        /**
         * Main.immediate skips redispatch when the caller is already on the main thread.
         */
        val globalScope: CoroutineScope by lazy {
            CoroutineScope(
                SupervisorJob() + Dispatchers.Main.immediate +
                    object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                        // Catches failures from the plain launch overload, which has no
                        // executeCatching around it.
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            RoomLog.e("RoomKit", "coroutine exception", exception)
                        }
                    }
            )
        }

        /**
         * Unlike Main.immediate, this dispatcher always posts a message, so the action runs only
         * after the current main-looper message finishes.
         */
        private val postActionHandler: HandlerDispatcher by lazy {
            Handler(Looper.getMainLooper()).asCoroutineDispatcher()
        }
    }

    fun launch(
        action: suspend CoroutineScope.() -> Unit
    ): Job =
        globalScope.launch {
            action()
        }

    fun postLaunch(
        delay: Long = 0,
        action: suspend CoroutineScope.() -> Unit
    ) {
        globalScope.launch(context = postActionHandler) {
            // A zero or negative delay skips waiting, but the action is still queued rather than
            // run inline.
            if (delay > 0) {
                kotlinx.coroutines.delay(delay)
            }
            action()
        }
    }

    suspend fun post(
        delay: Long = 0,
        action: suspend () -> Unit
    ) {
        // The caller suspends until the action finishes on the main looper, then resumes in its
        // own context.
        withContext(postActionHandler) {
            if (delay > 0) {
                kotlinx.coroutines.delay(delay)
            }
            action()
        }
    }

    fun <T> launch(
        callback: NECallback<in T>?,
        action: suspend CoroutineScope.() -> NEResult<T>
    ): Job =
        globalScope.launch {
            val result = executeCatching {
                // Running the hook inside executeCatching turns its exceptions into error results
                // too.
                beforeLaunchAction()
                action()
            }
            // A rethrown CancellationException ends the coroutine before this line, so the
            // callback is not called.
            callback?.onResult(result.code, result.msg, result.data)
        }

    /**
     * Subclasses can override this; an NEResultException thrown here reaches the callback with its
     * own code and message.
     */
    open fun beforeLaunchAction() {
    }

    // Maps any failure of the action to an error result; cancellation is rethrown.
    suspend fun <T> executeCatching(action: suspend () -> NEResult<T>): NEResult<T> {
        return try {
            action()
        } catch (e: Throwable) {
            RoomLog.e(TAG, "execute exception", e)
            val resultCode: Int
            val resultMsg: String?
            when (e) {
                is NEResultException -> {
                    resultCode = e.code
                    resultMsg = e.message
                }

                is HttpException -> {
                    // The HTTP status, for example 404, becomes the result code.
                    resultCode = e.code()
                    resultMsg = e.message()
                }

                is UnknownHostException -> {
                    resultCode = -1
                    resultMsg = SDKContext.getCurrent().localizationContext.getString(R.string.roomkit_net_error)
                }

                is CancellationException -> {
                    RoomLog.e(TAG, "cancelled", e)
                    // Rethrown so cancellation still propagates and is not reported as an error
                    // result.
                    throw e
                }

                else -> {
                    resultCode = -1
                    resultMsg = e.message
                }
            }
            NEResult(resultCode, "0", resultMsg, 0L, null)
        }
    }
}

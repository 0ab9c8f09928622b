/*
 * Hosts the whiteboard page in a WebView that has JavaScript enabled and lets media play without a
 * user gesture. Construction installs two clients. The first refuses pages with certificate errors
 * and reports the error in a dialog. The second shows JavaScript alerts as native dialogs and
 * passes file-picker requests to the whiteboard manager's JS bridge. A bridge can also be stored
 * on the view through a setter.
 */
package com.netease.yunxin.kit.roomkit.api.view

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.netease.yunxin.kit.roomkit.R
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import com.netease.yunxin.kit.roomkit.impl.whiteboard.WhiteboardManager
import com.netease.yunxin.kit.roomkit.impl.whiteboard.bridge.WhiteboardJsBridge

class NEWhiteboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    companion object {
        const val TAG = "NEWhiteboardView"
    }

    private var whiteboardJsBridge: WhiteboardJsBridge? = null

    init {
        settings.apply {
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
        }
        webChromeClient = FixWebChromeClient(context)
        webViewClient = FixWebViewClient()
    }

    fun setWhiteboardJsBridge(whiteboardJsBridge: WhiteboardJsBridge) {
        this.whiteboardJsBridge = whiteboardJsBridge
    }

    class FixWebViewClient : WebViewClient() {

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
            RoomLog.e(TAG, "$error")
            // Cancelling stops the page load rather than proceeding past the certificate error.
            // The dialog only reports the error, and its OK button takes no further action.
            handler?.cancel()
            AlertDialog.Builder(view.context).apply {
                setTitle(R.string.ssl_error_title)
                setMessage("$error")
                setPositiveButton(android.R.string.ok, null)
                setCancelable(false)
            }.create().show()
        }
    }

    class FixWebChromeClient(private val context: Context) : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            AlertDialog.Builder(view.context).apply {
                setTitle("Alert")
                setMessage(message)
                // The page's alert() call stays blocked until confirm is called. The dialog
                // confirms only from OK and cannot be dismissed any other way, so it always
                // releases the page.
                setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                setCancelable(false)
            }.create().show()

            // Returning true tells the WebView this client handled the alert, so the WebView does
            // not show its own dialog.
            return true
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // The bridge's result is returned as is. True tells the WebView the callback will be
            // invoked later, and false lets the WebView cancel the chooser.
            return WhiteboardManager.whiteboardJsBridge.setFileValueCallback(
                fileChooserParams.acceptTypes,
                filePathCallback,
            )
        }
    }
}

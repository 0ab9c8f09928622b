/*
 * Adapts a login result to an NECallback. Errors are logged and forwarded with their code and
 * message. Success reports Unit first and then calls impl.setupObservers(true).
 */
package com.netease.yunxin.kit.roomkit.impl.im

import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.login.LoginCallback
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.successWith
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog

class LoginByAuthTypeCallback(
    private val callback: NECallback<Unit>,
    private val impl: IMRepositoryImpl
) : LoginCallback<LoginInfo> {
    override fun onError(errorCode: Int, errorMsg: String) {
        RoomLog.i("IMRepositoryImpl", "login failure code=$errorCode msg=$errorMsg")
        callback.onResult(errorCode, errorMsg)
    }

    override fun onSuccess(data: LoginInfo?) {
        callback.successWith(Unit)
        // This runs after the caller has already been told of success, so observers are set up
        // only after a successful login.
        impl.setupObservers(true)
    }
}

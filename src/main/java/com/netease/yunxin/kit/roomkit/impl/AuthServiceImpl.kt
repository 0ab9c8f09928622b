/*
 * Manages the user's login session: each login variant first fetches account info through the auth
 * repository, then logs into IM with the returned credentials. Only IM success moves the atomic
 * state from processing to logged in. Auth events reach registered listeners through a state flow,
 * while certain HTTP error codes and IM kick, token and forbidden events force a logout when a
 * session is active. The recorded auth type and tokens decide which token renewToken updates and
 * which one goes into the user-token request headers. onInitializeComplete must run first to wire
 * up these event sources.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.text.TextUtils
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NECallback2
import com.netease.yunxin.kit.roomkit.api.model.NERoomIMAuthType
import com.netease.yunxin.kit.roomkit.api.service.NEAuthEvent
import com.netease.yunxin.kit.roomkit.api.service.NEAuthListener
import com.netease.yunxin.kit.roomkit.api.service.NEAuthService
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.onResult
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.orEmpty
import com.netease.yunxin.kit.roomkit.impl.CallbackExt.successWith
import com.netease.yunxin.kit.roomkit.impl.im.IMAuthEvent
import com.netease.yunxin.kit.roomkit.impl.im.IMAuthListener
import com.netease.yunxin.kit.roomkit.impl.im.IMRepository
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import com.netease.yunxin.kit.roomkit.impl.model.onFailure
import com.netease.yunxin.kit.roomkit.impl.model.onSuccess
import com.netease.yunxin.kit.roomkit.impl.model.onSuccessWithData
import com.netease.yunxin.kit.roomkit.impl.repository.AccountInfo
import com.netease.yunxin.kit.roomkit.impl.repository.AuthRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RepositoryCenter
import com.netease.yunxin.kit.roomkit.impl.repository.RetrofitServiceRepository
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

internal class AuthServiceImpl(
    private val authorizationProvider: AuthorizationProvider
) : CoroutineRunner(), InitializeAwareService, NEAuthService, UserTokenHeadersProvider {

    companion object {
        private const val TAG = "AuthService"
        private const val STATE_INITIAL = 0
        private const val STATE_PROCESSING = 1
        private const val STATE_LOGIN = 2
    }

    private val authRepository by lazy { RepositoryCenter.ofRepo(AuthRepository::class.java, authorizationProvider) }
    private val imRepository by lazy { RepositoryCenter.ofRepo(IMRepository::class.java) }

    /**
     * Moves from INITIAL to PROCESSING when a login starts, to LOGIN on IM success, and back to
     * INITIAL on failure or logout. compareAndSet on each step keeps a second login from starting
     * while one is in flight.
     */
    private val loginState = AtomicInteger(STATE_INITIAL)
    private val authListenerRegistry = HashSet<NEAuthListener>()
    /**
     * A StateFlow drops a value equal to the current one, so setting the same event twice in a row
     * notifies listeners once.
     */
    private val authEventFlow = MutableStateFlow(NEAuthEvent.LOGGED_OUT)

    private var accountInfo: AccountInfo? = null
    private var accessToken: String = ""
    private var iMStaticToken: String = ""
    private var iMDynamicToken: String? = null

    // "1": dynamic token login, "3": IM static token login, "4": IM dynamic token login
    private var authType: String? = null

    override fun onInitializeComplete(isFirstInitialize: Boolean) {
        // Collectors and the IM listener are registered only on the first initialization, so
        // repeated initialization adds no duplicate handlers.
        if (!isFirstInitialize) {
            return
        }
        launch {
            RepositoryCenter.ofRepo(RetrofitServiceRepository::class.java).httpErrorEvents.collect {
                // Codes 402 and 1027 end the session as INCORRECT_TOKEN; 1026 only notifies
                // listeners of TOKEN_EXPIRED and keeps the session.
                when (it.code) {
                    402,
                    1027 -> {
                        handleUnrecoverableAuthEvent(NEAuthEvent.INCORRECT_TOKEN)
                    }
                    1026 -> {
                        handleTokenExpiredEvent(NEAuthEvent.TOKEN_EXPIRED)
                    }
                    else -> {}
                }
            }
        }

        launch {
            // drop(1) skips the value the flow holds when collection starts, so listeners see only
            // later changes. The registry is copied to a list so a listener may add or remove
            // itself while being notified.
            authEventFlow.drop(1).collect {
                RoomLog.i(TAG, "on IM auth event: $it")
                authListenerRegistry.toList().forEach { listener ->
                    listener.onAuthEvent(it)
                }
            }
        }

        imRepository.addAuthListener(object : IMAuthListener {
            override fun onIMAuthEvent(evt: IMAuthEvent) {
                RoomLog.i(TAG, "handle IM auth event=$evt, loggedIn=${isLoggedIn()}")
                // IM events that arrive while not logged in, for example during a login still in
                // progress, are ignored. IM event types other than the three mapped ones give
                // null, and nothing happens.
                if (isLoggedIn()) {
                    when (evt) {
                        IMAuthEvent.KICK_OUT -> NEAuthEvent.KICK_OUT
                        IMAuthEvent.ACCOUNT_TOKEN_ERROR -> NEAuthEvent.ACCOUNT_TOKEN_ERROR
                        IMAuthEvent.FORBIDDEN -> NEAuthEvent.FORBIDDEN
                        else -> null
                    }?.also {
                        handleUnrecoverableAuthEvent(it)
                    }
                }
            }
        })
    }

    private fun handleUnrecoverableAuthEvent(event: NEAuthEvent) {
        if (isLoggedIn()) {
            // The cause is published before the logout, so listeners see it ahead of the
            // LOGGED_OUT that logoutInner publishes. The logout itself is scheduled through
            // postLaunch rather than run inline.
            authEventFlow.value = event
            postLaunch { logoutInner() }
        }
    }

    private fun handleTokenExpiredEvent(event: NEAuthEvent) {
        RoomLog.i(TAG, "on IM auth event: $event")
        // Unlike unrecoverable events, this bypasses the flow and changes no state, so each
        // repeated expiry event reaches listeners.
        authListenerRegistry.toList().forEach { listener ->
            listener.onAuthEvent(event)
        }
    }

    override fun login(account: String, token: String, callback: NECallback<Unit>?) {
        RoomLog.i(TAG, "login")
        doLoginInner(callback.orEmpty()) {
            authRepository.login(account, token)
        }
    }

    override fun loginByDynamicToken(account: String, token: String, callback: NECallback<Unit>?) {
        RoomLog.i(TAG, "loginByDynamicToken")
        doLoginInner(callback.orEmpty()) {
            // The token and auth type are stored only when the server returns account info
            // successfully.
            authRepository.loginByDynamicToken(account, token, "1").onSuccessWithData {
                accessToken = token
                authType = "1"
            }
        }
    }

    override fun loginByIM(
        account: String,
        staticToken: String,
        dynamicToken: String?,
        imAuthType: NERoomIMAuthType,
        callback: NECallback<Unit>?
    ) {
        RoomLog.i(TAG, "loginByIM")
        doLoginInner(callback.orEmpty()) {
            // authType is recorded before the request so that doIMLogin, which runs after this
            // block, can read it. With DYNAMIC and a null dynamicToken, or any other type, token
            // is null and the !! throws; doLoginInner's runCatching then reports -1 to the
            // callback.
            val token = when (imAuthType) {
                NERoomIMAuthType.STATIC -> {
                    authType = "3"
                    staticToken
                }
                NERoomIMAuthType.DYNAMIC -> {
                    authType = "4"
                    dynamicToken
                }
                else -> null
            }
            authRepository.loginByIM(account, token!!, authType!!).onSuccessWithData {
                when (imAuthType) {
                    NERoomIMAuthType.STATIC -> iMStaticToken = staticToken
                    // In DYNAMIC mode the static token is kept as well, because doIMLogin prefers
                    // it for the IM login when the auth type is "4".
                    NERoomIMAuthType.DYNAMIC -> {
                        iMStaticToken = staticToken
                        iMDynamicToken = dynamicToken
                    }
                    else -> {}
                }
            }
        }
    }

    override fun renewToken(token: String, callback: NECallback<Unit>?) {
        RoomLog.i(TAG, "renewToken")
        // With no recorded authType, for example after logout or after a plain account/token
        // login, the callback fails with -1.
        if (TextUtils.isEmpty(authType)) {
            callback?.onResult(-1, "Not logged in")
            return
        }
        performActionIfInitializedOrFail(callback.orEmpty()) {
            launch(callback) {
                // accountInfo must already be set by a completed login. A stored token is replaced
                // only when the check succeeds, and for auth type "3" nothing is stored.
                val result = authRepository.checkToken(accountInfo!!.userUuid, token, authType!!)
                result.onSuccess {
                    if (authType.equals("1")) {
                        accessToken = token
                    } else if (authType.equals("4")) {
                        iMDynamicToken = token
                    }
                }
            }
        }
    }

    override fun logout(callback: NECallback<Unit>?) {
        RoomLog.i(TAG, "logout")
        // Tokens and auth type are cleared before the initialization check, so they are gone even
        // if the callback then reports failure.
        accessToken = ""
        iMStaticToken = ""
        iMDynamicToken = null
        authType = null
        val target = callback.orEmpty()
        performActionIfInitializedOrFail(target) {
            logoutInner(target)
        }
    }

    private fun logoutInner(callback: NECallback<Unit>? = null) {
        // Only a logged-in session is torn down: IM logout, account info cleared, state back to
        // INITIAL and LOGGED_OUT published. From INITIAL, compareAndSet(INITIAL, INITIAL) acts as
        // a plain check and reports success. A login in progress (PROCESSING) gets -1.
        if (loginState.compareAndSet(STATE_LOGIN, STATE_PROCESSING)) {
            imRepository.logout()
            accountInfo = null
            loginState.compareAndSet(STATE_PROCESSING, STATE_INITIAL)
            authEventFlow.value = NEAuthEvent.LOGGED_OUT
            callback?.successWith(Unit)
        } else if (loginState.compareAndSet(STATE_INITIAL, STATE_INITIAL)) {
            callback?.successWith(Unit)
        } else {
            callback?.onResult(-1, "Not logged in")
        }
    }

    override fun addAuthListener(listener: NEAuthListener) {
        // HashSet ignores a listener added twice, so it is notified once per event.
        authListenerRegistry.add(listener)
    }

    override fun removeAuthListener(listener: NEAuthListener) {
        authListenerRegistry.remove(listener)
    }

    override fun isLoggedIn(): Boolean {
        return loginState.get() == STATE_LOGIN
    }

    private fun doLoginInner(
        callback: NECallback<Unit>,
        fetchAccountInfoAction: suspend () -> NEResult<AccountInfo>
    ) {
        RoomLog.i(TAG, "do login inner, state=$loginState")
        performActionIfInitializedOrFail(callback) {
            // Example: a second login call made while the first is still fetching finds
            // PROCESSING, so the CAS fails and the call gets -1 "Logging". Once the state is
            // LOGIN, a further call gets 0 without any request.
            if (loginState.compareAndSet(STATE_INITIAL, STATE_PROCESSING)) {
                launch {
                    // runCatching covers only exceptions thrown by the fetch. A failed NEResult is
                    // not an exception, so it is passed on to doIMLogin, which reports its code
                    // and message.
                    kotlin.runCatching {
                        fetchAccountInfoAction()
                    }.onSuccess { result ->
                        doIMLogin(result, callback)
                    }.onFailure {
                        RoomLog.e(TAG, "fetch account info error", it)
                        loginState.compareAndSet(STATE_PROCESSING, STATE_INITIAL)
                        callback.onResult(-1, it.message, null)
                    }
                }
            } else if (loginState.get() == STATE_LOGIN) {
                callback.onResult(0, "")
            } else {
                callback.onResult(-1, "Logging")
            }
        }
    }

    private fun doIMLogin(result: NEResult<AccountInfo>, callback: NECallback<Unit>) {
        RoomLog.i(TAG, "do IM login")
        result.onSuccessWithData { accountInfo ->
            val token =
                if (this.authType.equals("4") && !TextUtils.isEmpty(iMStaticToken)) iMStaticToken else accountInfo.imToken
            imRepository.loginByAuthType(
                accountInfo.userUuid,
                token,
                accountInfo.imKey,
                authType,
                object : NECallback2<Unit>() {
                    override fun onSuccess(data: Unit) {
                        RoomLog.i(TAG, "IM login success")
                        loginState.compareAndSet(STATE_PROCESSING, STATE_LOGIN)
                        // Account info is stored only after IM login succeeds, so the user-token
                        // headers stay empty until then.
                        setAccountInfo(accountInfo)
                        authEventFlow.value = NEAuthEvent.LOGGED_IN
                        callback.successWith(Unit)
                    }

                    override fun onError(code: Int, message: String?) {
                        RoomLog.i(TAG, "IM login error: code=$code, msg=$message")
                        // The state returns to INITIAL on either IM failure path so a later login
                        // can start again.
                        loginState.compareAndSet(STATE_PROCESSING, STATE_INITIAL)
                        callback.onResult(code, message)
                    }
                }
            )
        }.onFailure { code, msg ->
            RoomLog.i(TAG, "IM login error: code=$code, msg=$msg")
            loginState.compareAndSet(STATE_PROCESSING, STATE_INITIAL)
            callback.onResult(code, msg)
        }
    }

    fun getAccountInfo(): AccountInfo? {
        return accountInfo
    }

    fun setAccountInfo(accountInfo: AccountInfo?) {
        this.accountInfo = accountInfo
    }

    override fun getUserTokenHeaders(): Map<String, String> {
        // Example: auth type "1" sends accessToken, "4" sends iMDynamicToken or an empty string,
        // and a null type falls back to the account's userToken. With no account info the map is
        // empty.
        return accountInfo?.run {
            UserTokenHeadersProvider.buildWith(this.userUuid, when (authType) {
                "1" -> accessToken
                "3" -> iMStaticToken
                "4" -> iMDynamicToken ?: ""
                else -> this.userToken
            }, authType)
        } ?: mapOf()
    }
}

/*
 * Acts as the SDK's entry point: it owns a three-state initialization machine, the three service
 * instances and the resolved language and server settings. initialize claims the INITIALIZING
 * state and picks a server configuration source, which is explicit options, a bundled asset, a
 * remote fetch or an extras value. It then launches a coroutine that hands the result to
 * initializeWithServerConfig, which initializes the IM repository. On IM success the state becomes
 * SUCCESS, the resolved options are stored, every InitializeAwareService is notified and the
 * caller's callback fires. On any failure the state drops back to INITIAL so initialize can be
 * retried. acceptLanguage and localizationContext derive their locale from userSetLanguage or the
 * system locale on each read.
 */
package com.netease.yunxin.kit.roomkit.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.netease.yunxin.kit.common.utils.ListenerRegistry
import com.netease.yunxin.kit.common.utils.toIntOrDefault
import com.netease.yunxin.kit.common.utils.XKitUtils
import com.netease.yunxin.kit.roomkit.api.NECallback
import com.netease.yunxin.kit.roomkit.api.NECallback2
import com.netease.yunxin.kit.roomkit.api.NEGlobalEventListener
import com.netease.yunxin.kit.roomkit.api.NERoomKit
import com.netease.yunxin.kit.roomkit.api.NERoomKitOptions
import com.netease.yunxin.kit.roomkit.api.NERoomLanguage
import com.netease.yunxin.kit.roomkit.api.NESDKVersions
import com.netease.yunxin.kit.roomkit.api.model.NEServerConfig
import com.netease.yunxin.kit.roomkit.api.service.NEAuthService
import com.netease.yunxin.kit.roomkit.api.service.NEBaseService
import com.netease.yunxin.kit.roomkit.api.service.NEMessageChannelService
import com.netease.yunxin.kit.roomkit.api.service.NERoomService
import com.netease.yunxin.kit.roomkit.impl.im.IMRepository
import com.netease.yunxin.kit.roomkit.impl.repository.RepositoryCenter
import com.netease.yunxin.kit.roomkit.impl.repository.DeviceId
import com.netease.yunxin.kit.roomkit.impl.repository.InitRepository
import com.netease.yunxin.kit.roomkit.impl.repository.ServerConfig
import com.netease.yunxin.kit.roomkit.impl.rtc.RTCRepository
import com.netease.yunxin.kit.roomkit.impl.rtc.RtcUtils
import com.netease.yunxin.kit.roomkit.impl.utils.CoroutineRunner
import com.netease.yunxin.kit.roomkit.impl.utils.RoomLog
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.TimeSource

/**
 * Suppresses the static-field-leak lint warning; the Context kept in this instance is always the
 * application context taken in initialize.
 */
@SuppressLint("StaticFieldLeak")
class RoomKitImpl : CoroutineRunner(), NERoomKit, SDKContext {

    /**
     * Holds STATE_INITIAL, STATE_INITIALIZING or STATE_SUCCESS. Every transition goes through
     * compareAndSet, so of several racing initialize calls only one proceeds, and a success or
     * error result is reported at most once.
     */
    @VisibleForTesting
    internal val state = AtomicInteger(STATE_INITIAL)

    /**
     * Assigned only after a successful initialization, so reading it before that throws. During
     * initialize the remote fetch therefore gets the app key directly from the argument rather
     * than from here.
     */
    override lateinit var options: NERoomKitOptions

    /**
     * Null or AUTOMATIC both mean the system locale decides; see acceptLocale.
     */
    public var userSetLanguage: NERoomLanguage? = null

    /**
     * Counts completed successful initializations. While it is 0, the logged-in check in
     * initialize is skipped, and its old value tells services whether this is the first
     * completion.
     */
    private val initializeIndex = AtomicInteger(0)

    override lateinit var context: Context

    /**
     * Set at the start of each initialize call and used only to log the elapsed time on success.
     */
    private var initializeStartTimestamp: Long = 0L

    /**
     * The app key lambda reads options on every call, so it follows the options stored by the
     * latest successful initialization. The token headers come from casting authService, so the
     * registered auth service must implement UserTokenHeadersProvider.
     */
    override val authorizationProvider: AuthorizationProvider = object : AuthorizationProvider {
        override val appKeyProvider: AppKeyProvider = AppKeyProvider { options.appKey }

        override val userTokenHeadersProvider: UserTokenHeadersProvider
            get() = authService as UserTokenHeadersProvider
    }

    /**
     * Must be declared after authorizationProvider, because property initializers run in order and
     * each service captures that provider at construction. Keys are the API interfaces, matched by
     * exact class in getService.
     */
    private val serviceRegistry: Map<Class<out NEBaseService>, NEBaseService> = mapOf(
        NEAuthService::class.java to AuthServiceImpl(authorizationProvider),
        NERoomService::class.java to RoomServiceImpl(authorizationProvider),
        NEMessageChannelService::class.java to MessageChannelServiceImpl(authorizationProvider)
    )

    override val sdkVersions: NESDKVersions by lazy {
        NESDKVersions(
            im = IMRepository.version,
            rtc = RTCRepository.version,
            rtcEffects = "3.7.5",
            roomKit = VERSION_NAME
        )
    }

    /**
     * Read once on first access and cached for the lifetime of this instance.
     */
    override val deviceId: String by lazy {
        DeviceId.value
    }

    override val globalEventListeners: ListenerRegistry<NEGlobalEventListener> = ListenerRegistry()

    /**
     * Registers this instance as the current SDKContext at construction, before initialize has
     * been called.
     */
    init {
        SDKContext.setCurrent(this)
    }

    /**
     * An explicit non-AUTOMATIC language wins. Otherwise the first NERoomLanguage whose locale
     * language equals the system language is used. If none matches, for example a system language
     * with no entry, ENGLISH is used.
     */
    private val acceptLocale: Locale get() = (
        userSetLanguage?.takeUnless { it == NERoomLanguage.AUTOMATIC } ?: kotlin.run {
            val systemLanguage = Locale.getDefault().language
            NERoomLanguage.values()
                .firstOrNull { systemLanguage == it.locale.language } ?: NERoomLanguage.ENGLISH
        }
        ).locale

    /**
     * Recomputed on each read, so a switchLanguage call affects the next request header without
     * reinitializing.
     */
    override val acceptLanguage: String
        get() = acceptLocale.toLanguageTag()

    /**
     * Copies the current configuration before setting the locale, so the application's own
     * resources keep their configuration. A new context is created on every read.
     */
    override val localizationContext: Context
        get() {
            return context.createConfigurationContext(
                Configuration(context.resources.configuration).apply {
                    setLocale(acceptLocale)
                }
            )
        }

    override fun initialize(
        context: Context,
        options: NERoomKitOptions,
        callback: NECallback<in Unit>
    ) {
        // Read before the state claim; a value of 0 means no initialization has ever completed.
        val index = initializeIndex.get();
        initializeStartTimestamp = SystemClock.elapsedRealtime()
        XKitUtils.init(context.applicationContext)
        RoomLog.i(TAG, "initialize: state=${state.get()}, index=$index")
        // After a first success, reinitializing is refused while a user is logged in.
        if (index > 0 && getService(NEAuthService::class.java).isLoggedIn) {
            return callback.onResult(
                -1, "Illegal state: SDK has logged in", Unit
            )
        }
        // send initialize request only when in initial state or already initialized.
        if (!state.compareAndSet(STATE_INITIAL, STATE_INITIALIZING) &&
            !state.compareAndSet(STATE_SUCCESS, STATE_INITIALIZING)
        ) {
            // Reached only when the state is INITIALIZING, so overlapping calls get -1 instead of
            // a second run.
            return callback.onResult(
                -1, "SDK is initializing", Unit
            )
        }

        // Stored only after the state is claimed, so a rejected call leaves the previous context
        // in place.
        this.context = context.applicationContext.also {
            ContextRegistry.setContext(it)
        }

        // The remaining work runs asynchronously, so callback fires after initialize has returned.
        launch {
            val xkitServerConfig: NEServerConfig?
            val roomServer: String?
            val withServerFetch: Boolean
            // The sources are tried in this order: explicit serverConfig, then the asset file,
            // then options.serverUrl (the only case that fetches remotely), then the "serverUrl"
            // extra.
            val optionServerConfig = options.serverConfig
            if (optionServerConfig != null) {
                xkitServerConfig = optionServerConfig
                roomServer = optionServerConfig.roomKitServerConfig?.roomServer
                withServerFetch = false
            } else if (options.useAssetServerConfig) {
                // A missing or unreadable asset yields null from readAssetsFileAsString, which is
                // passed to fromJson as is.
                xkitServerConfig =
                    NEServerConfig.fromJson(context.readAssetsFileAsString("xkit_server.config"))
                roomServer = xkitServerConfig?.roomKitServerConfig?.roomServer
                withServerFetch = false
            } else {
                xkitServerConfig = null
                val serverUrl = options.serverUrl
                if (!serverUrl.isNullOrEmpty()) {
                    roomServer = serverUrl
                    withServerFetch = true
                } else {
                    // A value in the extra that is not a String leaves roomServer null.
                    roomServer = options.extras["serverUrl"] as? String
                    withServerFetch = false
                }
            }

            RoomLog.i(TAG, "sdk info: versions=$sdkVersions, server=$roomServer")

            // Runs on every path, including when roomServer is null, so the server selection
            // always reflects this initialize call.
            RepositoryCenter.serverConfig = ServerConfig.selectServer(options.appKey, roomServer)

            val serverConfig = if (!withServerFetch) {
                xkitServerConfig
            } else {
                // A failed fetch is only logged. serverConfig then becomes null and initialization
                // continues with no IM server config.
                val result = runCatching {
                    RepositoryCenter.ofRepo(
                        InitRepository::class.java, ValuedAuthorizationProvider(appKey = options.appKey)
                    )
                        .fetchSkuEnv().also { result ->
                            RoomLog.i(TAG, "fetch remote server config, result=$result")
                        }
                }
                result.exceptionOrNull()?.let {
                    RoomLog.i(TAG, "fetch remote server config error, exception=$it")
                }
                result.getOrNull()?.data
            }
            try {
                // An exception returns the state to INITIAL only if it is still INITIALIZING, so
                // it cannot produce a second callback after the IM result has already settled the
                // state.
                initializeWithServerConfig(serverConfig, options, callback)
            } catch (e: Throwable) {
                if (state.compareAndSet(STATE_INITIALIZING, STATE_INITIAL)) {
                    RoomLog.e(TAG, "initialize failure: ${Log.getStackTraceString(e)}")
                    callback.onResult(-1, e.message, Unit)
                }
            }
            return@launch
        }
    }

    internal fun initializeWithServerConfig(
        xkitServerConfig: NEServerConfig?,
        options: NERoomKitOptions,
        callback: NECallback<in Unit>
    ) {
        // Only the IM part of the resolved configuration is forwarded; the full configuration is
        // kept in the stored options.
        RepositoryCenter.ofRepo(IMRepository::class.java)
            .initialize(context, options, xkitServerConfig?.imServerConfig,
                object : NECallback2<Unit> {
                    override fun onSuccess(data: Unit) {
                        fun onInitializedSuccessful() {
                            // The compareAndSet guard means a repeated onSuccess, or one arriving
                            // after a failure reset the state, has no effect.
                            if (state.compareAndSet(STATE_INITIALIZING, STATE_SUCCESS)) {
                                val elapsed = SystemClock.elapsedRealtime() - initializeStartTimestamp
                                RoomLog.i(TAG, "initialize success, elapsed=${elapsed}ms")
                                // Stores the resolved serverConfig, which may be null after a
                                // failed fetch, and a new map of extras, so later changes to the
                                // caller's map do not reach this.options.
                                this@RoomKitImpl.options =
                                    options.copy(
                                        serverConfig = xkitServerConfig,
                                        extras = HashMap(options.extras)
                                    )
                                // getAndIncrement returns the old count, so first is true only on
                                // the very first successful initialization.
                                val first = initializeIndex.getAndIncrement() == 0
                                serviceRegistry.forEach { (_, service) ->
                                    if (service is InitializeAwareService) {
                                        service.onInitializeComplete(first)
                                    }
                                }

                                // A missing or non-numeric "rtcLogLevel" extra becomes -1. The
                                // value is read through its string form.
                                RtcUtils.setLogLevel(
                                    options.extras["rtcLogLevel"]?.toString()
                                        .toIntOrDefault(-1)
                                )
                                // The caller is told of success only after the services are
                                // notified and the RTC log level is set.
                                CallbackExt.successWith(callback, Unit)
                            }
                        }

                        onInitializedSuccessful()
                    }

                    override fun onError(code: Int, message: String?) {
                        // Failure returns the state to INITIAL, so a later initialize call can
                        // start again.
                        if (state.compareAndSet(STATE_INITIALIZING, STATE_INITIAL)) {
                            RoomLog.e(TAG, "initialize failure: $code $message")
                            callback.onResult(code, message, Unit)
                        }
                    }
                })
    }

    /**
     * Looks the name up in the asset root and returns null if it is absent or any step throws.
     * Each line is trimmed and the lines are joined with no separator, so "{\n  \"a\": 1\n}"
     * becomes "{\"a\": 1}".
     */
    fun Context.readAssetsFileAsString(name: String): String? {
        val mark = TimeSource.Monotonic.markNow()
        val result = runCatching {
            return@runCatching if (!assets.list("")!!.contains(name)) {
                null
            } else {
                assets.open(name).bufferedReader().use { reader ->
                    reader.lineSequence().map { it.trim() }.joinToString("")
                }
            }
        }
        result.exceptionOrNull()
            ?.let { RoomLog.e(TAG, "readAssetsFileAsString exception: $name $it") }
        return result.getOrNull().apply {
            RoomLog.i(TAG, "readAssetsFileAsString success: $name ${mark.elapsedNow()}")
        }
    }

    override fun isInitialized(): Boolean {
        // Returns false while a reinitialization is running, even if an earlier one succeeded.
        return state.get() == STATE_SUCCESS
    }

    override val authService: NEAuthService
        get() = getService(NEAuthService::class.java)

    override val roomService: NERoomService
        get() = getService(NERoomService::class.java)

    override val messageChannelService: NEMessageChannelService
        get() = getService(NEMessageChannelService::class.java)

    override fun <T : NEBaseService> getService(type: Class<T>): T {
        // Looks up the exact interface class, so only the three API types registered in
        // serviceRegistry resolve.
        return serviceRegistry[type] as T
    }

    override fun addGlobalEventListener(listener: NEGlobalEventListener) {
        globalEventListeners.addListener(listener)
    }

    override fun removeGlobalEventListener(listener: NEGlobalEventListener) {
        globalEventListeners.removeListener(listener)
    }

    override fun switchLanguage(language: NERoomLanguage): Int {
        RoomLog.i(TAG, "switch language: language=$language")
        // Takes effect on the next read of acceptLanguage or localizationContext; the return value
        // is always 0.
        userSetLanguage = language
        return 0
    }

    override fun uploadLog(callback: NECallback<in String>) {
        // Both checks only log an error; the upload request is issued in every case.
        if (!isInitialized()) {
            RoomLog.e(TAG, "upload log failed,please init SDK first")
        }
        if (!authService.isLoggedIn) {
            RoomLog.e(TAG, "upload log failed,please login first")
        }
        RepositoryCenter.ofRepo(IMRepository::class.java).uploadLogs(callback)
    }

    companion object {

        const val TAG = "RoomKit"

        private const val VERSION_NAME = "1.18.0"

        private const val STATE_INITIAL = 0

        private const val STATE_INITIALIZING = 1

        private const val STATE_SUCCESS = 2
    }
}

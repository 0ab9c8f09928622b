/*
 * Hands out repositories in two ways. Shared ones come from the Factory's getOrCreate. Each
 * Retrofit-backed one is built by calling its builder in sole with the caller's
 * AuthorizationProvider. Setting serverConfig to a different value pushes the new serverUrl into
 * the shared RetrofitServiceRepository.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.AuthorizationProvider
import com.netease.yunxin.kit.roomkit.impl.im.IMRepository
import com.netease.yunxin.kit.roomkit.impl.im.IMRepositoryImpl
import com.netease.yunxin.kit.roomkit.impl.utils.Factory

object RepositoryCenter {
    private val shared = Factory<BaseRepository>()

    /**
     * Maps each Retrofit repository interface to a builder lambda; only these seven types can be
     * passed to the two-argument ofRepo.
     */
    private val sole: Map<Class<out RetrofitRepository<*>>, (AuthorizationProvider) -> RetrofitRepository<*>> = mapOf(
        AuthRepository::class.java to { AuthRepositoryImpl(it) },
        RoomRepository::class.java to { RoomRepositoryImpl(it) },
        RtcRepository::class.java to { RtcRepositoryImpl(it) },
        LiveRepository::class.java to { LiveRepositoryImpl(it) },
        MessageRepository::class.java to { MessageRepositoryImpl(it) },
        SeatRepository::class.java to { SeatRepositoryImpl(it) },
        InitRepository::class.java to { InitRepositoryImpl(it) },
    )

    init {
        shared.register(IMRepository::class.java) { IMRepositoryImpl() }
        // The IMRepository handed to RoomEventsRepositoryImpl is fetched through ofRepo when this
        // lambda runs, so it comes from the same Factory.
        shared.register(RoomEventsRepository::class.java) { RoomEventsRepositoryImpl(ofRepo(IMRepository::class.java)) }
        shared.register(RetrofitServiceRepository::class.java) { RetrofitServiceRepositoryImpl() }
    }

    var serverConfig = ServerConfig.DEFAULT
        set(value) {
            // Only a config that differs from the current one triggers updateServerUrl, so
            // assigning an equal config does nothing.
            if (field != value) {
                field = value
                ofRepo(RetrofitServiceRepository::class.java).updateServerUrl(value.serverUrl)
            }
        }

    fun <T : BaseRepository> ofRepo(type: Class<T>): T = shared.getOrCreate(type) as T

    /**
     * Each call invokes the builder again, so callers get a new instance. A type missing from sole
     * makes the !! throw NullPointerException.
     */
    fun <T : RetrofitRepository<*>> ofRepo(type: Class<T>, authorizationProvider: AuthorizationProvider): T =
        sole[type]!!.invoke(authorizationProvider) as T
}

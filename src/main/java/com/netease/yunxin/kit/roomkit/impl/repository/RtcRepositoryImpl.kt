/*
 * Implements RtcRepository by sending each call to the Retrofit service together with the app key
 * and authorization headers, on Dispatchers.IO.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.AuthorizationProvider
import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Members of AuthorizationProvider are delegated to the constructor argument, which is also the
 * overridden authorizationProvider property.
 */
class RtcRepositoryImpl(override val authorizationProvider: AuthorizationProvider) :
    RtcRepository, AuthorizationProvider by authorizationProvider {

  /**
   * withContext suspends until the request returns, and it passes any exception up to the caller.
   */
  override suspend fun joinRtcChannel(roomUuid: String): NEResult<String> =
      withContext(Dispatchers.IO) { remote.joinRtcChannel(appKey, authorization, roomUuid) }

  override suspend fun leaveRtcChannel(roomUuid: String): NEResult<Unit> =
      withContext(Dispatchers.IO) { remote.leaveRtcChannel(appKey, authorization, roomUuid) }
}

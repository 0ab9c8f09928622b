/*
 * Implements the live calls by forwarding each to the Retrofit service on the IO dispatcher.
 * appKey and the authorization header map come from inherited members, with provider members
 * delegated to the injected AuthorizationProvider.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.AuthorizationProvider
import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveInfo
import com.netease.yunxin.kit.roomkit.impl.live.RoomLiveRequest
import com.netease.yunxin.kit.roomkit.impl.model.NEResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveRepositoryImpl(override val authorizationProvider: AuthorizationProvider) :
  LiveRepository, AuthorizationProvider by authorizationProvider {
  /**
   * Switches to Dispatchers.IO so the network call never runs on the caller's dispatcher.
   */
  override suspend fun startLive(roomUuid: String, request: RoomLiveRequest): NEResult<RoomLiveInfo> =
    withContext(Dispatchers.IO) { remote.startLive(appKey, authorization, roomUuid, request) }

  /**
   * Same pattern without a body; failures surface inside the returned NEResult or as thrown
   * exceptions.
   */
  override suspend fun stopLive(roomUuid: String): NEResult<Unit> =
    withContext(Dispatchers.IO) { remote.stopLive(appKey, authorization, roomUuid) }

  override suspend fun updateLive(roomUuid: String, request: RoomLiveRequest): NEResult<RoomLiveInfo> =
    withContext(Dispatchers.IO) { remote.updateLive(appKey, authorization, roomUuid, request) }
}

/*
 * Fetches server configuration on the IO dispatcher, delegating provider members to the injected
 * AuthorizationProvider.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.api.model.NEServerConfig
import com.netease.yunxin.kit.roomkit.impl.AuthorizationProvider
import com.netease.yunxin.kit.roomkit.impl.model.NEResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitRepositoryImpl(override val authorizationProvider: AuthorizationProvider) :
  InitRepository, AuthorizationProvider by authorizationProvider {

  /**
   * The wrapper supplies the inherited appKey itself, so callers pass nothing.
   */
  override suspend fun fetchSkuEnv(): NEResult<NEServerConfig> =
    withContext(Dispatchers.IO) { remote.fetchSkuEnv(appKey) }
}

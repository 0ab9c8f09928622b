/*
 * Implements each auth call by switching to Dispatchers.IO and forwarding to the matching remote
 * method, with appKey added as the first argument. Neither remote nor appKey is declared here:
 * they come from inherited members, and AuthorizationProvider members are delegated to the
 * injected provider. withContext returns the remote's NEResult unchanged, so callers may invoke
 * these from any dispatcher, including the main thread.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.AuthorizationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthRepositoryImpl(
  override val authorizationProvider: AuthorizationProvider
) : AuthRepository, AuthorizationProvider by authorizationProvider {
  override suspend fun login(account: String, token: String) =
    withContext(Dispatchers.IO) { remote.login(appKey, account, token) }

  override suspend fun loginByIM(account: String, token: String, authType: String) =
    withContext(Dispatchers.IO) { remote.loginByIM(appKey, account, token, authType) }

  override suspend fun anonymousLogin() =
    withContext(Dispatchers.IO) { remote.anonymousLogin(appKey) }

  override suspend fun loginByDynamicToken(account: String, token: String, authType: String) =
    withContext(Dispatchers.IO) { remote.loginByDynamicToken(appKey, account, token, authType) }

  override suspend fun checkToken(account: String, token: String, authType: String) =
    withContext(Dispatchers.IO) { remote.checkToken(appKey, account, token, authType) }
}

/*
 * Declares the suspend auth calls on RetrofitAuthService: four login variants that yield
 * AccountInfo and a token check that yields only a result. The serviceType default ties the
 * repository to that service interface.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.NEResult

interface AuthRepository : RetrofitRepository<RetrofitAuthService> {

  override val serviceType: Class<RetrofitAuthService>
    get() = RetrofitAuthService::class.java

  suspend fun login(account: String, token: String): NEResult<AccountInfo>

  suspend fun loginByIM(account: String, token: String, authType: String): NEResult<AccountInfo>

  suspend fun anonymousLogin(): NEResult<AccountInfo>

  suspend fun loginByDynamicToken(
    account: String,
    token: String,
    authType: String
  ): NEResult<AccountInfo>

  suspend fun checkToken(account: String, token: String, authType: String): NEResult<Unit>
}

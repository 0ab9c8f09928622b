/*
 * Describes the Retrofit endpoint that fetches server configuration for an app key and exposes it
 * as a parameterless suspend call.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.api.model.NEServerConfig
import com.netease.yunxin.kit.roomkit.impl.model.NEResult

import retrofit2.http.GET
import retrofit2.http.Path

interface InitRepository : RetrofitRepository<InitRepository.RetrofitInitService> {
  interface RetrofitInitService {
    /**
     * This endpoint takes no authorization header map, unlike the live endpoints.
     */
    @GET("scene/apps/{appKey}/v1/skuEnv")
    suspend fun fetchSkuEnv(
      @Path("appKey") appKey: String,
    ): NEResult<NEServerConfig>
  }

  suspend fun fetchSkuEnv(): NEResult<NEServerConfig>

  /**
   * Hands the service interface class to the RetrofitRepository contract.
   */
  override val serviceType: Class<RetrofitInitService>
    get() = RetrofitInitService::class.java
}

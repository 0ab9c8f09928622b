/*
 * Declares Retrofit suspend endpoints for anonymous login, credential login and token checks, each
 * with the appKey in the path. Credentials travel as user and token headers, plus an authType
 * header where a method takes one. login, loginByIM and loginByDynamicToken all post to the same
 * login path and differ only in the headers they send.
 */
package com.netease.yunxin.kit.roomkit.impl.repository

import com.netease.yunxin.kit.roomkit.impl.model.NEResult
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RetrofitAuthService {

    @POST("scene/apps/{appKey}/v1/anonymous/login")
    suspend fun anonymousLogin(
        @Path("appKey") appKey: String,
    ): NEResult<AccountInfo>

    @POST("scene/apps/{appKey}/v1/login")
    suspend fun login(
        @Path("appKey") appKey: String,
        @Header("user") user: String,
        @Header("token") token: String,
    ): NEResult<AccountInfo>

    /**
     * The path and headers are identical to loginByDynamicToken, so only the authType value the
     * caller passes tells the two apart on the wire.
     */
    @POST("scene/apps/{appKey}/v1/login")
    suspend fun loginByIM(
        @Path("appKey") appKey: String,
        @Header("user") user: String,
        @Header("token") token: String,
        @Header("authType") authType: String,
    ): NEResult<AccountInfo>

    @POST("scene/apps/{appKey}/v1/login")
    suspend fun loginByDynamicToken(
        @Path("appKey") appKey: String,
        @Header("user") user: String,
        @Header("token") token: String,
        @Header("authType") authType: String,
    ): NEResult<AccountInfo>

    /**
     * The payload is Unit, so the outcome of the check is carried only by the NEResult wrapper
     * itself.
     */
    @POST("scene/apps/{appKey}/v1/checkToken")
    suspend fun checkToken(
        @Path("appKey") appKey: String,
        @Header("user") user: String,
        @Header("token") token: String,
        @Header("authType") authType: String,
    ): NEResult<Unit>
}

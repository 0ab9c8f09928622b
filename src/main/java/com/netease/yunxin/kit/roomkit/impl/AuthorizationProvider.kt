/*
 * Combines user token headers and an app key into one authorization header map.
 */
package com.netease.yunxin.kit.roomkit.impl

interface AuthorizationProvider {

    val appKeyProvider: AppKeyProvider

    val userTokenHeadersProvider: UserTokenHeadersProvider

    val appKey: String
        get() = appKeyProvider.appKey

    val authorization: Map<String, String>
        get() = buildMap {
            putAll(userTokenHeadersProvider.getUserTokenHeaders())

            // Added last, so it replaces any AppKey entry that came from the token headers.
            put("AppKey", appKey)
        }
}

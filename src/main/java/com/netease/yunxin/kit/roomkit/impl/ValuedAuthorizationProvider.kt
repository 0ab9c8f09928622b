/*
 * Authorization provider over fixed values: its two providers return the app key and header map
 * passed in, with headers empty by default.
 */
package com.netease.yunxin.kit.roomkit.impl

class ValuedAuthorizationProvider(
    appKey: String,
    userTokenHeaders: Map<String, String> = emptyMap(),
) : AuthorizationProvider {

    override val appKeyProvider: AppKeyProvider = AppKeyProvider {
        appKey
    }

    override val userTokenHeadersProvider: UserTokenHeadersProvider =
        UserTokenHeadersProvider {
            userTokenHeaders
        }
}

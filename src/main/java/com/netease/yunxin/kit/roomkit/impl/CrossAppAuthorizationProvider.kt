/*
 * Supplies the app key and user token headers from an NECrossAppAuthorization object.
 */
package com.netease.yunxin.kit.roomkit.impl

import com.netease.yunxin.kit.roomkit.api.service.NECrossAppAuthorization

class CrossAppAuthorizationProvider(private val crossAppAuthorization: NECrossAppAuthorization) : AuthorizationProvider {

    override val appKeyProvider = AppKeyProvider {
        crossAppAuthorization.appKey
    }

    override val userTokenHeadersProvider: UserTokenHeadersProvider = UserTokenHeadersProvider {
        // The user and token fields are turned into headers by the shared buildWith helper, like
        // any other provider that uses it.
        UserTokenHeadersProvider.buildWith(user = crossAppAuthorization.user, token = crossAppAuthorization.token)
    }
}

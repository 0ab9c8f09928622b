/*
 * Supplies the user and token headers for requests. buildWith makes that map, adding the authType
 * entry only when a type is given.
 */
package com.netease.yunxin.kit.roomkit.impl

internal fun interface UserTokenHeadersProvider {
    fun getUserTokenHeaders(): Map<String, String>

    companion object {
        private const val USER = "user"
        private const val TOKEN = "token"

        // 标记鉴权类型
        private const val TYPE = "authType"

        fun buildWith(user:String, token:String, type:String? = null): Map<String, String> = buildMap {
            put(USER, user)
            put(TOKEN, token)
            type?.let { put(TYPE, type) }
        }
    }
}

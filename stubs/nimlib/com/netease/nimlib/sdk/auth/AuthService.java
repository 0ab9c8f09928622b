// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /**
     * Logs the client in; fails with 302 when the hub knows the account under another token.
     */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}

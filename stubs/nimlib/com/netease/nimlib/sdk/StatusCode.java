// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

/**
 * Online status of a client, reported through AuthServiceObserver.observeOnlineStatus.
 */
public enum StatusCode {
    UNLOGIN,
    LOGINING,
    LOGINED,
    /** Another client logged in with the same account. */
    KICKOUT,
    PWD_ERROR;
}

// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

/**
 * Result of an asynchronous call, delivered on the main thread. onFailed gets the error code
 * (302 wrong account or token, 408 not logged in, 7101 blocked by the receiver).
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}

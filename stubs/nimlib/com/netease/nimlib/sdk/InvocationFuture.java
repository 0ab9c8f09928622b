// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

/**
 * Handle on an asynchronous call; the callback runs on the main thread.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}

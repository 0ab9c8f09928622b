// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

/**
 * An InvocationFuture that could be aborted; the hub finishes every call at once, so abort has
 * nothing left to stop.
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}

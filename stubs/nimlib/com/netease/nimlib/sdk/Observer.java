// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * A registered listener; the hub calls onEvent on the main thread.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}

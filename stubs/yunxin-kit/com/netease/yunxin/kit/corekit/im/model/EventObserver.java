// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.corekit.im.model;

/** A listener of one kind of IM event. */
public interface EventObserver<T> {
    void onEvent(T event);
}

// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.corekit.im.provider;

/** A callback whose every method does nothing until overridden. */
public class FetchCallbackImpl<T> implements FetchCallback<T> {
    @Override
    public void onSuccess(T param) {
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}

// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

/**
 * Folds the three outcomes into one onResult call: 200 on success, the error code on failure, and
 * 1000 with the throwable on an exception.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(200, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(1000, null, exception);
    }
}

// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.hub;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * A call the hub has already finished; the callback gets the outcome on the main thread.
 */
class HubFuture<T> implements AbortableFuture<T> {
    private final int code;
    private final T result;

    private HubFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    static <T> HubFuture<T> success(T result) {
        return new HubFuture<>(200, result);
    }

    static <T> HubFuture<T> failed(int code) {
        return new HubFuture<>(code, null);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) return;
        ImHub.runOnMain(() -> {
            if (code == 200) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public boolean abort() {
        // Always false, since every hub call has already finished; the SDK's abort can stop a
        // login or upload that is still running.
        return false;
    }
}

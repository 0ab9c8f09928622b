/*
 * Receives download callbacks; onStart is an optional no-op hook, while progress, error and
 * success must be implemented.
 */
package com.fennedex.android.common.business.model.media.callback;

public abstract class OnDownloadListener {

    public void onStart() {
    }

    public abstract void onProgress(long progress, long total);

    public abstract void onError(String msg);

    public abstract void onSuccess();
}

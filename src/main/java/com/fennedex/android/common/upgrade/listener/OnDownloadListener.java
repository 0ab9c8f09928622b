/*
 * Download callbacks; subclasses must handle progress, error and completion.
 */
package com.fennedex.android.common.upgrade.listener;

public abstract class OnDownloadListener {

    /**
     * Empty by default, so overriding start is optional.
     */
    public void onStart() {

    }

    public abstract void onProgress(long current, long total);

    public abstract void onError(String msg);

    public abstract void onComplete();
}

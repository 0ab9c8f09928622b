/*
 * Runs the task's background work on whichever thread executes this runnable. It then posts the
 * result to the given handler, so onCompleted runs on that handler's thread.
 */
package com.fennedex.base.utils.thread;

import android.os.Handler;

public class LtRunnable<T> implements Runnable {
    private final LtTask<T> mTask;
    private final Handler mUiHandler;

    public LtRunnable(Handler uiHandler, LtTask<T> task) {
        mUiHandler = uiHandler;
        mTask = task;
    }

    @Override
    public void run() {
        final T res = mTask.runInBackground();
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                mTask.onCompleted(res);
            }
        });
    }
}

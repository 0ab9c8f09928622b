package com.fennedex.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * Runs tasks on its executor; an LtTask gets its result back on the main thread.
 */
public class LtExecutor {

    private final ExecutorService mExecutorService;
    /**
     * The handler is bound to the main looper, whatever thread builds the executor. Every LtTask
     * is wrapped with it.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    public LtExecutor(ExecutorService executorService) {
        this.mExecutorService = executorService;
    }

    /**
     * runInBackground 运行于子线程，onCompleted 运行于主线程
     */
    public <T> void execute(LtTask<T> task) {
        mExecutorService.execute(new LtRunnable<>(mUiHandler, task));
    }

    public void execute(Runnable runnable) {
        // Plain runnables get no main-thread hop and run only on the executor.
        mExecutorService.execute(runnable);
    }
}

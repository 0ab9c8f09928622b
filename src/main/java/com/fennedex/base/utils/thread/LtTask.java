/*
 * Two-step job: runInBackground produces a result, and onCompleted consumes it.
 */
package com.fennedex.base.utils.thread;

public interface LtTask<T> {
    T runInBackground();

    /**
     * 运行于主线程
     */
    void onCompleted(T result);
}

/*
 * Lazily created singleton thread pool handed to LtExecutor, using fixed threads and a bounded
 * queue of 128 waiting tasks.
 */
package com.fennedex.base.utils.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MultipleThreadExecutor extends LtExecutor {
    //线程空闲存活时间（秒）
    private static final int THREAD_KEEP_LIVE_TIME = 30;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    //同时执行的线程上限
    private static final int CORE_POOL_SIZE = Math.max(CPU_COUNT, 5);
    //队列支持的最大排队任务数
    private static final int TASK_QUEUE_MAX_COUNT = 128;

    private static final class InstanceHolder {
        static final MultipleThreadExecutor instance = new MultipleThreadExecutor();
    }

    private MultipleThreadExecutor() {
        // Core and maximum sizes are equal, so the pool never grows past CORE_POOL_SIZE. If all
        // threads are busy and 128 tasks are queued, the default policy rejects new tasks with
        // RejectedExecutionException.
        super(new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, THREAD_KEEP_LIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(TASK_QUEUE_MAX_COUNT)
        ));
    }

    public static MultipleThreadExecutor getInstance() {
        return InstanceHolder.instance;
    }
}

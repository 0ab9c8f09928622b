/*
 * Singleton created on the first getInstance call through the holder class. It runs tasks one at a
 * time, in submission order, on a single worker thread.
 */
package com.fennedex.base.utils.thread;

import java.util.concurrent.Executors;

public class SingleThreadExecutor extends LtExecutor {

    private static final class InstanceHolder {
        static final SingleThreadExecutor instance = new SingleThreadExecutor();
    }

    private SingleThreadExecutor() {
        super(Executors.newSingleThreadExecutor());
    }

    public static SingleThreadExecutor getInstance() {
        return InstanceHolder.instance;
    }
}

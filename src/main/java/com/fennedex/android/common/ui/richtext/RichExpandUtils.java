/*
 * Keeps one expand state per content id in a single process-wide map, so a reused list view can
 * restore what was shown before.
 */
package com.fennedex.android.common.ui.richtext;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录每条内容的展开状态，列表复用控件时恢复上次的状态
 */
public class RichExpandUtils {

    private final Map<String, Integer> mStates = new HashMap<>();

    private RichExpandUtils() {
    }

    /**
     * The holder class is only initialised on the first getInstance call, and the JVM's class-init
     * lock makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final RichExpandUtils INSTANCE = new RichExpandUtils();
    }

    public static RichExpandUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 没有记录时返回 RichExpandState.STATE_UNKNOWN
     */
    public synchronized int getState(String id) {
        Integer state = mStates.get(id);
        return state == null ? RichExpandState.STATE_UNKNOWN : state;
    }

    public synchronized void setState(String id, int state) {
        mStates.put(id, state);
    }
}

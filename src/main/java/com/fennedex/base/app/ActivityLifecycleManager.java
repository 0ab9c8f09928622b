/*
 * Tracks the app's activities and its foreground state through Android lifecycle callbacks, using
 * one shared instance. Creating an activity pushes it onto a stack and destroying it removes it,
 * so the top of the stack is the newest live activity. Start and stop change a counter, and only
 * its 0-to-1 and 1-to-0 steps tell registered listeners about foreground changes. Resume and pause
 * go to every non-null listener. The callbacks only take effect once the instance is passed to
 * Application.registerActivityLifecycleCallbacks.
 */
package com.fennedex.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities in creation order: index 0 is the oldest, and the top is the newest one not yet
     * destroyed.
     */
    private final Stack<Activity>             mActivityStack            = new Stack<>();
    private final List<AppLifecycleListener>  mAppLifecycleListeners    = new ArrayList<>();
    /**
     * Count of activities that have started but not stopped; 0 means the app is in the background.
     */
    private       int                         mActiveActivities         = 0;

    /**
     * The holder class delays creating the instance until getInstance first touches it, and JVM
     * class initialization stops it being created twice.
     */
    private static class ActivityLifecycleManagerHolder {
        private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();
    }

    private ActivityLifecycleManager() {}

    public  static ActivityLifecycleManager getInstance() {
        return ActivityLifecycleManagerHolder.INSTANCE;
    }

    /**
     * 获取当前Activity
     */
    public Activity getCurrentActivity() {
        // Returns the most recently created live activity, which is not always the resumed one, or
        // null when there are none.
        if (!mActivityStack.isEmpty()) return mActivityStack.lastElement();
        else return null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        mActivityStack.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The post-increment compares the old count, so listeners get onForeground(true) only on 0
        // to 1, such as when the first activity starts; a second start (1 to 2) is silent.
        if (mActiveActivities++ <= 0) {
            for (AppLifecycleListener listener : mAppLifecycleListeners) {
                if (listener != null) listener.onForeground(true);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        for (AppLifecycleListener listener : mAppLifecycleListeners) {
            if (listener != null) listener.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        for (AppLifecycleListener listener : mAppLifecycleListeners) {
            if (listener != null) listener.onPause(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The pre-decrement checks the new count, so 1 to 0 reports onForeground(false); when
        // switching between activities the next one starts before the old one stops, which keeps
        // the count above 0.
        if (--mActiveActivities <= 0) {
            for (AppLifecycleListener listener : mAppLifecycleListeners) {
                if (listener != null) listener.onForeground(false);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) { }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 是否进入后台
     */
    public boolean isBackground() {
        return mActiveActivities == 0;
    }

    /**
     * 结束Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束某个Activity
     */
    public void finishActivity(Class<?> aClass) {
        // Walks from the oldest activity and finishes only the first one whose class matches
        // exactly; subclasses and later instances are left alone.
        for (Activity activity : mActivityStack) {
            if (activity != null && activity.getClass().equals(aClass)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 销毁所有的Activity
     */
    public void finishAllActivity() {
        // The size is read once, and finish() removes nothing here; clear() empties the stack at
        // once, so getCurrentActivity returns null before the destroy callbacks arrive, and their
        // later remove() calls find nothing.
        for (int i = 0, size = mActivityStack.size(); i < size; ++i) {
            if (mActivityStack.get(i) != null) {
                finishActivity(mActivityStack.get(i));
            }
        }
        mActivityStack.clear();
    }

    /**
     * 注册和取消 AppLifecycleListener
     */
    public void registerLifecycleListener(AppLifecycleListener listener, boolean register) {
        // The list allows duplicates and nulls: registering twice notifies twice, and each
        // unregister removes only one occurrence.
        if (register) {
            mAppLifecycleListeners.add(listener);
        } else {
            mAppLifecycleListeners.remove(listener);
        }
    }

    public interface AppLifecycleListener {
        void onForeground(boolean foreground);
        void onResume(Activity activity);
        void onPause(Activity activity);
    }
}

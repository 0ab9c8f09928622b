/*
 * Notifies registered LogoutObserver instances of a logout, running their callbacks on a
 * MultipleThreadExecutor task instead of the caller's thread.
 */
package com.fennedex.android.common.business.model.user;

import com.fennedex.base.utils.thread.MultipleThreadExecutor;

import java.util.ArrayList;
import java.util.List;

public class LogoutObservable {

    private final List<LogoutObserver> observers = new ArrayList<>();

    public synchronized void registerObserver(LogoutObserver observer, boolean register) {
        // Null is ignored; ArrayList allows duplicates, so registering twice means being notified
        // twice.
        if (observer == null) {
            return;
        }

        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }

    }

    public synchronized void notifyLogout() {
        MultipleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<LogoutObserver> snapshot;
                synchronized (LogoutObservable.this) {
                    // Copying under the monitor lets observers change registrations during
                    // dispatch without ConcurrentModificationException, and releases the lock
                    // before any logout runs.
                    snapshot = new ArrayList<>(observers);
                }
                for (LogoutObserver observer : snapshot) {
                    observer.logout();
                }
            }
        });
    }
}

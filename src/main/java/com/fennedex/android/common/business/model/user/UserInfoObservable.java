/*
 * Broadcasts UserInfo changes to registered UserInfoObserver instances, posting each notification
 * through a Handler to the main looper so observers run on the UI thread.
 */
package com.fennedex.android.common.business.model.user;

import android.content.Context;
import android.os.Handler;

import com.fennedex.base.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {

    private final List<UserInfoObserver> observers = new ArrayList<>();

    private final Handler mUiHandler;

    public UserInfoObservable(Context context) {
        // Uses the context's main looper, so constructing this on any thread still targets the UI
        // thread.
        mUiHandler = new Handler(context.getMainLooper());
    }


    public synchronized void registerObserver(UserInfoObserver observer, boolean register) {
        if (observer == null) {
            return;
        }

        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }

    }

    public synchronized void notifyUserInfoChanged(UserInfo userInfo) {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                final List<UserInfoObserver> snapshot;
                synchronized (UserInfoObservable.this) {
                    // The snapshot is taken when the post runs, not when notify was called, so an
                    // observer registered in between still gets this update.
                    snapshot = new ArrayList<>(observers);
                }
                for (UserInfoObserver observer : snapshot) {
                    observer.onUserInfoChanged(userInfo);
                }
            }
        });
    }
}

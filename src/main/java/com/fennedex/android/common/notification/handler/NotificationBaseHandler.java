/*
 * Base for the notification handlers. The constructor stores the page and the payload and
 * registers a lifecycle listener. A subclass's process() shows or dispatches the notification, and
 * finish() ends the handler once. Finishing unregisters the listener, lets the subclass clean up
 * in onFinish, then tells NotificationHandlerManager whether the page went to the background.
 */
package com.fennedex.android.common.notification.handler;

import android.app.Activity;

import com.fennedex.android.common.notification.NotificationHandlerManager;
import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.base.app.ActivityLifecycleManager;

/**
 * 通知处理器基类
 */
public abstract class NotificationBaseHandler {

    protected CustomNotificationContent<?> mNotificationContent;
    protected Activity mActivity;
    private boolean mIsFinished;

    private final ActivityLifecycleManager.AppLifecycleListener mAppLifecycleListener = new ActivityLifecycleManager.AppLifecycleListener() {

        @Override
        public void onPause(Activity activity) {
            // Only a pause of this handler's own activity ends it, with true so the manager knows
            // the user left the page.
            if (activity == mActivity) {
                finish(true);
            }
        }

        @Override
        public void onResume(Activity activity) {

        }

        @Override
        public void onForeground(boolean isForeground) {

        }
    };

    public NotificationBaseHandler(Activity activity, CustomNotificationContent<?> content) {
        mActivity = activity;
        mNotificationContent = content;
        mIsFinished = false;
        ActivityLifecycleManager.getInstance().registerLifecycleListener(mAppLifecycleListener, true);
    }

    public CustomNotificationContent<?> getNotificationContent() {
        return mNotificationContent;
    }

    public boolean isFinished() {
        return mIsFinished;
    }


    /**
     * 处理该消息
     */
    public abstract void process();

    /**
     * 通知处理完成
     */
    protected void finish(boolean isUserBackground) {
        if (mIsFinished) {
            return;
        }
        // The flag is set before onFinish runs. A dismiss listener triggered by onFinish then
        // calls finish again and returns early instead of notifying the manager twice.
        mIsFinished = true;
        ActivityLifecycleManager.getInstance().registerLifecycleListener(mAppLifecycleListener, false);
        onFinish(isUserBackground);
        NotificationHandlerManager.getInstance().notifyHandlerFinished(this, isUserBackground);
    }

    /**
     * 通知处理完成时的回调方法（一般用来做些额外的操作，如关闭弹窗什么的）
     *
     * @param isForceBackground 如果你的接收消息的逻辑处于后台的话，请进行一些强制关闭dialog的处理，此时isForceBackground值就为true
     */
    protected abstract void onFinish(boolean isForceBackground);

}

/*
 * Turns a recent-visitor notification into a sticky UserVisitEvent and finishes at once, so
 * onFinish has nothing to close.
 */
package com.fennedex.android.common.notification.handler;

import android.app.Activity;

import com.fennedex.android.common.event.user.UserVisitEvent;
import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.notification.content.UserVisitNotificationContent;

/**
 * 最近访问用户提醒
 */
public class UserVisitNotificationHandler extends NotificationBaseHandler {

    public UserVisitNotificationHandler(Activity activity, CustomNotificationContent<?> content) {
        super(activity, content);
    }

    @Override
    protected void onFinish(boolean isForceBackground) {

    }

    @Override
    public void process() {
        UserVisitNotificationContent content = (UserVisitNotificationContent) mNotificationContent.getData();
        // The payload must be non-null, since its getters are called directly. It carries the uid,
        // visitor data and avatars.
        new UserVisitEvent(content.getUid(), content.getVisitors(), content.getAvatars()).postSticky();
        finish(false);
    }
}

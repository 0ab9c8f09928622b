/*
 * Shows the daily sign-in dialog when processed and finishes the handler once that dialog is
 * dismissed.
 */
package com.fennedex.android.common.notification.handler;

import android.app.Activity;

import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.ui.dialog.SignIn30Dialog;

/**
 * 每日签到提示框
 */
public class DailySignNotificationHandler extends NotificationBaseHandler {

    private SignIn30Dialog signIn30Dialog;

    public DailySignNotificationHandler(Activity activity, CustomNotificationContent<?> content) {
        super(activity, content);
    }

    @Override
    protected void onFinish(boolean isForceBackground) {
        // The null check covers a finish that arrives before process() has created the dialog.
        // Dismissing here fires the listener again, and the base class ignores that repeat finish.
        if (signIn30Dialog != null && signIn30Dialog.isShowing()) {
            signIn30Dialog.dismiss();
        }
    }

    @Override
    public void process() {
        signIn30Dialog = new SignIn30Dialog(mActivity);
        signIn30Dialog.show();
        signIn30Dialog.setOnDismissListener(dialog -> finish(false));
    }


}

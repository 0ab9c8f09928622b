/*
 * Builds a destiny dialog from the DestinyContent payload with the shared custom dialog style. Its
 * dismissal finishes the handler, and onFinish closes it if the handler ends another way, such as
 * its page pausing.
 */
package com.fennedex.android.common.notification.handler;

import android.app.Activity;

import com.fennedex.android.common.R;
import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.notification.content.DestinyContent;
import com.fennedex.android.common.ui.dialog.DestinyDialog;

/**
 * 每日缘分提示框
 */
public class DestinyNotificationHandler extends NotificationBaseHandler {

    private DestinyDialog mDestinyDialog;

    public DestinyNotificationHandler(Activity activity, CustomNotificationContent<?> content) {
        super(activity, content);
    }

    @Override
    protected void onFinish(boolean isForceBackground) {
        if (mDestinyDialog != null && mDestinyDialog.isShowing()) {
            mDestinyDialog.dismiss();
        }
    }

    @Override
    public void process() {
        DestinyContent destinyContent = (DestinyContent) mNotificationContent.getData();
        mDestinyDialog = new DestinyDialog(mActivity, R.style.common_custom_dialog).initView(destinyContent);
        // The listener is attached before show(), so every dismissal, including the one made in
        // onFinish, reaches finish(false). The base class ignores any call after the first.
        mDestinyDialog.setOnDismissListener(dialog -> finish(false));
        mDestinyDialog.show();
    }
}

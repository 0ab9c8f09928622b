/*
 * Shows a system red-packet dialog built from the payload, styled with the shared custom dialog
 * theme. Closing the dialog finishes the handler, and onFinish dismisses a dialog still open when
 * the handler ends first.
 */
package com.fennedex.android.common.notification.handler;

import android.app.Activity;

import com.fennedex.android.common.R;
import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.notification.content.RedPacketContent;
import com.fennedex.android.common.ui.dialog.RedPacketDialog;

/**
 * 系统红包提示框
 */
public class RedPacketNotificationHandler extends NotificationBaseHandler {

    private RedPacketDialog redPacketDialog;

    public RedPacketNotificationHandler(Activity activity, CustomNotificationContent<?> content) {
        super(activity, content);
    }

    @Override
    protected void onFinish(boolean isForceBackground) {
        if (redPacketDialog != null && redPacketDialog.isShowing()) {
            redPacketDialog.dismiss();
        }

    }

    @Override
    public void process() {
        RedPacketContent content = (RedPacketContent) mNotificationContent.getData();
        // Title, amount, unit, hint and the animation flag all come from RedPacketContent, which
        // must be non-null here.
        redPacketDialog = new RedPacketDialog(mActivity, R.style.common_custom_dialog)
                .initView(content.getTitle(), content.getAmount(), content.getUnit(), content.getHint(),
                        content.isAnimation());
        // Attached before show(), so every dismissal, including one made in onFinish, routes
        // through finish(false).
        redPacketDialog.setOnDismissListener(dialog -> finish(false));
        redPacketDialog.show();
    }

}

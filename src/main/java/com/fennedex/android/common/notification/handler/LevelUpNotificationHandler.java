/*
 * Shows a level-up dialog built from the payload's avatar, text and level text. Dismissing that
 * dialog finishes the handler, and onFinish closes it when the handler ends first.
 */
package com.fennedex.android.common.notification.handler;

import android.app.Activity;

import com.fennedex.android.common.R;
import com.fennedex.android.common.notification.content.CustomNotificationContent;
import com.fennedex.android.common.notification.content.LevelUpContent;
import com.fennedex.android.common.views.LevelUpDialog;

/**
 * 用户等级提升 推送提示
 */
public class LevelUpNotificationHandler extends NotificationBaseHandler {

    private LevelUpDialog levelUpDialog;

    public LevelUpNotificationHandler(Activity activity, CustomNotificationContent<?> content) {
        super(activity, content);
    }

    @Override
    protected void onFinish(boolean isForceBackground) {
        // Reached when the page pauses or the dialog itself closed. The flag set in finish turns
        // the listener's resulting finish call into a no-op.
        if (levelUpDialog != null && levelUpDialog.isShowing()) {
            levelUpDialog.dismiss();
        }
    }

    @Override
    public void process() {
        LevelUpContent levelUpContent = (LevelUpContent) mNotificationContent.getData();
        // The payload must be a non-null LevelUpContent, since its getters are read directly.
        levelUpDialog = new LevelUpDialog(mActivity, R.style.common_custom_dialog)
                .initView(levelUpContent.getAvatar(), levelUpContent.getText(), levelUpContent.getLevelText());
        levelUpDialog.setOnDismissListener(dialog -> finish(false));
        levelUpDialog.show();
    }

}

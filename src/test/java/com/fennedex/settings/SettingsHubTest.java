package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;
import com.fennedex.main.ui.WebViewActivity;
import com.fennedex.user.R;
import com.fennedex.user.activity.TeenagerActivity;
import com.fennedex.user.activity.UserFeedbackActivity;
import com.fennedex.user.mine.BindingSettingActivity;
import com.fennedex.user.mine.NotificationSettingsActivity;
import com.fennedex.user.mine.PrivacySettingActivity;
import com.fennedex.user.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: the settings hub opens each settings page, and logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {


    @Test
    public void hubOpensItsPagesAndLogsOut() {
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        String token = AppKit.getUserAccountProvider().getAccount().getToken();
        assertEquals("未开启", hub.<android.widget.TextView>findViewById(R.id.tv_teenager).getText().toString());

        int[] rows = {R.id.rl_account, R.id.rl_notification, R.id.rl_privacy, R.id.rl_teenager, R.id.rl_feedback, R.id.rl_user_agreement};
        Class<?>[] pages = {BindingSettingActivity.class, NotificationSettingsActivity.class, PrivacySettingActivity.class,
                TeenagerActivity.class, UserFeedbackActivity.class, WebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            Intent intent = Settings.nextIntent(hub);
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
        }

        hub.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.fennedex.android.common.R.id.confirm).performClick();
        assertTrue(AppRun.await(() -> !AppKit.isLogin()));
        assertEquals(LoginEntranceActivity.class.getName(), Settings.nextIntent(hub).getComponent().getClassName());
        // the server has let the token go
        try {
            Settings.call("GET", "/user/user/info", token, null);
            throw new AssertionError("token still valid");
        } catch (IllegalStateException expected) {
            assertFalse(expected.getMessage().isEmpty());
        }
    }
}

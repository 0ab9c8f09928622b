/*
 * Runs the settings hub end to end in one test for a freshly signed-up user: the notification
 * switches, the privacy switch, the rows that open other pages, and logout. Each change is checked
 * both in the app and in the local server's records. The uid and token are captured at the start
 * and reused after logout, when the app no longer holds the account. The helpers `confirm` and
 * `synced` wrap the confirmation dialog and the server's stored app settings.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.settings.AppSettings;
import com.fennedex.base.views.SwitchButton;
import com.fennedex.user.R;
import com.fennedex.user.mine.NotificationSettingsActivity;
import com.fennedex.user.mine.PrivacySettingActivity;
import com.fennedex.user.mine.SettingActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job: the settings hub and its pages: notification and personalisation switches, privacy, the other pages, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    /**
     * Settings.start logs the user into IM, so the shared IM hub is reset after each test.
     */
    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void switchesPrivacyPagesAndLogout() {
        // Granted before the app starts, so the notification page opens with notifications allowed
        // by the system.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        // Read now because after logout AppKit no longer has the account, and the old token is
        // needed at the end to show the server revoked it.
        String uid = AppKit.getUid();
        String token = AppKit.getUserAccountProvider().getAccount().getToken();

        hub.findViewById(R.id.rl_notification).performClick();
        NotificationSettingsActivity notes = Settings.next(hub);
        SwitchButton personal = notes.findViewById(R.id.sb_personalization_toggle);
        SwitchButton messages = notes.findViewById(R.id.sb_message_notification_toggle);
        // A new account starts with both switches on.
        assertTrue(personal.isToggleOn() && messages.isToggleOn());
        // each switch is kept in the app and synced to the server
        personal.performClick();
        // Turning personalisation off asks for confirmation first; the detail switch below changes
        // without a dialog.
        confirm();
        // Polls the server's stored settings, whose values are strings, so the expected value is
        // the string "false".
        assertTrue(AppRun.await(() -> "false".equals(synced(uid).get("personalization"))));
        notes.findViewById(R.id.sb_message_notification_detail_toggle).performClick();
        assertTrue(AppRun.await(() -> "false".equals(synced(uid).get("detailNotification"))));
        messages.performClick();
        confirm();
        assertTrue(AppRun.await(() -> "false".equals(synced(uid).get("appNotification"))));
        assertFalse(AppSettings.isPersonalizationEnabled() || AppSettings.isMsgNotificationEnabled());

        hub.findViewById(R.id.rl_privacy).performClick();
        PrivacySettingActivity privacy = Settings.next(hub);
        // Waits for the page to load its labels before the switch is tapped.
        assertTrue(AppRun.await(() -> Settings.text(privacy, R.id.tv_rich_title).equals("隐藏财富值和魅力值")));
        privacy.findViewById(R.id.switch_button_rich).performClick();
        // Reads the privacy settings with the saved token; after the tap the server must report
        // the charm and rich values hidden.
        assertTrue(AppRun.await(() -> Settings.call("GET", "/user/app/page/user/settings/privacy", token, null)
                .getAsJsonObject().get("charmRichValueHidden").getAsBoolean()));

        // The two arrays are paired by index: each row's click must start the page at the same
        // position.
        String[] pages = {"BindingSettingActivity", "TeenagerActivity", "UserFeedbackActivity", "WebViewActivity"};
        int[] rows = {R.id.rl_account, R.id.rl_teenager, R.id.rl_feedback, R.id.rl_privacy_agreement};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            // Only the started intent is checked; nextIntent takes it from the queue, so each
            // click's intent is consumed before the next click.
            assertTrue(pages[i], Settings.nextIntent(hub).getComponent().getClassName().endsWith("." + pages[i]));
        }

        hub.findViewById(R.id.tv_logout).performClick();
        confirm();
        assertTrue(AppRun.await(() -> !AppKit.isLogin()));
        assertTrue(Settings.nextIntent(hub).getComponent().getClassName().endsWith(".LoginEntranceActivity"));
        // Settings.call throws IllegalStateException when the answer's code is not "0000", so this
        // passes only if the server refuses the old token.
        assertThrows(IllegalStateException.class, () -> Settings.call("GET", "/user/user/info", token, null));
    }

    /**
     * Taps the confirm button of the dialog shown last; it fails with a NullPointerException if no
     * dialog is shown.
     */
    private static void confirm() {
        View ok = ShadowDialog.getLatestDialog().findViewById(com.fennedex.android.common.R.id.confirm);
        ok.performClick();
    }

    /**
     * Returns an empty map until the server has a record, so the polling conditions get null and
     * keep waiting instead of throwing.
     */
    private static Map<String, String> synced(String uid) {
        List<Map<String, String>> r = AppRun.server().records("appSettings", uid);
        return r.isEmpty() ? Map.of() : r.get(0);
    }
}

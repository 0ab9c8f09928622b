package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.settings.AppSettings;
import com.fennedex.base.views.SwitchButton;
import com.fennedex.user.R;
import com.fennedex.user.mine.NotificationSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job: the personalisation and message-notification switches, kept in the app and synced to the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Test
    public void switchesAreSavedAndSynced() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationSettingsActivity page = Settings.startAt("/appUser/page/settings/notification");
        String uid = AppKit.getUid();
        SwitchButton personalization = page.findViewById(R.id.sb_personalization_toggle);
        SwitchButton messages = page.findViewById(R.id.sb_message_notification_toggle);
        SwitchButton detail = page.findViewById(R.id.sb_message_notification_detail_toggle);
        assertTrue(personalization.isToggleOn() && messages.isToggleOn() && detail.isToggleOn());

        // turning personalisation off asks first
        personalization.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.fennedex.android.common.R.id.confirm).performClick();
        assertTrue(AppRun.await(() -> "false".equals(last(uid).get("personalization"))));

        detail.performClick();
        assertTrue(AppRun.await(() -> "false".equals(last(uid).get("detailNotification"))));
        assertFalse(AppSettings.isMsgNotificationDetailEnabled());

        messages.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.fennedex.android.common.R.id.confirm).performClick();
        assertTrue(AppRun.await(() -> "false".equals(last(uid).get("appNotification"))));
        assertFalse(AppSettings.isMsgNotificationEnabled());
        assertEquals("false", last(uid).get("personalization"));
    }

    private static Map<String, String> last(String uid) {
        List<Map<String, String>> r = AppRun.server().records("appSettings", uid);
        return r.isEmpty() ? Map.of() : r.get(0);
    }
}

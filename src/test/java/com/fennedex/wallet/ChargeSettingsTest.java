/*
 * Opens the charge settings page for a new user and changes the text price. A new account shows
 * free text and 50 coins a minute. Choosing 10 coins a message is saved to the user's info on the
 * server. Choosing 20 is refused with a toast naming charm level 2, and the stored price stays at
 * 10.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.user.R;
import com.fennedex.user.activity.ChargeSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: my text/voice/video prices; options above my charm level are refused. */
@RunWith(RobolectricTestRunner.class)
public class ChargeSettingsTest {

    @Test
    public void pricesChangeWithinTheCharmLevel() {
        UserAccount me = WalletRun.signUp();
        // WalletRun.start signs the user in and starts the app, then the page is opened by its
        // route.
        ChargeSettingsActivity page = WalletRun.open(WalletRun.start(me), "/user/page/charge/settings");
        View root = page.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, "免费"));
        assertTrue(WalletRun.shows(root, "50金币/分钟"));

        page.findViewById(R.id.rl_message).performClick();
        // The option sheet is the latest dialog; its decor view is searched for the price label.
        assertTrue(WalletRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10金币/条"));
        WalletRun.item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10金币/条").performClick();
        assertTrue(WalletRun.shows(root, "10金币/条"));
        // The server's user info holds the price as "10".
        assertEquals("10", WalletRun.info(me, "textCharge").getAsString());

        page.findViewById(R.id.rl_message).performClick();
        assertTrue(WalletRun.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "20金币/条"));
        WalletRun.item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "20金币/条").performClick();
        assertTrue(AppRun.await(() -> "魅力等级达到Lv.2才能设置该价格".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // After the refusal the server still holds the earlier price.
        assertEquals("10", WalletRun.info(me, "textCharge").getAsString());
    }
}

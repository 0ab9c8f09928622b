/*
 * Turns teenager mode on from the settings hub with a four-digit password, restarts the app to see
 * it open locked in that mode, and turns the mode off again with the password. The `enter` helper
 * types into a page's code field and returns that page's button. Each step builds the next page
 * from the intent the previous page started, so the order of clicks matters.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.utils.TeenagerUtils;
import com.fennedex.user.R;
import com.fennedex.user.activity.TeenagerActivity;
import com.fennedex.user.activity.TeenagerConfirmPasswordActivity;
import com.fennedex.user.activity.TeenagerPasswordActivity;
import com.fennedex.user.mine.SettingActivity;
import com.fennedex.user.view.TeenagerVerifyCodeView;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: teenager mode with its local password: on, the app starts in it, off with the password. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void turnOnRestartInItAndTurnOffWithThePassword() {
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        hub.findViewById(R.id.rl_teenager).performClick();
        TeenagerActivity intro = Settings.next(hub);
        // With the mode off, the intro page offers to turn it on.
        assertEquals("开启青少年模式", intro.<TextView>findViewById(R.id.tv_button).getText().toString());
        assertTrue(Settings.text(intro, R.id.tv_hint).contains("Fennedex特别推出青少年模式。开启后，Fennedex将"));

        intro.findViewById(R.id.tv_button).performClick();
        TeenagerPasswordActivity first = Settings.next(intro);
        // A two-digit code leaves the button disabled; four digits enable it.
        assertFalse(enter(first, "12").isEnabled());
        assertTrue(enter(first, "1234").isEnabled());
        first.findViewById(R.id.tv_button).performClick();
        TeenagerConfirmPasswordActivity confirm = Settings.next(first);
        enter(confirm, "4321").performClick();
        // A confirmation that differs from the first entry is refused with a toast.
        assertEquals("与第一次输入密码不一致", ShadowToast.getTextOfLatestToast());
        enter(confirm, "1234").performClick();
        // A matching confirmation turns the mode on and reopens the intro page.
        assertTrue(TeenagerUtils.isTeenagerModel());
        assertEquals(TeenagerActivity.class.getName(), Settings.nextIntent(confirm).getComponent().getClassName());

        // the next start opens in teenager mode
        Activity splash = AppRun.launch();
        // A new launch goes from the splash straight to the teenager page, which now offers to
        // turn the mode off.
        TeenagerActivity locked = Settings.next(splash);
        assertEquals("关闭青少年模式", locked.<TextView>findViewById(R.id.tv_button).getText().toString());

        locked.findViewById(R.id.tv_button).performClick();
        TeenagerPasswordActivity off = Settings.next(locked);
        enter(off, "0000").performClick();
        // A wrong password shows a toast and leaves the mode on.
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(TeenagerUtils.isTeenagerModel());
        enter(off, "1234").performClick();
        // The password set earlier turns the mode off.
        assertFalse(TeenagerUtils.isTeenagerModel());
        // the app starts again from its splash
        assertTrue(Settings.nextIntent(off).getComponent().getClassName().endsWith(".SplashActivity"));
    }

    /** Types the password; the page's button. */
    private static TextView enter(Activity page, String password) {
        // Sets the text on the code view's inner edit text; callers either check the returned
        // button's enabled state or tap it.
        page.<TeenagerVerifyCodeView>findViewById(R.id.v_verify_code).getEditTextView().setText(password);
        return page.findViewById(R.id.tv_button);
    }
}

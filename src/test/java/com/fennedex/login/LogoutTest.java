/*
 * Checks that signing out ends the session and that a later cold start still goes to the login
 * entrance. The test registers a number, completes its profile and calls logout. It then reads the
 * entrance start recorded for the registration page, and again for a freshly launched splash.
 */
package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out clears the account and goes back to the login entrance; the next start stays there. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Runs once for the class, so every test talks to the same local server.
     */
    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        LoginRun.reset();
    }

    @Test
    public void logoutReturnsToEntrance() {
        CompleteRegInfoActivity page = LoginRun.signUp("13800000601");
        // The profile is finished first, so logout is tested on a fully signed-in user rather than
        // on a half-registered one.
        assertTrue(LoginRun.isMain(LoginRun.completeRegistration(page, true)));

        AppBizUtils.logout();
        // The redirect is looked up among the starts recorded for page, the last activity this
        // test created.
        assertEquals(LoginEntranceActivity.class.getName(), LoginRun.nextIntent(page).getComponent().getClassName());
        assertFalse(AppKit.isLogin());
        assertNull(AppKit.getUserInfoProvider().getUserInfo());

        // A new launch must not find the cleared account and must route straight to the entrance
        // again.
        Activity splash = AppRun.launch();
        assertEquals(LoginEntranceActivity.class.getName(), LoginRun.nextIntent(splash).getComponent().getClassName());
    }
}

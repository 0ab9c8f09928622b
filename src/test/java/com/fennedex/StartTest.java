/*
 * Drives the launcher flow under Robolectric against the local server. The first test waits until
 * install info is stored, accepts the agreement dialog, and checks that the next started activity
 * is the login entrance with its mobile entry. The second test declines the terms and expects the
 * splash to finish. Both use AppRun to launch and to idle the main looper while waiting.
 */
package com.fennedex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.fennedex.android.common.R;
import com.fennedex.android.common.install.Installation;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.views.AgreementDialog;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;
import com.fennedex.android.login.ailiao.activity.SplashActivity;
import com.fennedex.main.application.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: a new user launches the app, agrees to the welcome terms and reaches the login entrance.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserAgreesAndReachesLoginEntrance() {
        // The local server is started first so it is listening before the splash screen makes its
        // requests.
        AppRun.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);

        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        // the install is reported once the server has answered
        assertTrue(AppRun.await(() -> StorageUtils.deviceMMKV().getObject("V1:APP:INSTALL:INFO", Installation.AppInfoBean.class) != null));

        // The agreement dialog must be the latest dialog shown and still showing when the install
        // info appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        dialog.findViewById(R.id.agree).performClick();

        // The one-element array lets the polling lambda hand back the activity it found.
        Activity[] next = new Activity[1];
        // AppRun.next consumes each started intent it sees, so the first one found after agreeing
        // must be the login entrance.
        assertTrue(AppRun.await(() -> (next[0] = AppRun.next(splash)) != null));
        assertTrue(next[0] instanceof LoginEntranceActivity);
        assertNotNull(next[0].findViewById(R.id.rl_mobile));
    }

    @Test
    public void refusingTheTermsClosesTheApp() {
        AppRun.server();
        Activity splash = AppRun.launch();
        // The second test does not wait: it expects the dialog straight after launch and its
        // disagree button to close the splash at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        assertTrue(splash.isFinishing());
    }
}

/*
 * Signs up a new mobile through LoginRun, completes registration as a man and logs out. It then
 * signs in by code from the entrance the logout opens, expecting MainActivity. A fresh launch
 * afterwards must also go straight to MainActivity.
 */
package com.fennedex.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennedex.AppRun;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user whose profile is complete signs in by code straight to the main page, and starts there next time. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileSignInTest {

    @BeforeClass
    public static void server() {
        // Static, so AppRun.server() is called once before any test in the class.
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void completeProfileSignsInToMain() {
        String mobile = "13800000801";
        CompleteRegInfoActivity page = LoginRun.signUp(mobile);
        LoginRun.completeRegistration(page, true);
        AppBizUtils.logout();

        // nextIntent looks at the page first and then the application, catching the entrance
        // started by logout.
        Activity entrance = LoginRun.start(LoginRun.nextIntent(page));
        assertTrue(LoginRun.isMain(LoginRun.signInByCode(entrance, mobile)));

        // A second launch, checking the saved sign-in leads to the main page.
        Activity splash = AppRun.launch();
        assertTrue(LoginRun.isMain(LoginRun.nextIntent(splash)));
    }
}

package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

/** The server ends the session: every request that answers 401 opens the entrance, which stays one screen, and IM goes offline. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void expiredSessionLeavesOneEntranceAndImOffline() throws Exception {
        // Returns the intent for the main page that completing registration opens.
        Intent main = LoginRun.completeRegistration(LoginRun.signUp("13800000703"), true);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        LoginRun.start(main);
        Application app = RuntimeEnvironment.getApplication();
        // Each call removes the intent it returns, so this loop empties the queue. The count below
        // then sees only starts made after the session ends.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // pages asked for before the session ends
        }
        // the session ends on the server side
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + "/ucenter/account/logout").openConnection();
        c.setRequestMethod("POST");
        // Sends the app's own token, so it is this very session that the server ends.
        c.setRequestProperty("X-TOKEN", AppKit.getUserAccountProvider().getAccount().getToken());
        assertEquals(200, c.getResponseCode());

        // the main page, opened again, asks the server: its requests now answer 401
        LoginRun.start(main);
        // Both halves must go: the stored account and the IM login.
        assertTrue(AppRun.await(() -> !AppKit.isLogin() && NIMClient.getStatus() == StatusCode.UNLOGIN));
        int entrances = 0;
        // Several requests can answer 401, and each may start the entrance. Any number above zero
        // passes, as long as every start targets a singleTask activity.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (LoginEntranceActivity.class.getName().equals(i.getComponent().getClassName())) {
                entrances++;
                // each start goes to the one entrance screen
                assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(i.getComponent(), 0).launchMode);
            }
        }
        assertTrue(entrances > 0);
    }
}

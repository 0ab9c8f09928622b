/*
 * Fills the real-name form, opened by its route, with a name and an ID number, submits it, and
 * expects the server's refusal message as a toast.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.user.R;
import com.fennedex.user.mine.RealNameAuthActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification: a refusal from the server is shown on the form (the error path). */
@RunWith(RobolectricTestRunner.class)
public class VerificationRulesTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void realNameShowsTheServersRefusal() {
        // Settings.startAt signs up a new user and builds the page the route opened.
        RealNameAuthActivity form = Settings.startAt("/user/page/auth/realName");
        ((EditText) form.findViewById(R.id.et_name)).setText("李小明");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110105199003071231");
        form.findViewById(R.id.tvSubmit).performClick();
        // Passes only when the latest toast shows the server's refusal; polling waits for the
        // request to answer.
        assertTrue(AppRun.await(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast())));
    }
}

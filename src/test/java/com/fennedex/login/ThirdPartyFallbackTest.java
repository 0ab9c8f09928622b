/*
 * Checks the entrance when neither one-tap sign-in nor WeChat can be used. The entrance must open
 * nothing and show no toast on its own. A WeChat tap, once the agreement dialog is accepted, must
 * show the not-installed message, and the phone-number input must still open from the same
 * entrance.
 */
package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobileInputActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One-tap sign-in is not available and WeChat is not installed: the entrance stays and offers the phone. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyFallbackTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void oneTapAndWeChatFallBackToPhone() {
        LoginEntranceActivity entrance = LoginRun.entrance();
        // the one-tap request failed quietly: no auth page, no message, the entrance stays
        assertNull(shadowOf(entrance).getNextStartedActivity());
        // Robolectric keeps toasts per test, so null here means the entrance showed none.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(entrance.isFinishing());

        entrance.findViewById(R.id.iv_wechat_login).performClick();
        // The WeChat tap first raises the agreement dialog; nothing else happens until its agree
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        // The await result is ignored; if no toast arrives, the assertEquals below fails instead.
        AppRun.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(entrance.getString(R.string.common_wechat_not_install), ShadowToast.getTextOfLatestToast());
        assertFalse(AppKit.isLogin());

        assertTrue(LoginRun.mobileInput(entrance) instanceof LoginMobileInputActivity);
    }
}

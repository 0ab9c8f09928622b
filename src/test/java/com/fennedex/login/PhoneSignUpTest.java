package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobileCodeActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new number signs up by SMS code from the entrance and lands on the complete-registration page. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignUpTest {

    @BeforeClass
    public static void server() {
        // before the application starts, so that it takes the local server's address
        AppRun.server();
    }

    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void newNumberSignsUpByCode() {
        String mobile = "13800000101";
        Activity code = LoginRun.submitMobile(LoginRun.mobileInput(LoginRun.entrance()), mobile);
        assertTrue(code instanceof LoginMobileCodeActivity);

        Activity next = LoginRun.start(LoginRun.submitCode(code, mobile));
        assertTrue(next instanceof CompleteRegInfoActivity);
        // account saved, IM signed in with the account's IM identity
        assertTrue(AppKit.isLogin());
        String accid = AppKit.getUserAccountProvider().getAccount().getAccid();
        assertTrue(ImHub.get().isOnline(accid));
        assertEquals("0", AppKit.getUserInfoProvider().getUserInfo().getGender());
    }
}

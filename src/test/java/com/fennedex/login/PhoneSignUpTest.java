package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobileCodeActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new number signs up by SMS code from the entrance and lands on the complete-registration page; the error paths. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignUpTest {

    @BeforeClass
    public static void server() {
        // before the application starts, so that it takes the local server's address
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void newNumberSignsUpByCode() {
        String mobile = "13800000101";
        // Entrance, then the mobile input page, then the code page once a valid number is
        // submitted.
        Activity code = LoginRun.submitMobile(LoginRun.mobileInput(LoginRun.entrance()), mobile);
        assertTrue(code instanceof LoginMobileCodeActivity);

        Activity next = LoginRun.start(LoginRun.submitCode(code, mobile));
        assertTrue(next instanceof CompleteRegInfoActivity);
        // account saved, IM signed in with the account's IM identity
        assertTrue(AppKit.isLogin());
        String accid = AppKit.getUserAccountProvider().getAccount().getAccid();
        assertTrue(ImHub.get().isOnline(accid));
        // Right after sign-up, before the profile is completed, the stored gender is "0".
        assertEquals("0", AppKit.getUserInfoProvider().getUserInfo().getGender());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        String mobile = "13800000102";
        Activity code = LoginRun.submitMobile(LoginRun.mobileInput(LoginRun.entrance()), mobile);
        // one digit more than the codes the app asks for, so never the one sent
        LoginRun.enterCode(code, mobile, "00000");
        assertTrue(LoginRun.awaitToast("验证码错误"));
        assertFalse(AppKit.isLogin());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void invalidNumberStaysOnInput() {
        Activity input = LoginRun.mobileInput(LoginRun.entrance());
        ((EditText) input.findViewById(R.id.edit_mobile)).setText("1380000");
        input.findViewById(R.id.tv_next).performClick();
        assertTrue(LoginRun.awaitToast("手机号无效"));
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void failedImLoginLeavesNoAccount() {
        String mobile = "13800000103";
        CompleteRegInfoActivity page = LoginRun.signUp(mobile);
        String accid = AppKit.getUserAccountProvider().getAccount().getAccid();
        // Signs out locally so that the same number can sign in again below.
        AppBizUtils.logout();
        // the IM server no longer takes the token the backend hands out
        ImHub.get().registerAccount(accid, "another-token");

        // Signs in again from the entrance that the registration page opened after sign-out.
        Activity code = LoginRun.submitMobile(LoginRun.mobileInput(LoginRun.start(LoginRun.nextIntent(page))), mobile);
        // Null enters the code that was actually sent, so the backend sign-in succeeds and only
        // the IM step fails.
        LoginRun.enterCode(code, mobile, null);
        assertTrue(LoginRun.awaitToast("用户信息加载失败，请重试"));
        // A failed IM login must not leave the backend account stored or open any page.
        assertFalse(AppKit.isLogin());
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}

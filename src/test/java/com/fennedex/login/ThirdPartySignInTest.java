/*
 * Covers first sign-in through the two third-party routes on the entrance. For one-tap, the local
 * server maps the operator's token to the number. The entrance then starts the operator's auth
 * page showing the number masked, and confirming it plus the agreement leads to profile
 * completion. For WeChat, the WeChat package is installed into the shadow package manager, and a
 * WeChat user is set with a nickname and a server-hosted avatar. The completion page must come
 * prefilled from them.
 */
package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.activity.OneLoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A new user signs in by one-tap (the operator confirms the number) or by WeChat, from the entrance. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void oneTapSignsInTheOperatorsNumber() {
        String mobile = "13800000701";
        // Binds what the one-tap helper returns for the number to that same number, so the token
        // the auth page yields signs in as mobile.
        AppRun.server().bindOneLoginToken(OneLoginHelper.with().setOperatorNumber(mobile), mobile);
        LoginEntranceActivity entrance = LoginRun.entrance();
        // No tap is needed: with one-tap available, the entrance starts the auth page itself.
        Activity auth = LoginRun.start(LoginRun.nextIntent(entrance));
        assertTrue(auth instanceof OneLoginActivity);
        View page = auth.getWindow().getDecorView();
        // The dump is the failure message, so a failed check prints the view tree. The masked form
        // keeps the first three and last four digits of 13800000701.
        assertTrue(AppRun.dump(page), AppRun.dump(page).contains("\"138****0701\""));

        // The button is found by its label, since the auth page belongs to the one-tap library.
        LoginRun.clickText(page, "本机号码一键登录");
        // the agreement is asked first, then the operator's token signs in
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        // A new account has no profile yet, so sign-in continues to profile completion.
        assertTrue(LoginRun.start(LoginRun.nextIntent(auth)) instanceof CompleteRegInfoActivity);
        assertTrue(AppKit.isLogin());
        // The auth page must close once sign-in succeeds.
        assertTrue(auth.isFinishing());
    }

    @Test
    public void weChatSignInBringsNicknameAndAvatar() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Without this package the WeChat tap ends in the not-installed toast that
        // ThirdPartyFallbackTest expects.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The avatar URL points at the local server, so the completion page can load it within the
        // test.
        UMShareAPI.get(null).setWeixinUser("wx-openid-0702", "微信用户小满", AppRun.server().getBaseUrl() + "/wx/avatar.png");
        LoginEntranceActivity entrance = LoginRun.entrance();

        entrance.findViewById(R.id.iv_wechat_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        CompleteRegInfoActivity page = (CompleteRegInfoActivity) LoginRun.start(LoginRun.nextIntent(entrance));
        assertTrue(AppKit.isLogin());
        assertEquals("微信用户小满", ((EditText) page.findViewById(R.id.et_nickname)).getText().toString());
        // The loaded avatar is shown and the upload placeholder below is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_upload_avatar_show).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.img_upload_avatar).getVisibility());
    }
}

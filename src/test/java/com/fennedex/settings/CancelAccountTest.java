/*
 * Signs up with a fresh mobile, opens account settings from the hub, and follows the cancel button
 * through the web agreement, the record page, the asset page and the apply page. The agreement's
 * step is triggered by calling the bridge object registered under "android" directly. Applying
 * signs the user out. A code login in the cool-off period must then open the progress page with
 * neither login callback called. Confirming there withdraws the cancellation, and a later code
 * login returns a null cancelDurationEndTime.
 */
package com.fennedex.settings;

import static com.fennedex.settings.Settings.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.fennedex.android.login.api.listener.LoginCallBack;
import com.fennedex.android.login.api.service.LoginService;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.main.h5.JavascriptInterfaces;
import com.fennedex.main.ui.WebViewActivity;
import com.fennedex.user.R;
import com.fennedex.user.activity.UserCancelApplyActivity;
import com.fennedex.user.activity.UserCancelAssetActivity;
import com.fennedex.user.activity.UserCancelProgressActivity;
import com.fennedex.user.activity.UserCancelRecordActivity;
import com.fennedex.user.mine.BindingSettingActivity;
import com.fennedex.user.mine.SettingActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: account cancellation: agreement, record, asset checks, apply; signing in during the cool-off offers to revoke. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void applyThenRevokeDuringTheCoolOff() {
        String mobile = Settings.newMobile();
        SettingActivity hub = Settings.startAt("/appUser/page/settings", Settings.signUp(mobile));
        hub.findViewById(R.id.rl_account).performClick();
        BindingSettingActivity account = Settings.next(hub);
        View cancel = account.findViewById(R.id.tv_cancel);
        // The cancel entry becomes visible only after the page has loaded, so the test waits
        // before clicking it.
        assertTrue(AppRun.await(() -> cancel.getVisibility() == View.VISIBLE));
        cancel.performClick();

        // the agreement page goes on to the native record page through the JS bridge, and closes
        WebViewActivity agreement = Settings.next(account);
        WebView web = agreement.findViewById(com.fennedex.main.R.id.web_view);
        ((JavascriptInterfaces) shadowOf(web).getJavascriptInterface("android")).startActivity("/user/page/cancel/record", "{}");
        assertTrue(agreement.isFinishing());
        UserCancelRecordActivity record = Settings.next(agreement);
        assertTrue(AppRun.await(() -> text(record, R.id.tv_cancel).equals("继续注销")));
        record.findViewById(R.id.tv_cancel).performClick();
        UserCancelAssetActivity asset = Settings.next(record);
        assertTrue(AppRun.await(() -> text(asset, R.id.tv_confirm).equals("提交注销申请")));
        asset.findViewById(R.id.tv_confirm).performClick();
        UserCancelApplyActivity apply = Settings.next(asset);
        // The tips text is used as the failure message, so a mismatch shows what the page actually
        // said.
        assertTrue(text(apply, R.id.tv_tips), text(apply, R.id.tv_tips).contains("Fennedex账号") && text(apply, R.id.tv_tips).contains("15天冷静期"));
        apply.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppRun.await(() -> !AppKit.isLogin()));
        // The sign-out sends the app to the login entrance.
        assertTrue(Settings.nextIntent(apply).getComponent().getClassName().endsWith(".LoginEntranceActivity"));

        // signing in during the cool-off leads to the revoke page, not into the app
        Settings.call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}");
        // Both callbacks throw, so either a login success or a login failure fails the test. The
        // only path that passes is the login opening the progress page.
        new LoginService(new LoginCallBack() {
            @Override
            public void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo) {
                throw new AssertionError("signed in during the cool-off");
            }

            @Override
            public void onLoginFailed(String msg) {
                throw new AssertionError(msg);
            }
        }).mobileLoginRegister(apply, mobile, AppRun.server().lastCode(mobile));
        UserCancelProgressActivity progress = Settings.next(apply);
        assertTrue(text(progress, R.id.tv_tips), text(progress, R.id.tv_tips).startsWith("你的Fennedex账号正在注销冷静期"));
        progress.findViewById(R.id.tv_confirm).performClick();
        // Confirming the withdrawal also leaves the app signed out.
        assertTrue(Settings.awaitTime(() -> !AppKit.isLogin()));
        // withdrawn: the next sign-in is a plain one
        Settings.call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}");
        // loginMethod "1" logs in with the SMS code. A null end time means no cool-off is pending
        // any more.
        assertTrue(Settings.call("POST", "/ucenter/account/login", null, "{\"mobile\":\"" + mobile + "\",\"authKey\":\""
                + AppRun.server().lastCode(mobile) + "\",\"loginMethod\":\"1\"}").getAsJsonObject().get("cancelDurationEndTime").isJsonNull());
    }
}

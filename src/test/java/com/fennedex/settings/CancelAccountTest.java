package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.login.api.listener.LoginCallBack;
import com.fennedex.android.login.api.service.LoginService;
import com.fennedex.base.bean.UserInfo;
import com.fennedex.main.R;
import com.fennedex.main.h5.JavascriptInterfaces;
import com.fennedex.main.ui.WebViewActivity;
import com.fennedex.user.activity.UserCancelApplyActivity;
import com.fennedex.user.activity.UserCancelAssetActivity;
import com.fennedex.user.activity.UserCancelProgressActivity;
import com.fennedex.user.activity.UserCancelRecordActivity;
import com.fennedex.user.mine.BindingSettingActivity;
import com.fennedex.user.mine.SettingActivity;
import com.fennedex.android.login.api.bean.WxUserInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job: account cancellation: the agreement page, record, asset checks, apply; signing in during the cool-off offers to revoke. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {

    @Test
    public void applyThenRevokeDuringTheCoolOff() {
        String mobile = Settings.newMobile();
        UserAccount me = Settings.signUp(mobile);
        Settings.start(me);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/appUser/page/settings")
                .navigation(org.robolectric.RuntimeEnvironment.getApplication());
        SettingActivity hub = Settings.next(null);
        hub.findViewById(com.fennedex.user.R.id.rl_account).performClick();
        BindingSettingActivity account = Settings.next(hub);
        View cancel = account.findViewById(com.fennedex.user.R.id.tv_cancel);
        assertTrue(AppRun.await(() -> cancel.getVisibility() == View.VISIBLE));
        cancel.performClick();

        // the agreement page goes on to the native record page through the JS bridge, and closes
        WebViewActivity agreement = Settings.next(account);
        WebView web = agreement.findViewById(R.id.web_view);
        ((JavascriptInterfaces) shadowOf(web).getJavascriptInterface("android")).startActivity("/user/page/cancel/record", "{}");
        assertTrue(agreement.isFinishing());
        UserCancelRecordActivity record = Settings.next(agreement);
        assertTrue(AppRun.await(() -> text(record, com.fennedex.user.R.id.tv_cancel).equals("继续注销")));

        record.findViewById(com.fennedex.user.R.id.tv_cancel).performClick();
        UserCancelAssetActivity asset = Settings.next(record);
        assertTrue(AppRun.await(() -> text(asset, com.fennedex.user.R.id.tv_confirm).equals("提交注销申请")));
        asset.findViewById(com.fennedex.user.R.id.tv_confirm).performClick();
        UserCancelApplyActivity apply = Settings.next(asset);
        apply.findViewById(com.fennedex.user.R.id.tv_confirm).performClick();
        assertTrue(AppRun.await(() -> !AppKit.isLogin()));
        assertTrue(Settings.nextIntent(apply).getComponent().getClassName().endsWith(".LoginEntranceActivity"));

        // signing in during the cool-off leads to the revoke page
        Settings.call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}");
        boolean[] signedIn = new boolean[1];
        new LoginService(new LoginCallBack() {
            @Override
            public void onLoginSuccess(UserInfo userInfo, WxUserInfo wxUserInfo) {
                signedIn[0] = true;
            }

            @Override
            public void onLoginFailed(String msg) {
                throw new AssertionError(msg);
            }
        }).mobileLoginRegister(apply, mobile, AppRun.server().lastCode(mobile));
        UserCancelProgressActivity progress = Settings.next(apply);
        assertFalse(signedIn[0]);
        progress.findViewById(com.fennedex.user.R.id.tv_confirm).performClick();
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return !AppKit.isLogin();
        }));
        // the cancellation is withdrawn: the next sign-in is a plain one
        Settings.call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}");
        JsonObject again = Settings.call("POST", "/ucenter/account/login", null, "{\"mobile\":\"" + mobile + "\",\"authKey\":\""
                + AppRun.server().lastCode(mobile) + "\",\"loginMethod\":\"1\"}").getAsJsonObject();
        assertTrue(again.get("cancelDurationEndTime").isJsonNull());
        assertEquals(me.getUid(), again.get("uid").getAsString());
    }

    private static String text(Activity page, int id) {
        return page.<TextView>findViewById(id).getText().toString();
    }
}

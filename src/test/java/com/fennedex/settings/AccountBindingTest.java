package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;
import com.fennedex.user.activity.BindMobileActivity;
import com.fennedex.user.activity.BingAlipayActivity;
import com.fennedex.user.activity.ChangePasswordActivity;
import com.fennedex.user.activity.SetInviteCodeActivity;
import com.fennedex.user.mine.BindingSettingActivity;
import com.fennedex.user.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job: account and bindings: phone by code, WeChat (stand-in), Alipay, password, inviter code. */
@RunWith(RobolectricTestRunner.class)
public class AccountBindingTest {

    @Test
    public void bindEachAccountAndSetThePassword() {
        UserAccount inviter = Settings.signUp();
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        UserAccount me = AppKit.getUserAccountProvider().getAccount();
        BindingSettingActivity account = open(hub);
        // the server sends the mobile DES-encrypted; the page shows it decrypted and masked
        String mobile = Settings.call("GET", "/user/app/page/settings/account", me.getToken(), null)
                .getAsJsonObject().get("mobile").getAsString();
        assertTrue(mobile, !mobile.contains("****"));
        assertTrue(AppRun.await(() -> text(account, R.id.tv_mobile).matches("136\\*{4}\\d{4}")));
        assertEquals("点击设置", text(account, R.id.tv_pwd));

        // WeChat is installed; its sign-in stand-in refuses the authorisation
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        account.findViewById(R.id.rl_wx).performClick();
        assertTrue(AppRun.await(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast())));

        account.findViewById(R.id.rl_alipay).performClick();
        BingAlipayActivity alipay = Settings.next(account);
        ((EditText) alipay.findViewById(R.id.edit_alipay_account)).setText("pay@example.com");
        ((EditText) alipay.findViewById(R.id.edit_alipay_name)).setText("李小明");
        alipay.findViewById(R.id.tv_bind).performClick();
        AppRun.await(alipay::isFinishing);

        account.findViewById(R.id.rl_pwd).performClick();
        ChangePasswordActivity password = Settings.next(account);
        ((EditText) password.findViewById(R.id.new_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.confirm_password)).setText("abc123");
        password.findViewById(R.id.change_password).performClick();
        assertTrue(AppRun.await(password::isFinishing));

        String newMobile = Settings.newMobile();
        RouterUtils.startPageLoginMobileBind(account, false);
        BindMobileActivity phone = Settings.next(account);
        ((EditText) phone.findViewById(R.id.edit_mobile)).setText(newMobile);
        phone.findViewById(R.id.tv_send_code).performClick();
        assertTrue(AppRun.await(() -> AppRun.server().lastCode(newMobile) != null));
        ((EditText) phone.findViewById(R.id.edit_code)).setText(AppRun.server().lastCode(newMobile));
        phone.findViewById(R.id.tv_bind).performClick();
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return phone.isFinishing();
        }));

        account.findViewById(R.id.rl_inviter_code).performClick();
        SetInviteCodeActivity code = Settings.next(account);
        String inviteCode = Settings.call("GET", "/user/user/info", inviter.getToken(), null).getAsJsonObject().get("inviteCode").getAsString();
        ((EditText) code.findViewById(R.id.et_invite_code)).setText(inviteCode);
        code.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return code.isFinishing();
        }));

        // the page, opened again, shows every binding
        BindingSettingActivity again = open(hub);
        assertTrue(AppRun.await(() -> "已绑定（pay@example.com）".equals(text(again, R.id.tv_alipay_content))));
        assertEquals("点击修改", text(again, R.id.tv_pwd));
        assertEquals(newMobile.substring(0, 3) + "****" + newMobile.substring(7), text(again, R.id.tv_mobile));
        assertEquals("未绑定", text(again, R.id.tv_wx));
        // the new mobile and password sign in
        Settings.call("POST", "/ucenter/account/login", null,
                "{\"mobile\":\"" + newMobile + "\",\"authKey\":\"abc123\",\"loginMethod\":\"0\"}");
        again.findViewById(R.id.rl_inviter_code).performClick();
        assertTrue(Settings.nextIntent(again).getComponent().getClassName().endsWith(".UserPageActivity"));
    }

    private static BindingSettingActivity open(SettingActivity hub) {
        hub.findViewById(R.id.rl_account).performClick();
        return Settings.next(hub);
    }

    private static String text(android.app.Activity page, int id) {
        return page.<TextView>findViewById(id).getText().toString();
    }
}

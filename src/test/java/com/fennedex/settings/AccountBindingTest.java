/*
 * Drives one test through the account settings page, which is opened from the settings hub. It
 * checks the masked mobile and the unset password. It then taps the social-login binding and
 * expects an authorisation-failure toast, binds a payment account, sets a password, binds a fresh
 * mobile with the code the test server recorded, and enters another user's invite code. Each
 * sub-page is taken with Settings.next from the page that opened it, and that page finishing
 * counts as success. Reopening the account page must then show every change, and the inviter row
 * must lead to a user page.
 */
package com.fennedex.settings;

import static com.fennedex.settings.Settings.text;
import static com.fennedex.settings.Settings.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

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
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: account and bindings: phone by code, WeChat (stand-in), Alipay, password, inviter code. */
@RunWith(RobolectricTestRunner.class)
public class AccountBindingTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void bindEachAccountAndSetThePassword() {
        // This user exists only to supply an invite code. The signed-in account is read after the
        // hub has started.
        UserAccount inviter = Settings.signUp();
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        UserAccount me = AppKit.getUserAccountProvider().getAccount();
        hub.findViewById(R.id.rl_account).performClick();
        BindingSettingActivity account = Settings.next(hub);
        // the server sends the mobile DES-encrypted; the page shows it decrypted (masked)
        assertFalse(Settings.call("GET", "/user/app/page/settings/account", me.getToken(), null).toString().contains("****"));
        // The pattern is "136", then four asterisks, then four digits, for example 136****1234.
        assertTrue(AppRun.await(() -> text(account, R.id.tv_mobile).matches("136\\*{4}\\d{4}")));
        assertEquals("点击设置", text(account, R.id.tv_pwd));

        // WeChat is installed; the sign-in stand-in refuses the authorisation
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package is registered with the shadow package manager so that the tap is not stopped
        // by a check for whether the app is installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        account.findViewById(R.id.rl_wx).performClick();
        assertTrue(AppRun.await(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast())));

        account.findViewById(R.id.rl_alipay).performClick();
        BingAlipayActivity alipay = Settings.next(account);
        type(alipay, R.id.edit_alipay_account, "pay@example.com");
        type(alipay, R.id.edit_alipay_name, "李小明");
        alipay.findViewById(R.id.tv_bind).performClick();
        assertTrue(Settings.awaitTime(alipay::isFinishing));

        account.findViewById(R.id.rl_pwd).performClick();
        ChangePasswordActivity password = Settings.next(account);
        type(password, R.id.new_password, "abc123");
        type(password, R.id.confirm_password, "abc123");
        password.findViewById(R.id.change_password).performClick();
        assertTrue(AppRun.await(password::isFinishing));

        String mobile = Settings.newMobile();
        RouterUtils.startPageLoginMobileBind(account, false);
        BindMobileActivity phone = Settings.next(account);
        type(phone, R.id.edit_mobile, mobile);
        phone.findViewById(R.id.tv_send_code).performClick();
        // The send tap makes the server record a code for this mobile. The test waits for it, then
        // types that same code.
        assertTrue(AppRun.await(() -> AppRun.server().lastCode(mobile) != null));
        type(phone, R.id.edit_code, AppRun.server().lastCode(mobile));
        phone.findViewById(R.id.tv_bind).performClick();
        assertTrue(Settings.awaitTime(phone::isFinishing));

        account.findViewById(R.id.rl_inviter_code).performClick();
        SetInviteCodeActivity code = Settings.next(account);
        type(code, R.id.et_invite_code, Settings.call("GET", "/user/user/info", inviter.getToken(), null)
                .getAsJsonObject().get("inviteCode").getAsString());
        code.findViewById(R.id.btn_submit).performClick();
        assertTrue(Settings.awaitTime(code::isFinishing));

        // opened again, the page shows every binding; the new mobile and password sign in
        hub.findViewById(R.id.rl_account).performClick();
        BindingSettingActivity again = Settings.next(hub);
        assertTrue(AppRun.await(() -> "已绑定（pay@example.com）".equals(text(again, R.id.tv_alipay_content))));
        assertEquals("点击修改", text(again, R.id.tv_pwd));
        // The mask keeps the first three and the last four characters. For example, 13612345678
        // shows as 136****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(again, R.id.tv_mobile));
        // This logs in with the new mobile and the new password. loginMethod "0" goes with a
        // password authKey, while the cancellation test uses "1" with an SMS code.
        Settings.call("POST", "/ucenter/account/login", null, "{\"mobile\":\"" + mobile + "\",\"authKey\":\"abc123\",\"loginMethod\":\"0\"}");
        again.findViewById(R.id.rl_inviter_code).performClick();
        // Once a code has been set, the inviter row opens a user page instead of the code form.
        assertTrue(Settings.nextIntent(again).getComponent().getClassName().endsWith(".UserPageActivity"));
    }
}

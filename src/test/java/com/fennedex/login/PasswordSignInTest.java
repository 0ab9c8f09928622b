/*
 * Drives sign-in by mobile number and password against the local server. A number is registered
 * through LoginRun, given a password through the user-centre API directly, and signed out. The
 * test then goes from the entrance to the password page and submits first a wrong password, then
 * the right one. A one-element array carries the callback's result out of the anonymous class, and
 * AppRun.await polls until it is filled.
 */
package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.UpdateBean;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.android.login.ailiao.activity.LoginMobilePasswdActivity;
import com.zhouyou.http.callback.EmptyCallBack;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A number with a password signs in on the password page; a wrong password shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void signsInByPasswordAfterAWrongOne() {
        String mobile = "13800000301";
        CompleteRegInfoActivity page = LoginRun.signUp(mobile);
        // the user sets a password (as the password page does) and signs out
        UpdateBean[] set = new UpdateBean[1];
        // Only onSuccess is overridden, so a failed update leaves set[0] null and the await below
        // fails the test.
        AppClient.getService(UserCenterService.class).updatePasswd("secret123").execute(new EmptyCallBack<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                set[0] = bean;
            }
        });
        // Logout happens only after the server has answered, so the later sign-in cannot run
        // before the password is stored.
        assertTrue(AppRun.await(() -> set[0] != null));
        AppBizUtils.logout();

        Activity entrance = LoginRun.start(LoginRun.nextIntent(page));
        // A registered number with a password leads to the password page instead of the code page,
        // as the next assertion requires.
        Activity passwd = LoginRun.submitMobile(LoginRun.mobileInput(entrance), mobile);
        assertTrue(passwd instanceof LoginMobilePasswdActivity);
        EditText edit = passwd.findViewById(R.id.edit_pwd);
        // Differs from the stored password only in the last character.
        edit.setText("secret124");
        passwd.findViewById(R.id.tv_login).performClick();
        assertTrue(AppRun.await(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // A rejected password must not leave a signed-in account behind.
        assertFalse(AppKit.isLogin());

        edit.setText("secret123");
        passwd.findViewById(R.id.tv_login).performClick();
        // the profile is still new
        assertEquals(CompleteRegInfoActivity.class.getName(), LoginRun.nextIntent(passwd).getComponent().getClassName());
        // The login is recorded even though the app routes to profile completion rather than the
        // main page.
        assertTrue(AppKit.isLogin());
    }
}

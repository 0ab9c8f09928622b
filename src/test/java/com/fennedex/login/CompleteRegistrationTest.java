/*
 * Checks the registration-completion page under Robolectric against a local test server set up
 * once for the class. One test fills the form, goes through the photo picker's permission request
 * and an avatar pick, and then verifies the profile the server returns. The other test checks the
 * submit validations. LoginRun signs a phone number up and returns the page, and its reset after
 * each test clears that state.
 */
package com.fennedex.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.EUserGender;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.base.bean.UserInfo;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/** A new user completes registration: nickname from the server, gender, birthday, avatar upload -> main page; its checks. */
@RunWith(RobolectricTestRunner.class)
public class CompleteRegistrationTest {

    @BeforeClass
    public static void server() {
        // Called once before the tests, so the server is in place before any sign-up.
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void completesRegistrationWithAvatarThenMain() throws Exception {
        CompleteRegInfoActivity page = LoginRun.signUp("13800000201");
        EditText nickname = page.findViewById(R.id.et_nickname);
        // The nickname comes from the server asynchronously, so the field stays empty until that
        // reply arrives.
        assertTrue(AppRun.await(() -> nickname.getText().length() > 0));
        String first = nickname.getText().toString();
        page.findViewById(R.id.tv_random_nickname).performClick();
        // A second fetch must give a different name; an equal name would mean the random button
        // changed nothing.
        assertFalse(first.equals(nickname.getText().toString()));

        // with the camera allowed but not the photos, the picker asks for the photos before listing them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Zeroing the static last-click time keeps the upload tap from being taken as a repeat of
        // an earlier click in this JVM.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        page.findViewById(R.id.rl_upload_avatar).performClick();
        // The tap only fires an intent; the test starts the picker activity from it itself.
        Activity picker = LoginRun.start(LoginRun.nextIntent(page));
        LoginRun.nextIntent(picker); // the system's permission prompt
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, shadowOf(picker).getLastRequestedPermission().requestedPermissions);
        picker.finish();

        // the avatar: the picker opens; the user picks and crops a photo
        LoginRun.pickPhoto(page, R.id.rl_upload_avatar);

        // Completing registration must end on an intent for the main page.
        Intent main = LoginRun.completeRegistration(page, false);
        assertTrue(LoginRun.isMain(main));

        // the profile as the server now serves it (refreshed on the way to the main page), with the uploaded avatar
        assertTrue(AppRun.await(() -> EUserGender.FEMALE.getCode().equals(AppKit.getUserInfoProvider().getUserInfo().getGender())));
        UserInfo info = AppKit.getUserInfoProvider().getUserInfo();
        assertEquals("1990-01-01", info.getBirthday());
        assertFalse(info.isDefaultAvatar());
        try (InputStream in = new URL(info.getAvatarB()).openStream()) {
            // Bytes 1 to 3 of a PNG file are the ASCII letters PNG, right after its first byte, so
            // this checks that the server serves the uploaded file as a PNG image.
            assertEquals("PNG", new String(in.readAllBytes(), 1, 3, "US-ASCII"));
        }
    }

    @Test
    public void femaleNeedsAvatarAndEveryoneABirthday() {
        CompleteRegInfoActivity page = LoginRun.signUp("13800000202");
        EditText nickname = page.findViewById(R.id.et_nickname);
        assertTrue(AppRun.await(() -> nickname.getText().length() > 0));
        page.findViewById(R.id.rb_gender_woman).performClick();
        page.findViewById(R.id.tv_submit).performClick();
        // A woman without an avatar is stopped at the avatar check before any birthday check.
        assertTrue(LoginRun.awaitToast("请上传头像"));

        // Advances the main looper by one second, so whatever the page schedules in that time runs
        // before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.rb_gender_man).performClick();
        page.findViewById(R.id.tv_submit).performClick();
        assertTrue(LoginRun.awaitToast("请选择生日"));
        // Neither submit started an activity.
        assertNull(shadowOf(page).getNextStartedActivity());
        // The stored user info still has gender 0, so tapping a gender button alone saved nothing.
        assertEquals("0", AppKit.getUserInfoProvider().getUserInfo().getGender());
    }
}

/*
 * Robolectric test of the newbie guide as its route opens it. It signs up through LoginRun, stores
 * a hometown and an occupation on the server, then opens the avatar guide, uploads a photo and
 * moves into the profile steps. It checks height, hometown and occupation step by step, and at the
 * end checks the refreshed user info for the height and a non-default avatar. LoginRun.reset in
 * tearDown clears state between tests.
 */
package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.main.ui.guide.CompleteHometownFragment;
import com.fennedex.main.ui.guide.CompleteOccupationFragment;
import com.fennedex.main.ui.guide.InitAvatarGuideActivity;
import com.fennedex.main.ui.guide.NewerGuideActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;


/** The newbie guide as the main page's banner opens it: avatar upload, then the profile steps. */
@RunWith(RobolectricTestRunner.class)
public class NewbieGuideTest {

    @BeforeClass
    public static void server() {
        // AppRun.server() is called once before any test, so the server is in place before signUp
        // and save run.
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void guideUploadsAvatarThenStepsThroughProfile() throws Exception {
        CompleteRegInfoActivity page = LoginRun.signUp("13800000401");
        // completeRegistration must lead to the main page.
        assertTrue(LoginRun.isMain(LoginRun.completeRegistration(page, true)));
        // the profile already holds a hometown and an occupation
        save("/user/user/updateHometown?province=" + URLEncoder.encode("浙江省", "UTF-8") + "&city=" + URLEncoder.encode("杭州", "UTF-8"));
        save("/user/user/updateOccupation?occupation=" + URLEncoder.encode("销售/业务", "UTF-8"));
        // The test waits until the refreshed user info shows the occupation, so the guide later
        // starts with the stored values.
        assertTrue(AppRun.await(() -> "销售/业务".equals(AppKit.getUserInfoProvider().getUserInfoAndRefresh().getOccupation())));

        // the main page's newbie banner opens the avatar guide by its route
        RouterUtils.startActivity(RuntimeEnvironment.getApplication(), "/tmp1/user/page/mine/avatar");
        // The route starts its activity through an intent; nextIntent picks that intent up and
        // start launches it.
        Activity avatar = LoginRun.start(LoginRun.nextIntent(page));
        assertTrue(avatar instanceof InitAvatarGuideActivity);
        // no avatar yet: confirm opens the picker
        LoginRun.pickPhoto(avatar, R.id.tv_confirm);
        TextView confirm = avatar.findViewById(R.id.tv_confirm);
        // After the upload, the same button's label changes to 继续完善资料.
        assertTrue(AppRun.await(() -> "继续完善资料".contentEquals(confirm.getText())));

        confirm.performClick();
        Activity guide = LoginRun.start(LoginRun.nextIntent(avatar));
        assertTrue(guide instanceof NewerGuideActivity);
        assertEquals("完善资料，提升曝光", ((TextView) guide.findViewById(R.id.tv_content)).getText().toString());
        // first step: the height, saved on the server, then on to the next step
        guide.findViewById(R.id.tv_height_action).performClick();
        // Confirming the height picker without turning it saves its preset value, which the next
        // assertion expects to be 170cm.
        LoginRun.clickText(ShadowDialog.getLatestDialog(), "确定");
        TextView height = guide.findViewById(R.id.tv_height_action);
        assertTrue(AppRun.await(() -> "170cm".contentEquals(height.getText())));
        guide.findViewById(R.id.tv_next).performClick();
        ViewPager pager = guide.findViewById(R.id.vp_pager);
        assertTrue(AppRun.await(() -> pager.getCurrentItem() == 1));
        // the hometown held, then the occupation: another one, then back to the one held before
        step(guide, CompleteHometownFragment.class).findViewById(R.id.tv_next).performClick();
        assertTrue(AppRun.await(() -> pager.getCurrentItem() == 2));
        View occupation = step(guide, CompleteOccupationFragment.class);
        TextView chosen = occupation.findViewById(R.id.tv_occupation_action);
        // Wheel index 1 gives 人事/行政; index 0 returns to the stored 销售/业务.
        pickOccupation(chosen, 1);
        assertTrue(AppRun.await(() -> "人事/行政".contentEquals(chosen.getText())));
        pickOccupation(chosen, 0);
        assertTrue(AppRun.await(() -> "销售/业务".contentEquals(chosen.getText())));

        // Refreshes the user info first, then waits for the cached info to show the height saved
        // in the first step.
        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        assertTrue(AppRun.await(() -> "170cm".equals(AppKit.getUserInfoProvider().getUserInfo().getHeight())));
        // The photo uploaded in the avatar guide must have replaced the default avatar.
        assertFalse(AppKit.getUserInfoProvider().getUserInfo().isDefaultAvatar());
    }

    /** Saves a profile field on the server as the signed-in user. */
    private static void save(String pathAndQuery) throws IOException {
        // POST with the params in the query string and no body, authorised by the signed-in
        // account's X-TOKEN; any status except 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-TOKEN", AppKit.getUserAccountProvider().getAccount().getToken());
        assertEquals(200, c.getResponseCode());
    }

    private static View step(Activity guide, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type and throws if there is none, so a step
        // that is not yet attached fails at once.
        for (Fragment f : ((FragmentActivity) guide).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the occupation, turns the wheel to option and confirms. */
    private static void pickOccupation(TextView occupation, int option) {
        occupation.performClick();
        // The NumberPicker is found by position: the first child of content, then its second
        // child, then that child's first child. setValue does not notify value-change listeners,
        // so 确定 has to read the wheel's value itself.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((NumberPicker) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).getChildAt(0)).setValue(option);
        LoginRun.clickText(ShadowDialog.getLatestDialog(), "确定");
    }
}

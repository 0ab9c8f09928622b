package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.main.ui.guide.InitAvatarGuideActivity;
import com.fennedex.main.ui.guide.NewerGuideActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The newbie guide as the main page's banner opens it: avatar upload, then the profile steps. */
@RunWith(RobolectricTestRunner.class)
public class NewbieGuideTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void guideUploadsAvatarThenStepsThroughProfile() throws Exception {
        CompleteRegInfoActivity page = LoginRun.signUp("13800000401");
        assertTrue(LoginRun.isMain(LoginRun.completeRegistration(page, true)));

        // the main page's newbie banner opens the avatar guide by its route
        RouterUtils.startActivity(RuntimeEnvironment.getApplication(), "/tmp1/user/page/mine/avatar");
        Activity avatar = LoginRun.start(LoginRun.nextIntent(page));
        assertTrue(avatar instanceof InitAvatarGuideActivity);
        // no avatar yet: confirm opens the picker
        LoginRun.pickPhoto(avatar, R.id.tv_confirm);
        TextView confirm = avatar.findViewById(R.id.tv_confirm);
        // After the upload the button label changes to "继续完善资料", which is what the next tap relies
        // on.
        assertTrue(AppRun.await(() -> "继续完善资料".contentEquals(confirm.getText())));

        confirm.performClick();
        Activity guide = LoginRun.start(LoginRun.nextIntent(avatar));
        assertTrue(guide instanceof NewerGuideActivity);
        assertEquals("完善资料，提升曝光", ((TextView) guide.findViewById(R.id.tv_content)).getText().toString());
        // first step: the height, saved on the server, then on to the next step
        guide.findViewById(R.id.tv_height_action).performClick();
        // The height picker is confirmed at its default, which reads 170cm.
        LoginRun.clickText(ShadowDialog.getLatestDialog(), "确定");
        TextView height = guide.findViewById(R.id.tv_height_action);
        assertTrue(AppRun.await(() -> "170cm".contentEquals(height.getText())));
        guide.findViewById(R.id.tv_next).performClick();
        ViewPager pager = guide.findViewById(R.id.vp_pager);
        // Next moves the pager to the second step, item 1.
        assertTrue(AppRun.await(() -> pager.getCurrentItem() == 1));

        // A refresh from the server shows that the height and the avatar were saved there, not
        // only on screen.
        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        assertTrue(AppRun.await(() -> "170cm".equals(AppKit.getUserInfoProvider().getUserInfo().getHeight())));
        assertFalse(AppKit.getUserInfoProvider().getUserInfo().isDefaultAvatar());
    }
}

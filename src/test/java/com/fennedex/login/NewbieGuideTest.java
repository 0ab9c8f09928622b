package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.main.ui.guide.InitAvatarGuideActivity;
import com.fennedex.main.ui.guide.NewerGuideActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The newbie guide as the main page's banner opens it: avatar upload, then the profile steps. */
@RunWith(RobolectricTestRunner.class)
public class NewbieGuideTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void guideUploadsAvatarThenStepsThroughProfile() throws Exception {
        Activity page = LoginRun.signUp("13800000401");
        assertTrue(LoginRun.isMain(LoginRun.completeRegistration(page, true)));

        // the main page's newbie banner opens the avatar guide by its route
        RouterUtils.startActivity(page, "/tmp1/user/page/mine/avatar");
        Activity avatar = LoginRun.start(LoginRun.nextIntent(page));
        assertTrue(avatar instanceof InitAvatarGuideActivity);
        avatar.findViewById(R.id.tv_confirm).performClick();
        assertTrue(LoginRun.nextIntent(avatar).getComponent().getClassName().startsWith("com.luck.picture.lib."));
        File photo = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = LocalMedia.generateLocalMedia(avatar, photo.getAbsolutePath());
        media.setCutPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        TextView confirm = avatar.findViewById(R.id.tv_confirm);
        assertTrue(AppRun.await(() -> "继续完善资料".contentEquals(confirm.getText())));

        confirm.performClick();
        Activity guide = LoginRun.start(LoginRun.nextIntent(avatar));
        assertTrue(guide instanceof NewerGuideActivity);
        // first step: the height, saved on the server, then on to the next step
        guide.findViewById(R.id.tv_height_action).performClick();
        LoginRun.clickText(ShadowDialog.getLatestDialog(), "确定");
        TextView height = guide.findViewById(R.id.tv_height_action);
        assertTrue(AppRun.await(() -> "170cm".contentEquals(height.getText())));
        guide.findViewById(R.id.tv_next).performClick();
        ViewPager pager = guide.findViewById(R.id.vp_pager);
        assertTrue(AppRun.await(() -> pager.getCurrentItem() == 1));

        AppKit.getUserInfoProvider().getUserInfoAndRefresh();
        assertTrue(AppRun.await(() -> "170cm".equals(AppKit.getUserInfoProvider().getUserInfo().getHeight())));
        assertEquals(false, AppKit.getUserInfoProvider().getUserInfo().isDefaultAvatar());
    }
}

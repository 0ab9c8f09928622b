package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.base.bean.UserInfo;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** A new user completes registration: nickname from the server, gender, birthday, avatar upload -> main page. */
@RunWith(RobolectricTestRunner.class)
public class CompleteRegistrationTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void completesRegistrationWithAvatarThenMain() throws Exception {
        CompleteRegInfoActivity page = LoginRun.signUp("13800000201");
        EditText nickname = page.findViewById(R.id.et_nickname);
        assertTrue(AppRun.await(() -> nickname.getText().length() > 0));
        String first = nickname.getText().toString();
        page.findViewById(R.id.tv_random_nickname).performClick();
        assertFalse(first.equals(nickname.getText().toString()));

        // the avatar: the picker opens; the user picks and crops a photo
        page.findViewById(R.id.rl_upload_avatar).performClick();
        assertTrue(LoginRun.nextIntent(page).getComponent().getClassName().startsWith("com.luck.picture.lib."));
        File photo = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = LocalMedia.generateLocalMedia(page, photo.getAbsolutePath());
        media.setCutPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        Intent main = LoginRun.completeRegistration(page, false);
        assertTrue(LoginRun.isMain(main));

        // the profile as the server now serves it (refreshed on the way to the main page), with the uploaded avatar
        assertTrue(AppRun.await(() -> "1".equals(AppKit.getUserInfoProvider().getUserInfo().getGender())));
        UserInfo info = AppKit.getUserInfoProvider().getUserInfo();
        assertEquals("1990-01-01", info.getBirthday());
        assertFalse(info.isDefaultAvatar());
        try (InputStream in = new URL(info.getAvatarB()).openStream()) {
            assertEquals(Files.size(photo.toPath()), in.readAllBytes().length);
        }
    }
}

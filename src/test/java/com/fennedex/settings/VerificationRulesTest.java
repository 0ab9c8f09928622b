package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.user.R;
import com.fennedex.user.mine.RealNameAuthActivity;
import com.fennedex.user.mine.RealPersonAuthActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules verification rests on: what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class VerificationRulesTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void realNameRefusesAnIdNumberWithAWrongCheckCharacter() {
        RealNameAuthActivity form = Settings.startAt("/user/page/auth/realName");
        ((EditText) form.findViewById(R.id.et_name)).setText("李小明");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110105199003071231");
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppRun.await(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void realPersonNeedsARealAvatarFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealPersonAuthActivity camera = Settings.startAt("/user/page/auth/realPerson");
        Settings.clickToPick(camera.findViewById(R.id.tv_ok));
        Settings.pick(Settings.picture("face.png"));
        assertTrue(AppRun.await(() -> "请先上传本人真实头像".equals(ShadowToast.getTextOfLatestToast())));
        UserAccount me = AppKit.getUserAccountProvider().getAccount();
        assertEquals("3", Settings.call("GET", "/user/user/info", me.getToken(), null).getAsJsonObject().get("rp").getAsString());
    }
}

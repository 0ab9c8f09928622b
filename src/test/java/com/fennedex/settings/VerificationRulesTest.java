package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.user.R;
import com.fennedex.user.activity.AudioSignatureActivity;
import com.fennedex.user.mine.RealNameAuthActivity;
import com.fennedex.user.mine.RealPersonAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The rules the verification and voice jobs rest on: what the server refuses and what the app does not keep. */
@RunWith(RobolectricTestRunner.class)
public class VerificationRulesTest {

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

    @Test
    public void aRecordingShorterThanTheMinimumIsDropped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioSignatureActivity page = Settings.startAt("/user/page/audio/signature");
        AppRun.await(() -> page.<TextView>findViewById(R.id.tv_sample_content).getText().length() > 0);
        page.findViewById(R.id.touchView).performClick();
        File file = new File(page.getExternalCacheDir(), AppKit.getUid() + "_audio_sign.mp4");
        assertTrue(AppRun.await(() -> "00:00".contentEquals(page.<TextView>findViewById(R.id.tv_timer).getText())));
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        page.findViewById(R.id.touchView).performClick();
        assertTrue(AppRun.await(() -> "为了更好的展现自己，请录制3~60秒的语音介绍".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, page.findViewById(R.id.ll_save).getVisibility());
    }
}

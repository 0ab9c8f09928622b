/*
 * Grants the record permission, opens the audio signature page, and drives it with taps on a
 * single touch view: the first starts recording, the second stops it and the third plays the clip
 * back. Between the first and second taps, the test writes a small file at the recorder's path and
 * registers 5000 ms of metadata and media info for it. Saving finishes the page. The server then
 * reports a 5000 duration and an audio URL under its base URL, and the local file has been
 * removed. The edit-info page then shows 00:05 for the uploaded clip and counts down while it
 * plays.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.user.R;
import com.fennedex.user.activity.AudioSignatureActivity;
import com.fennedex.user.mine.EditInfoActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Job: record a voice signature, listen to it, upload it, and play it from the profile page. */
@RunWith(RobolectricTestRunner.class)
public class AudioSignatureTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void recordPlayUploadAndPlayBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioSignatureActivity page = Settings.startAt("/user/page/audio/signature");
        UserAccount me = AppKit.getUserAccountProvider().getAccount();
        TextView sample = page.findViewById(R.id.tv_sample_content);
        assertTrue(AppRun.await(() -> sample.getText().length() > 0));

        // record: the platform records nothing under Robolectric, so the test stands in for the
        // microphone by writing the file and its 5 s length where the recorder writes
        page.findViewById(R.id.touchView).performClick();
        // The name must match the one the page uses. Otherwise the shadow data below would be
        // registered for a path that is never read.
        File file = new File(page.getExternalCacheDir(), me.getUid() + "_audio_sign.mp4");
        // The timer reading 00:00 shows that recording has begun, so the file is written after the
        // recorder has started.
        assertTrue(AppRun.await(() -> "00:00".contentEquals(page.<TextView>findViewById(R.id.tv_timer).getText())));
        // The bytes only give the file some content. The 5 s length comes from the two shadow
        // registrations that follow.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // This second tap on the same view stops the recording, and the save bar then appears.
        page.findViewById(R.id.touchView).performClick();
        View save = page.findViewById(R.id.ll_save);
        assertTrue(AppRun.await(() -> save.getVisibility() == View.VISIBLE));

        // listen before saving: the timer counts the recording down while it plays
        page.findViewById(R.id.touchView).performClick();
        assertTrue(playing(page.findViewById(R.id.tv_timer)));

        save.performClick();
        assertTrue(AppRun.await(page::isFinishing));
        JsonObject info = Settings.call("GET", "/user/user/info", me.getToken(), null).getAsJsonObject();
        assertEquals(5000, info.get("audioDuration").getAsLong());
        String url = info.get("audio").getAsString();
        assertTrue(url, url.startsWith(AppRun.server().getBaseUrl()));
        // The local recording is deleted once the upload succeeds.
        assertFalse(file.exists());

        // the profile page plays the uploaded voice
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        com.fennedex.android.common.utils.RouterUtils.startPageMineEditInfo(page, false);
        EditInfoActivity edit = Settings.next(page);
        View finished = edit.findViewById(R.id.rl_audio_finished);
        assertTrue(AppRun.await(() -> finished.getVisibility() == View.VISIBLE));
        // 5000 ms is shown as minutes and seconds, 00:05.
        assertEquals("00:05", edit.<TextView>findViewById(R.id.tv_audio_duration).getText().toString());
        edit.findViewById(R.id.iv_audio_play).performClick();
        assertTrue(playing(edit.findViewById(R.id.tv_audio_duration)));
    }

    /** The 5 s clip plays: its timer counts down from 00:05 as time passes. */
    private static boolean playing(TextView timer) {
        // Each poll moves the main looper forward 500 ms. A timer still at 00:05, or one that
        // never started, does not match 00:00 to 00:04, so the poll keeps failing.
        return AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return timer.getText().toString().matches("00:0[0-4]");
        });
    }
}

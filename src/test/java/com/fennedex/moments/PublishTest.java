/*
 * Tests of the publish page, opened through ARouter from a signed-in context. Text is typed into
 * the page, and media is added by tapping the grid's last tile and picking in the selector with
 * Moments.pick. Tapping publish uploads to the server, and the test polls the author's post list
 * until one post appears. It then fetches each stored file and compares its bytes with what was
 * picked. A third test mutes the account and checks that publishing is refused with a countdown
 * dialog and no post.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.ucenter.AppLockStatusBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.ui.dialog.CountdownDialog;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.publish.PublishTrendsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Job: publish a moment with text and pictures; the pictures land in the server's object store. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * The two arrays differ only in their middle four bytes, so a fetched file shows which upload
     * it came from.
     */
    private static final byte[] JPEG_1 = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
    private static final byte[] JPEG_2 = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 5, 6, 7, 8, (byte) 0xFF, (byte) 0xD9};

    @Test
    public void textAndPicturesArePublished() throws Exception {
        AppRun.server();
        UserAccount me = Moments.signUp("2", "小雨");
        Activity publish = openPublish(me);
        ((EditText) publish.findViewById(R.id.et_post_text)).setText("今天的晚霞");
        // the first picture is the larger one, so its upload finishes last
        byte[] large = Arrays.copyOf(JPEG_1, 3_000_000);
        addPictures(publish, Moments.picture("sky1.jpg", large), Moments.picture("sky2.jpg", JPEG_2));

        publish.findViewById(R.id.tv_publish).performClick();
        // Checked with no wait, so the page closes on the tap while the uploads go on. The post is
        // then polled.
        assertTrue(publish.isFinishing());
        JsonArray[] list = new JsonArray[1];
        // The list is fetched into the array so the polled result can be used after the wait.
        assertTrue(AppRun.await(() -> (list[0] = mine(me)).size() == 1));
        JsonObject post = list[0].get(0).getAsJsonObject();
        assertEquals("今天的晚霞", post.get("text").getAsString());
        // Pictures are posted with fileType "0"; the video test expects "1".
        assertEquals("0", post.get("fileType").getAsString());
        JsonArray images = post.getAsJsonArray("images");
        assertEquals(2, images.size());
        // the pictures upload side by side; the post lists them in the order they were chosen
        assertTrue(Arrays.equals(large, Moments.fetch(images.get(0).getAsJsonObject().get("b").getAsString())));
        assertTrue(Arrays.equals(JPEG_2, Moments.fetch(images.get(1).getAsJsonObject().get("b").getAsString())));
    }

    @Test
    public void videoIsPublishedWithItsCover() throws Exception {
        AppRun.server();
        UserAccount me = Moments.signUp("2", "小雨");
        Activity publish = openPublish(me);
        // Arbitrary bytes, used only to compare the upload byte for byte.
        byte[] clip = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 9, 8, 7};
        LocalMedia video = Moments.picture("walk.mp4", clip);
        video.setMimeType("video/mp4");
        video.setDuration(3000);
        // the frame the cover is cut from: the middle of the clip
        ShadowMediaMetadataRetriever.addMetadata(video.getRealPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getRealPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getRealPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(video.getRealPath(), 1_500_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        addPictures(publish, video);

        publish.findViewById(R.id.tv_publish).performClick();
        JsonArray[] list = new JsonArray[1];
        assertTrue(AppRun.await(() -> (list[0] = mine(me)).size() == 1));
        JsonObject post = list[0].get(0).getAsJsonObject();
        assertEquals("1", post.get("fileType").getAsString());
        JsonObject posted = post.getAsJsonObject("video");
        assertTrue(Arrays.equals(clip, Moments.fetch(posted.get("video").getAsString())));
        // The cover is only checked to be non-empty, because it is produced from the bitmap rather
        // than from the picked bytes.
        assertTrue(Moments.fetch(posted.get("cover").getAsString()).length > 0);
    }

    @Test
    public void mutedAccountIsRefused() throws Exception {
        AppRun.server();
        UserAccount me = Moments.signUp("2", "小雨");
        // Posting is muted until one hour from now, 3,600,000 ms.
        AppRun.server().mutePosting(me.getUid(), System.currentTimeMillis() + 3_600_000);
        Activity publish = openPublish(me);
        ((EditText) publish.findViewById(R.id.et_post_text)).setText("被禁言时发的");
        addPictures(publish, Moments.picture("muted.jpg", JPEG_1));

        // the lock status is read when the page opens; the tap then shows the countdown instead
        assertTrue(AppRun.await(() -> StorageUtils.accountMMKV().getObject("V1:USER:LOCK_STATUS", AppLockStatusBean.class) != null));
        publish.findViewById(R.id.tv_publish).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountdownDialog);
        assertTrue(!publish.isFinishing());
        // No post may reach the server while the account is muted.
        assertEquals(0, mine(me).size());
    }

    private static Activity openPublish(UserAccount me) {
        // Navigates to the publish route from the context that signIn returns, so the page opens
        // as that account.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/post/page/add").navigation(Moments.signIn(me));
        Activity publish = Moments.opened();
        assertTrue(String.valueOf(publish), publish instanceof PublishTrendsActivity);
        return publish;
    }

    /** Taps the grid's add tile and picks the pictures in the selector the app opens. */
    private static void addPictures(Activity publish, LocalMedia... pictures) {
        // Media access is granted before the add tile is tapped.
        Moments.grantMedia();
        ViewGroup grid = publish.findViewById(R.id.photo_grid_view);
        // The add tile is the grid's last child; it stays last when pictures are already there.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Moments.pick(pictures);
    }

    /**
     * Lists the account's own posts, as that account.
     */
    private static JsonArray mine(UserAccount me) {
        return Moments.call("GET", "/post/post/listByUid?uid=" + me.getUid(), me.getToken(), null, null)
                .getAsJsonObject().getAsJsonArray("list");
    }
}

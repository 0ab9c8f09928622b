/*
 * Opens feedback from the settings hub as a signed-in user, types the content, taps the fourth
 * type, picks two pictures and submits. It then reads the first feedback record the test server
 * stored for that user. The record must hold the type label, the typed text, and two image URLs
 * under the server's base URL, and the page must close.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.user.R;
import com.fennedex.user.activity.UserFeedbackActivity;
import com.fennedex.user.mine.SettingActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job: feedback with a type, text and images, uploaded and received by the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void feedbackWithImagesReachesTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        hub.findViewById(R.id.rl_feedback).performClick();
        UserFeedbackActivity page = Settings.next(hub);
        String uid = AppKit.getUid();

        ((EditText) page.findViewById(R.id.edit_content)).setText("充值后金币没有到账");
        RecyclerView types = page.findViewById(R.id.rv_feedback_type);
        // Child 3 is the fourth type, and its label is the feedback value checked below.
        types.getChildAt(3).performClick();
        ViewGroup photos = page.findViewById(R.id.photo_grid_view);
        // The last child of the grid is the add tile, which opens the picker.
        Settings.clickToPick(photos.getChildAt(photos.getChildCount() - 1));
        Settings.pick(Settings.picture("f1.png"), Settings.picture("f2.png"));
        // The two picked images plus the add tile make three children.
        assertEquals(3, photos.getChildCount());
        page.findViewById(R.id.tvSubmit).performClick();

        assertTrue(AppRun.await(() -> !AppRun.server().records("feedback", uid).isEmpty()));
        Map<String, String> sent = AppRun.server().records("feedback", uid).get(0);
        assertEquals("充值问题", sent.get("feedback"));
        // The typed content is stored under the "contact" key of the record.
        assertEquals("充值后金币没有到账", sent.get("contact"));
        // The uploaded image URLs arrive joined by ';'.
        String[] images = sent.get("images").split(";");
        assertEquals(2, images.length);
        for (String url : images) {
            assertTrue(url, url.startsWith(AppRun.server().getBaseUrl()));
        }
        assertTrue(AppRun.await(page::isFinishing));
    }
}

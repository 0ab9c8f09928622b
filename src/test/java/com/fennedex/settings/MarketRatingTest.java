package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.ui.dialog.MarketRatingDialog;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;
import com.fennedex.user.activity.MarketRatingResultActivity;
import com.fennedex.user.mine.SettingActivity;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Job: app-store rating: the server's rating prompt opens the store; the screenshot of the rating is sent for a reward. */
@RunWith(RobolectricTestRunner.class)
public class MarketRatingTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void promptOpensTheStoreAndTheRatingIsSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        String uid = AppKit.getUid();

        // the backend's rating prompt arrives as an IM notification (type 2006)
        CustomNotification prompt = new CustomNotification();
        // The notification is a P2P one addressed to the signed-in user's own IM account.
        prompt.setSessionId(AppKit.getUserAccountProvider().getAccount().getAccid());
        prompt.setSessionType(SessionTypeEnum.P2P);
        prompt.setContent("{\"type\":2006,\"data\":{\"title\":\"喜欢我们吗？\",\"btnPositive\":\"去好评\",\"btnNegative\":\"去吐槽\"}}");
        ImHub.get().sendCustomNotificationAs("system", prompt);
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof MarketRatingDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("喜欢我们吗？", ((TextView) dialog.findViewById(com.fennedex.android.common.R.id.tv_title)).getText().toString());
        dialog.findViewById(com.fennedex.android.common.R.id.tv_positive).performClick();
        Intent market = Settings.nextIntent(hub);
        assertEquals("market://details?id=" + hub.getPackageName(), market.getDataString());

        // back from the store, the app's link opens the rating page
        RouterUtils.startActivity(hub, "/user/page/market/rating/result");
        MarketRatingResultActivity page = Settings.next(hub);
        assertTrue(AppRun.await(() -> page.<TextView>findViewById(R.id.tv_rating_content).getText().length() > 0));
        page.findViewById(R.id.tv_submit).performClick();
        // No wait is used here, so the refusal toast has to be shown synchronously on the tap.
        assertEquals("请先上传评价截图", ShadowToast.getTextOfLatestToast());
        // the upload tile shows its placeholder and word until the picked screenshot replaces it
        ImageView tile = page.findViewById(R.id.iv_screenshot);
        // Keeping the placeholder lets the test detect replacement by identity, since a non-null
        // check alone would already pass before any pick.
        Drawable placeholder = tile.getDrawable();
        String shown = AppRun.dump(page.getWindow().getDecorView());
        assertTrue(shown, placeholder != null && shown.contains("\"上传评价截图\""));
        Settings.clickToPick(tile);
        Settings.pick(Settings.picture("rating.png"));
        assertTrue(AppRun.await(() -> tile.getDrawable() != null && tile.getDrawable() != placeholder));
        ((EditText) page.findViewById(R.id.et_feedback)).setText("很好用");
        // Lets up to one second of pending main-thread work run before submitting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppRun.await(page::isFinishing));
        // Reads the first marketRating record the server stored for this user.
        Map<String, String> sent = AppRun.server().records("marketRating", uid).get(0);
        assertTrue(sent.get("isRating").startsWith(AppRun.server().getBaseUrl()));
        assertEquals("很好用", sent.get("feedback"));
        assertEquals("true", sent.get("reward"));
    }
}

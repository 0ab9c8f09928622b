/*
 * Gives the signed-in user camera permission and an avatar, then opens the verification centre
 * under a fixed screen qualifier. The test waits for three items, picks a face picture for the
 * real-person item, waits until the server reports rp "2", and expects the status page to show the
 * review state. It then reopens the centre and expects the real-person button to read in review.
 * Finally it submits a name and an ID number on the real-name form, and expects an interruption
 * toast and the server's real-name entry still showing its fill-in description.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;
import com.fennedex.user.activity.UserAuthActivity;
import com.fennedex.user.mine.RealNameAuthActivity;
import com.fennedex.user.mine.RealPersonAuthActivity;
import com.fennedex.user.mine.RealPersonAuthStatusActivity;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job: the verification centre: a real-person photo goes to review; real name stops at the face step (stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AuthTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void realPersonGoesToReviewAndRealNameStopsAtTheFaceCheck() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserAuthActivity centre = Settings.startAt("/user/page/auth");
        UserAccount me = AppKit.getUserAccountProvider().getAccount();
        // the photo is compared with the avatar, so the user has one
        Settings.call("POST", "/user/user/updateAvatar", me.getToken(), "{\"avatar\":\"" + AppRun.server().getBaseUrl() + "/media/oss/a/me.png\"}");
        RecyclerView items = centre.findViewById(R.id.rv_items);
        // All three rows must be attached before any lookup, because item only scans attached
        // children.
        assertTrue(AppRun.await(() -> items.getChildCount() == 3));
        // The test waits for the logo to load, which shows the row has been bound, before it
        // clicks.
        assertTrue(AppRun.await(() -> ((ImageView) item(items, "真人认证").findViewById(R.id.iv_logo)).getDrawable() != null));

        // real person: the camera shot is uploaded and sent for review
        item(items, "真人认证").findViewById(R.id.tv_button).performClick();
        RealPersonAuthActivity camera = Settings.next(centre);
        Settings.clickToPick(camera.findViewById(R.id.tv_ok));
        Settings.pick(Settings.picture("face.png"));
        // The server's user info is polled until the real-person state "2" appears.
        assertTrue(AppRun.await(() -> Settings.call("GET", "/user/user/info", me.getToken(), null).toString().contains("\"rp\":\"2\"")));
        // Moving the main looper forward 1.3 s lets a delayed step on the camera page run before
        // the next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        RealPersonAuthStatusActivity result = Settings.next(camera);
        TextView state = result.findViewById(R.id.text_review_state);
        assertTrue(AppRun.await(() -> "认证审核中".contentEquals(state.getText()) && state.getVisibility() == View.VISIBLE));

        // real name: the server checks the ID, the face step is interrupted, the app reports it
        RouterUtils.startPageUserAuth(result);
        UserAuthActivity again = Settings.next(result);
        RecyclerView items2 = again.findViewById(R.id.rv_items);
        assertTrue(AppRun.await(() -> items2.getChildCount() == 3
                && "审核中".contentEquals(((TextView) item(items2, "真人认证").findViewById(R.id.tv_button)).getText())));
        item(items2, "实名认证").findViewById(R.id.tv_button).performClick();
        RealNameAuthActivity form = Settings.next(again);
        Settings.type(form, R.id.et_name, "李小明");
        Settings.type(form, R.id.et_id_card, "110105199003071239");
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppRun.await(() -> "认证中断，请重试~".equals(ShadowToast.getTextOfLatestToast())));
        // The real-name entry still has its description about filling in ID details and a face
        // check, so the interrupted attempt did not mark it.
        assertTrue(Settings.call("GET", "/user/app/page/auth", me.getToken(), null).toString().contains("\"title\":\"实名认证\",\"desc\":\"填写身份信息并完成刷脸核验\""));
    }

    /**
     * Looks for a row by matching the title text across getChildAt. Only rows that are currently
     * laid out are searched, not the adapter. If no title matches, it throws an AssertionError
     * naming the title.
     */
    private static View item(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no item " + title);
    }

}

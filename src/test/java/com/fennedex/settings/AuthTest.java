package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.user.R;
import com.fennedex.user.activity.UserAuthActivity;
import com.fennedex.user.mine.RealNameAuthActivity;
import com.fennedex.user.mine.RealPersonAuthActivity;
import com.fennedex.user.mine.RealPersonAuthStatusActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job: the verification centre, a real-person photo sent for review and a real-name check whose face step cannot run here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AuthTest {

    @Test
    public void realPersonGoesToReviewAndRealNameStopsAtTheFaceCheck() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserAuthActivity centre = Settings.startAt("/user/page/auth");
        UserAccount me = AppKit.getUserAccountProvider().getAccount();
        // the photo is compared with the avatar, so the user has one
        Settings.call("POST", "/user/user/updateAvatar", me.getToken(), "{\"avatar\":\"" + AppRun.server().getBaseUrl() + "/media/oss/a/me.png\"}");
        RecyclerView items = centre.findViewById(R.id.rv_items);
        assertTrue(AppRun.await(() -> items.getChildCount() == 3));
        assertEquals(View.GONE, item(items, "手机认证").findViewById(R.id.tv_button).getVisibility());

        // real person: the camera shot is uploaded and sent for review
        item(items, "真人认证").findViewById(R.id.tv_button).performClick();
        RealPersonAuthActivity camera = Settings.next(centre);
        Settings.clickToPick(camera.findViewById(R.id.tv_ok));
        Settings.pick(Settings.picture("face.png"));
        assertTrue(AppRun.await(() -> "2".equals(info(me).get("rp").getAsString())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        RealPersonAuthStatusActivity result = Settings.next(camera);
        TextView state = result.findViewById(R.id.text_review_state);
        assertTrue(AppRun.await(() -> "认证审核中".contentEquals(state.getText()) && state.getVisibility() == View.VISIBLE));
        JsonObject review = Settings.call("GET", "/user/user/auth/realPerson/getResult", me.getToken(), null).getAsJsonObject();
        assertTrue(review.get("image").getAsString().startsWith(AppRun.server().getBaseUrl()));

        // real name: the server checks the ID, the face step is interrupted, the app reports it
        com.fennedex.android.common.utils.RouterUtils.startPageUserAuth(result);
        UserAuthActivity again = Settings.next(result);
        RecyclerView items2 = again.findViewById(R.id.rv_items);
        assertTrue(AppRun.await(() -> items2.getChildCount() == 3
                && "审核中".contentEquals(((TextView) item(items2, "真人认证").findViewById(R.id.tv_button)).getText())));
        item(items2, "实名认证").findViewById(R.id.tv_button).performClick();
        RealNameAuthActivity form = Settings.next(again);
        ((EditText) form.findViewById(R.id.et_name)).setText("李小明");
        ((EditText) form.findViewById(R.id.et_id_card)).setText(idCard("11010519900307123"));
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppRun.await(() -> "认证中断，请重试~".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Settings.call("GET", "/user/app/page/auth", me.getToken(), null).toString().contains("\"title\":\"实名认证\",\"desc\":\"填写身份信息并完成刷脸核验\""));
    }

    private static View item(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no item " + title);
    }

    private static JsonObject info(UserAccount a) {
        return Settings.call("GET", "/user/user/info", a.getToken(), null).getAsJsonObject();
    }

    /** The 17 digits with their check character. */
    private static String idCard(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * w[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }
}

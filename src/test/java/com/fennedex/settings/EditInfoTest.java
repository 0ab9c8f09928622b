package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fennedex.AppRun;
import com.fennedex.android.common.business.AppKit;
import com.zhouyou.http.callback.EmptyCallBack;
import com.fennedex.user.R;
import com.fennedex.user.mine.EditInfoActivity;
import com.fennedex.user.mine.UpdateNicknameActivity;
import com.fennedex.user.mine.UpdateSignatureActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/** Job: edit each profile field, the avatar uploaded to the object store. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {

    @Test
    public void everyFieldIsSavedOnTheServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        EditInfoActivity page = Settings.startAt("/user/page/mine/editInfo");
        String token = AppKit.getUserAccountProvider().getAccount().getToken();
        // the main screen loads the regions
        AppKit.getConfigProvider().fetchGeoConfig(new EmptyCallBack<>());
        assertTrue(AppRun.await(() -> !AppKit.getConfigProvider().getGeoConfig().isEmpty()));

        Settings.clickToPick(page.findViewById(R.id.rl_avatar));
        Settings.pick(Settings.picture("me.png"));
        assertTrue(AppRun.await(() -> profile(token).get("avatar").isJsonPrimitive()));
        String avatar = profile(token).get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(AppRun.server().getBaseUrl()));

        page.findViewById(R.id.rl_nickname).performClick();
        UpdateNicknameActivity nick = Settings.next(page);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("晚风");
        nick.findViewById(com.fennedex.android.common.R.id.tv_save).performClick();
        assertTrue(AppRun.await(nick::isFinishing));

        page.findViewById(R.id.rl_birthday).performClick();
        turn(wheel(0), 1995);
        submit();
        choose(page, R.id.rl_height, 25);         // 175cm
        choose(page, R.id.rl_occupation, 14);     // IT/互联网/通信
        choose(page, R.id.rl_income, 2);          // 20-30万
        choose(page, R.id.rl_hometown, 11, 0);    // 浙江省 杭州

        page.findViewById(R.id.rl_signature).performClick();
        UpdateSignatureActivity sign = Settings.next(page);
        ((EditText) sign.findViewById(R.id.et_signature)).setText("喜欢爬山");
        sign.findViewById(com.fennedex.android.common.R.id.tv_save).performClick();
        assertTrue(AppRun.await(sign::isFinishing));

        assertTrue(AppRun.await(() -> "喜欢爬山".equals(string(profile(token), "signature"))));
        JsonObject p = profile(token);
        assertEquals("晚风", string(p, "nickname"));
        assertTrue(string(p, "birthday"), string(p, "birthday").startsWith("1995-"));
        assertEquals("175cm", string(p, "height"));
        assertEquals("IT/互联网/通信", string(p, "occupation"));
        assertEquals("20-30万", string(p, "income"));
        assertEquals("浙江省", string(p, "hometownProvince"));
        assertEquals("杭州", string(p, "hometownCity"));
        // the page shows what was saved
        assertTrue(AppRun.await(() -> AppRun.dump(page.getWindow().getDecorView()).contains("\"浙江省杭州\"")));
    }

    /** Opens the row's picker, turns its wheels to the options and confirms. */
    private static void choose(EditInfoActivity page, int row, int... options) {
        page.findViewById(row).performClick();
        for (int i = 0; i < options.length; i++) {
            turn(wheel(i), options[i]);
        }
        submit();
    }

    /** The picker dialog's wheel at index. */
    private static NumberPicker wheel(int index) {
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup picker = (ViewGroup) content.getChildAt(0);
        return (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(index);
    }

    /** The user turns the wheel to value. */
    private static void turn(NumberPicker wheel, int value) {
        try {
            Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void submit() {
        Settings.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    private static JsonObject profile(String token) {
        return Settings.call("GET", "/user/user/info", token, null).getAsJsonObject();
    }

    private static String string(JsonObject o, String name) {
        return o.get(name) == null || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }
}

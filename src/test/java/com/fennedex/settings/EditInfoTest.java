/*
 * Signs a user up, opens the profile editor through its ARouter path, and edits each field the way
 * a user would. The avatar is picked, the nickname and signature are typed on their own pages, and
 * birthday, height, occupation, income and hometown are set by turning the wheels of picker
 * dialogs. Afterwards the test reads the profile back from the server's user info endpoint and
 * checks each saved value. It also checks that the session token is added to image URLs only for
 * the app's own server. tearDown resets the IM hub after the test.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.AppRun;
import com.fennedex.android.common.api.enums.EActivityType;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.user.R;
import com.fennedex.user.mine.EditInfoActivity;
import com.fennedex.user.mine.UpdateNicknameActivity;
import com.fennedex.user.mine.UpdateSignatureActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.hub.ImHub;
import com.zhouyou.http.callback.EmptyCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** Job: edit each profile field, the avatar uploaded to the object store. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void everyFieldIsSavedOnTheServer() throws Exception {
        // Granted up front, so picking the avatar does not stop on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Settings.start(Settings.signUp());
        String token = AppKit.getUserAccountProvider().getAccount().getToken();
        // the main screen loads the regions and the quest rewards
        AppKit.getConfigProvider().fetchGeoConfig(new EmptyCallBack<>());
        AppKit.getConfigProvider().fetchExpConfig(new EmptyCallBack<>());
        assertTrue(AppRun.await(() -> !AppKit.getConfigProvider().getGeoConfig().isEmpty()
                && AppKit.getConfigProvider().getExpConfig().getDailyQuestConfig(EActivityType.COMPLETE_PROFILE_V2).getRewardDesc() != null));
        ARouter.getInstance().build("/user/page/mine/editInfo").navigation(RuntimeEnvironment.getApplication());
        EditInfoActivity page = Settings.next(null);
        assertTrue(AppRun.await(() -> Settings.text(page, R.id.tv_reward_hint).equals("完善资料奖励：提升曝光")));

        Settings.clickToPick(page.findViewById(R.id.rl_avatar));
        Settings.pick(Settings.picture("me.png"));
        // The avatar field becomes a JSON string only once the upload has been saved.
        assertTrue(AppRun.await(() -> profile(token).get("avatar").isJsonPrimitive()));
        String avatar = profile(token).get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(AppRun.server().getBaseUrl()));
        // the session token goes only with image URLs of the app's own server
        assertTrue(AppBizUtils.formatImgURL(avatar).contains(token));
        // A foreign host must get neither the token in its URL nor the X-TOKEN header in Glide's
        // request.
        assertFalse(AppBizUtils.formatImgURL("https://cdn.example.org/me.png").contains(token));
        assertFalse(AppBizUtils.getHeaderGlideUrl("https://cdn.example.org/me.png").getHeaders().containsKey("X-TOKEN"));

        page.findViewById(R.id.rl_nickname).performClick();
        UpdateNicknameActivity nick = Settings.next(page);
        Settings.type(nick, R.id.et_nickname, "晚风");
        nick.findViewById(com.fennedex.android.common.R.id.tv_save).performClick();
        // The nickname page finishes after a successful save.
        assertTrue(AppRun.await(nick::isFinishing));

        // The numbers are wheel values, not labels; the comments give what each is expected to
        // show.
        choose(page, R.id.rl_birthday, 1995);     // the year
        choose(page, R.id.rl_height, 25);         // 175cm
        choose(page, R.id.rl_occupation, 14);     // IT/互联网/通信
        choose(page, R.id.rl_income, 2);          // 20-30万
        choose(page, R.id.rl_hometown, 11, 0);    // 浙江省 杭州

        page.findViewById(R.id.rl_signature).performClick();
        UpdateSignatureActivity sign = Settings.next(page);
        Settings.type(sign, R.id.et_signature, "喜欢爬山");
        sign.findViewById(com.fennedex.android.common.R.id.tv_save).performClick();
        assertTrue(AppRun.await(sign::isFinishing));

        // Waits on the signature, the last edit, then reads the profile once for all the other
        // fields.
        assertTrue(AppRun.await(() -> profile(token).toString().contains("\"signature\":\"喜欢爬山\"")));
        String p = profile(token).toString();
        // The birthday is matched by its year prefix only, since only the year wheel was turned.
        for (String field : new String[]{"\"nickname\":\"晚风\"", "\"birthday\":\"1995-", "\"height\":\"175cm\"",
                "\"occupation\":\"IT/互联网/通信\"", "\"income\":\"20-30万\"", "\"hometownProvince\":\"浙江省\"", "\"hometownCity\":\"杭州\""}) {
            assertTrue(field, p.contains(field));
        }
    }

    /** Opens the row's picker, turns its wheels to the options and confirms. */
    private static void choose(EditInfoActivity page, int row, int... options) {
        page.findViewById(row).performClick();
        for (int i = 0; i < options.length; i++) {
            // Wheel i gets options[i], so a row given two options, such as the hometown, turns its
            // first two wheels.
            turn((NumberPicker) part(1).getChildAt(i), options[i]);
        }
        // Child 2 of the top bar is the confirm button.
        part(0).getChildAt(2).performClick();
    }

    /** The picker dialog's part: 0 its top bar (cancel, title, confirm), 1 its wheels. */
    private static ViewGroup part(int index) {
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The dialog content's first child holds the top bar at index 0 and the wheels at index 1.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    /** The user turns the wheel to value. */
    private static void turn(NumberPicker wheel, int value) {
        try {
            // setValueInternal with notify true fires the picker's value-change listener, as a
            // user's scroll would; the public setValue does not notify.
            Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so the helpers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject profile(String token) {
        // Reads the profile as the server stores it, for the account whose token is sent.
        return Settings.call("GET", "/user/user/info", token, null).getAsJsonObject();
    }
}

/*
 * Robolectric tests of the server's pop-ups. push builds a custom notification whose JSON content
 * holds a type and a data object, and sends it from the "system" account through the IM hub. The
 * tests then wait for the dialog or tab view that the notification should change. shows waits for
 * a dialog of the given class and checks its text; close dismisses it so the next queued pop-up
 * can show. The first test also checks that a pop-up arriving while the upgrade dialog is open
 * waits until that dialog closes.
 */
package com.fennedex.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.ui.dialog.DestinyDialog;
import com.fennedex.android.common.ui.dialog.MarketRatingDialog;
import com.fennedex.android.common.ui.dialog.RedPacketDialog;
import com.fennedex.android.common.ui.dialog.SignIn30Dialog;
import com.fennedex.android.common.upgrade.view.UpgradeDialog;
import com.fennedex.android.common.views.LevelUpDialog;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Job: the server's pop-ups — a custom notification of each type NotificationHandlerManager handles
 * comes through the IM hub to its handler, which opens its dialog or updates its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerPopupsTest {

    @After
    public void tearDown() {
        Chat.reset();
    }

    @Test
    public void eachPopupOpensItsDialog() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        Chat.start(me);
        assertTrue(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));

        push(me, 1, "{\"title\":\"新人红包\",\"amount\":\"8.88\",\"unit\":\"元\",\"hint\":\"已存入您的钱包\",\"animation\":false}");
        // Type 1 must open RedPacketDialog with the pushed amount visible.
        close(shows(RedPacketDialog.class, "8.88"));

        // The nickname is fetched from the server so that the payload and the dialog text match
        // what the app shows.
        String nick = Chat.call("GET", "/user/user/info?uid=" + peer.getUid(), peer.getToken(), null, null)
                .getAsJsonObject().get("nickname").getAsString();
        push(me, 3, "{\"destinies\":[{\"uid\":\"" + peer.getUid() + "\",\"nickname\":\"" + nick + "\"}]}");
        Dialog destiny = shows(DestinyDialog.class, nick);
        // Pressing rl_btn in the destiny dialog must send one message from me to the peer, as the
        // history check below shows.
        destiny.findViewById(com.fennedex.android.common.R.id.rl_btn).performClick();
        assertTrue(AppRun.await(() -> ImHub.get().history(peer.getAccid(), me.getAccid()).size() == 1));

        push(me, 4, "{\"levelText\":\"Lv.2\",\"text\":\"恭喜您魅力等级提升\"}");
        close(shows(LevelUpDialog.class, "恭喜您魅力等级提升"));

        // An empty data object is still enough to open SignIn30Dialog.
        push(me, 2, "{}");
        close(shows(SignIn30Dialog.class, "签到"));

        push(me, 2006, "{\"title\":\"喜欢我们吗？\",\"btnPositive\":\"去好评\",\"btnNegative\":\"去吐槽\"}");
        close(shows(MarketRatingDialog.class, "喜欢我们吗？"));

        // 1 GB free on the device (the upgrade needs 200 MB)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        // The apk URL points at the test server, and required is false.
        push(me, 2008, "{\"vcode\":2,\"url\":\"" + AppRun.server().getBaseUrl() + "/ucenter/app/apk/app-2.apk\",\"required\":false,"
                + "\"title\":\"发现新版本\",\"msg\":\"修复了一些问题\"}");
        Dialog upgrade = shows(UpgradeDialog.class, "发现新版本");
        // 升级弹窗开着时，后到的弹窗等它关闭再弹
        push(me, 4, "{\"levelText\":\"Lv.3\",\"text\":\"恭喜您财富等级提升\"}");
        // Running the main looper until it is idle lets any queued pop-up run, so the check that
        // no LevelUpDialog is showing is meaningful.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(upgrade.isShowing() && Chat.dialog(LevelUpDialog.class) == null);
        close(upgrade);
        // Once the upgrade dialog closes, the level-up pushed while it was open must appear.
        close(shows(LevelUpDialog.class, "恭喜您财富等级提升"));
    }

    @Test
    public void visitorsAndPostNoticeReachTheirTabs() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        Activity main = Chat.start(me);
        assertTrue(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));

        // 访客：我的页
        Chat.tab(main, "我的").performClick();
        TextView visitors = main.findViewById(com.fennedex.user.R.id.tv_visitor_num);
        // The visitor count starts at 0 for a new account.
        assertTrue(AppRun.await(() -> visitors.isShown() && "0".contentEquals(visitors.getText())));
        // The peer opens my page config, which records the visit on the server before the 2007
        // push announces it.
        Chat.call("GET", "/user/app/page/user/config?uid=" + me.getUid(), peer.getToken(), null, null);
        push(me, 2007, "{\"uid\":\"" + me.getUid() + "\",\"visitors\":1,\"avatars\":[]}");
        assertTrue(AppRun.await(() -> "1".contentEquals(visitors.getText())));

        // 动态提醒：发现页的通知角标
        Chat.tab(main, "发现").performClick();
        // My post gives the peer something to like, and that like produces the 2005 notice.
        String post = Chat.call("POST", "/post/post/add", me.getToken(), "{\"text\":\"今天天气真好\",\"fileType\":\"0\"}", null)
                .getAsJsonObject().get("id").getAsString();
        assertTrue(AppRun.await(() -> main.findViewById(com.fennedex.android.moments.R.id.bv_notification) != null));
        Chat.call("POST", "/post/post/updateLike", peer.getToken(), "{\"postId\":\"" + post + "\",\"like\":\"1\"}", null);
        push(me, 2005, "{\"uid\":\"" + peer.getUid() + "\"}");
        // The discovery tab's notification badge must show 1 after the push.
        assertTrue(AppRun.await(() -> AppRun.dump(main.findViewById(com.fennedex.android.moments.R.id.bv_notification)).contains("\"1\"")));
    }

    /** The server's custom notification to the user, as its IM account sends it. */
    static void push(UserAccount to, int type, String data) {
        // data is inserted raw into the content, so it must already be a valid JSON value.
        CustomNotification n = new CustomNotification();
        n.setSessionId(to.getAccid());
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent("{\"type\":" + type + ",\"data\":" + data + "}");
        ImHub.get().sendCustomNotificationAs("system", n);
    }

    static <T extends Dialog> T shows(Class<T> cls, String text) {
        // The failure message names the dialog class that never appeared.
        assertTrue(cls.getSimpleName(), AppRun.await(() -> Chat.dialog(cls) != null));
        String shown = AppRun.dump(Chat.dialog(cls).getWindow().getDecorView());
        // The failure message is the dumped dialog text, so a mismatch shows what was actually on
        // screen.
        assertTrue(shown, shown.contains(text));
        return Chat.dialog(cls);
    }

    /** The user closes the dialog; the next pop-up may come. */
    private static void close(Dialog dialog) {
        dialog.dismiss();
        // The result of await is not asserted here; a slow dismiss surfaces later as the next
        // dialog not appearing.
        AppRun.await(() -> !dialog.isShowing());
    }
}

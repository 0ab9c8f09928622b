/*
 * Tests in-app notices for P2P text messages that another account sends through
 * ImHub.sendMessageAs. The first test opens a chat with one peer from the conversation list. It
 * checks that a message from that peer appears in the chat with no banner, and that a message from
 * a second peer adds the banner with that peer's nickname and text. The second test keeps the main
 * screen up with IM logged in. It checks that a message opens CommonMessagePopupDialog and that
 * its reply button starts a CustomChatP2PActivity that is not finishing.
 */
package com.fennedex.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.ui.dialog.CommonMessagePopupDialog;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.app.oneonone.ui.activity.CustomChatP2PActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the in-app banner (GlobalMsgTopManager) and the pop-up on the main screen — a message from someone else shows on top of the screen in use. */
@RunWith(RobolectricTestRunner.class)
public class MessageBannerTest {

    /**
     * Runs after each test whether it passed or failed.
     */
    @After
    public void tearDown() {
        Chat.reset();
    }

    @Test
    public void messageFromAnotherUserShowsOnTheOpenChat() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount first = Chat.signUp("1", "1998-08-08");
        UserAccount second = Chat.signUp("1", "1999-09-09");
        // chat is the open conversation with first, so a message from first belongs to the screen
        // in use.
        Activity chat = Chat.openFromList(Chat.start(me), me, first, "你好");

        // 正在聊天的人发来的消息不提示
        ImHub.get().sendMessageAs(first.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, "在吗"));
        // Waiting for the text to render first keeps the next check from passing just because the
        // message had not arrived yet.
        assertTrue(AppRun.await(() -> AppRun.dump(chat.getWindow().getDecorView()).contains("\"在吗\"")));
        // Checked once, after arrival: the banner view id must be absent from the chat's whole
        // view dump.
        assertFalse(AppRun.dump(chat.getWindow().getDecorView()).contains("#common_recent_msg_top_view_id"));

        ImHub.get().sendMessageAs(second.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, "晚上好"));
        // The nickname is read from the server's user info so the check does not depend on
        // whichever name the server gave.
        String nick = Chat.call("GET", "/user/user/info?uid=" + second.getUid(), second.getToken(), null, null)
                .getAsJsonObject().get("nickname").getAsString();
        assertTrue(AppRun.await(() -> {
            // findViewById returns null until the banner is added, so the null check keeps each
            // poll from failing early.
            View banner = chat.findViewById(R.id.common_recent_msg_top_view_id);
            return banner != null && AppRun.dump(banner).contains("\"" + nick + "\"") && AppRun.dump(banner).contains("\"晚上好\"");
        }));
    }

    @Test
    public void messageWhileOnAnotherTabPopsUpAndReplyOpensTheChat() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        Activity main = Chat.start(me);
        assertTrue(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));

        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, "晚上好"));
        assertTrue(AppRun.await(() -> Chat.dialog(CommonMessagePopupDialog.class) != null));
        // Read again, because the awaited lambda only reports that the dialog exists.
        CommonMessagePopupDialog popup = Chat.dialog(CommonMessagePopupDialog.class);
        assertTrue(AppRun.dump(popup.getWindow().getDecorView()).contains("\"晚上好\""));
        popup.findViewById(R.id.tv_reply).performClick();
        Activity[] chat = new Activity[1];
        // The one-element array lets the lambda store the started activity; AppRun.next is polled
        // until it is non-null.
        assertTrue(AppRun.await(() -> (chat[0] = AppRun.next(main)) != null));
        assertTrue(String.valueOf(chat[0]), chat[0] instanceof CustomChatP2PActivity && !chat[0].isFinishing());
    }
}

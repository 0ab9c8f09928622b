/*
 * Robolectric tests of the 消息 tab's conversation list. Each test signs users up, opens the tab
 * after the IM login, and injects incoming messages through ImHub.sendMessageAs. Each check is
 * made on both sides: on the UI, using view dumps, the tab badge and the list size, and on the
 * data, using RecentMessageManager or the hub's recent contacts. Chat.reset in tearDown clears the
 * state the tests share.
 */
package com.fennedex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.im.yunxin.msg.custom.TextAutoMatchMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.TextWithRedPacketMessageAttachment;
import com.fennedex.im.chat.manager.RecentMessageManager;
import com.fennedex.im.chat.ui.view.RecentMessageView;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.app.oneonone.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: the conversation list — an incoming message with its unread count and the 消息 tab's badge; stick on top, clear unread, delete; intimacy. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @After
    public void tearDown() {
        Chat.reset();
    }

    @Test
    public void incomingMessageShowsWithUnreadAndRowOptionsWork() throws Exception {
        UserAccount me = Chat.signUp("1", "1995-05-05");
        UserAccount peer = Chat.signUp("2", "1998-08-08");
        Activity main = openMessages(me);

        // sendMessageAs sends as the peer, so the text arrives as an incoming P2P message for me.
        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, "你好呀"));
        RecentMessageView list = main.findViewById(R.id.recentMessageView);
        // The row must show both the text and an unread count of 1.
        assertTrue(AppRun.await(() -> AppRun.dump(list).contains("\"你好呀\"") && AppRun.dump(list).contains("#unreadTv \"1\"")));
        // The same unread count must also reach the 消息 tab's badge.
        assertTrue(AppRun.await(() -> AppRun.dump(Chat.tab(main, "消息")).contains("\"1\"")));

        // A long press on the row opens an AlertDialog of options; option() clicks one by its
        // label.
        row(list).performLongClick();
        option("置顶");
        // There is only one conversation, so it is at index 0 whether or not it is stuck on top.
        assertTrue(AppRun.await(() -> RecentMessageManager.listAll().get(0).isStickTop()));

        row(list).performLongClick();
        option("标为已读");
        // The unread view disappears entirely rather than showing 0.
        assertTrue(AppRun.await(() -> !AppRun.dump(list).contains("#unreadTv")));
        // Clearing the unread count is also checked in the hub's data, not only in the UI.
        assertEquals(0, ImHub.get().recentContacts(me.getAccid()).get(0).getUnreadCount());
        assertFalse(AppRun.dump(Chat.tab(main, "消息")).contains("\"1\""));

        row(list).performLongClick();
        option("删除会话");
        // After the delete, the conversation must be gone from the view, from the hub's recent
        // contacts and from every visible text.
        assertTrue(AppRun.await(() -> list.getDataSize() == 0));
        assertTrue(ImHub.get().recentContacts(me.getAccid()).isEmpty());
        assertFalse(AppRun.dump(main.getWindow().getDecorView()).contains("你好呀"));
    }

    @Test
    public void sortByIntimacyPutsTheCloserFirst() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount close = Chat.signUp("1", "1998-08-08");
        UserAccount recent = Chat.signUp("1", "1999-09-09");
        Activity main = openMessages(me);
        // every text raises the pair's intimacy on the server: 0.3 with close, 0.1 with recent, who wrote last
        for (String text : new String[]{"早", "午安", "晚安"}) {
            ImHub.get().sendMessageAs(close.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, text));
        }
        ImHub.get().sendMessageAs(recent.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, "在吗"));
        RecentMessageView list = main.findViewById(R.id.recentMessageView);
        // recent wrote last, so before any sorting its 在吗 is on top; this shows that the default
        // order is by latest message.
        assertTrue(AppRun.await(() -> list.getDataSize() == 2 && AppRun.dump(list.getChildAt(0)).contains("\"在吗\"")));

        ViewGroup top = main.findViewById(R.id.topLayout);
        // The sort control is taken to be the last child of topLayout; its menu is the latest
        // popup window, with four entries.
        top.getChildAt(top.getChildCount() - 1).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppRun.await(() -> menu.getChildCount() == 4));
        // Entry 1 is the intimacy sort; the test depends on this position.
        menu.getChildAt(1).performClick();
        // Under intimacy order, close's last text 晚安 moves to the top ahead of recent.
        assertTrue(AppRun.await(() -> AppRun.dump(list.getChildAt(0)).contains("\"晚安\"")));
        // Three texts at 0.1 each give 0.3. The tolerance is 1e-9 because 0.1+0.1+0.1 in binary
        // floating point is not exactly 0.3.
        assertEquals(0.3, RecentMessageManager.listAll().stream().filter(m -> m.getAccid().equals(close.getAccid()))
                .findFirst().get().getIntimacy(), 1e-9);
    }

    @Test
    public void callTextMessagesWithoutTextShowInTheList() throws Exception {
        UserAccount me = Chat.signUp("1", "1995-05-05");
        UserAccount peer = Chat.signUp("2", "1998-08-08");
        Activity main = openMessages(me);
        // a call's text message and a text with red packet, both sent without text
        RecentMessageView list = main.findViewById(R.id.recentMessageView);
        // Each attachment is sent empty; if the list could not render it, the unread badge would
        // not update.
        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createCustomMessage(me.getAccid(), SessionTypeEnum.P2P, new TextAutoMatchMessageAttachment()));
        assertTrue(AppRun.await(() -> AppRun.dump(list).contains("#unreadTv \"1\"")));
        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createCustomMessage(me.getAccid(), SessionTypeEnum.P2P, new TextWithRedPacketMessageAttachment()));
        // The second message raises the same conversation's unread count from 1 to 2.
        assertTrue(AppRun.await(() -> AppRun.dump(list).contains("#unreadTv \"2\"")));
    }

    /**
     * Waits for LOGINED, because messages injected before the IM login would not reach the client.
     */
    private static Activity openMessages(UserAccount me) throws Exception {
        Activity main = Chat.start(me);
        Chat.tab(main, "消息").performClick();
        assertTrue(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));
        return main;
    }

    private static View row(RecentMessageView list) {
        // Always the first row, which is enough because each test has at most one conversation
        // open to long-press.
        return list.getChildAt(0).findViewById(R.id.fl_item_main);
    }

    /**
     * Matches the dialog's list items by their toString and clicks the first match; if no item
     * matches, the test fails with AssertionError.
     */
    private static void option(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (text.equals(dialog.getListView().getAdapter().getItem(i).toString())) {
                dialog.getListView().performItemClick(dialog.getListView(), i, i);
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }
}

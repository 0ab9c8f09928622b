/*
 * Tests sending a chat text as the signed-in user under two conditions: the peer charges per text,
 * or the server has muted the user. Each test makes two accounts, opens the chat from the message
 * list after the peer writes first, and types through send. Whether a text went out is read from
 * the hub's history between the two accounts, which starts with the peer's greeting. Refusals show
 * up as the quick recharge dialog or the countdown dialog.
 */
package com.fennedex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.ucenter.AppLockStatusBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.ui.dialog.CountdownDialog;
import com.fennedex.android.common.ui.dialog.QuickRechargeDialog;
import com.fennedex.android.common.utils.StorageUtils;
import com.netease.nimlib.hub.ImHub;
import com.netease.yunxin.app.oneonone.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the checks before a text goes out — BalanceChecker against the peer's text price, and the message mute. */
@RunWith(RobolectricTestRunner.class)
public class ChatChargeTest {

    @After
    public void tearDown() {
        Chat.reset();
    }

    @Test
    public void textBelowThePriceOpensQuickRechargeAndPaidTextCostsCoins() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        // The peer charges 10 coins a text; the price is sent as a string.
        Chat.call("POST", "/user/user/updateTextCharge", peer.getToken(), "{\"textCharge\":\"10\"}", null);
        FragmentActivity chat = (FragmentActivity) Chat.openFromList(Chat.start(me), me, peer, "你好");

        // Before any purchase the text is stopped by the recharge dialog, and the history keeps
        // only the greeting, so its size stays 1.
        send(chat, "在吗");
        assertTrue(AppRun.await(() -> recharge(chat)));
        assertEquals(1, ImHub.get().history(peer.getAccid(), me.getAccid()).size());

        // After buying, the balance read from the server is the baseline: at the 10-coin price,
        // the second send must leave it at coins - 10 and add a second history entry.
        Chat.buyCoins(me);
        int coins = Chat.coins(me);
        send(chat, "在吗");
        assertTrue(AppRun.await(() -> ImHub.get().history(peer.getAccid(), me.getAccid()).size() == 2));
        assertEquals(coins - 10, Chat.coins(me));
        // The sent text must also appear on the page, matched as a quoted view text in the dump.
        assertTrue(AppRun.await(() -> AppRun.dump(chat.getWindow().getDecorView()).contains("\"在吗\"")));
    }

    @Test
    public void mutedAccountIsRefusedWithACountdown() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        // Mutes the user until one hour from now, 3,600,000 ms after the current time.
        AppRun.server().muteMessages(me.getUid(), System.currentTimeMillis() + 3_600_000);
        Activity chat = Chat.openFromList(Chat.start(me), me, peer, "你好");

        // the page asks for the lock status as it opens
        assertTrue(AppRun.await(() -> StorageUtils.accountMMKV().getObject("V1:USER:LOCK_STATUS", AppLockStatusBean.class) != null));
        // Once the lock status is stored, the send must be refused by the countdown dialog: the
        // history stays at the greeting and the text never reaches the page.
        send(chat, "在吗");
        assertTrue(AppRun.await(() -> Chat.dialog(CountdownDialog.class) != null));
        assertTrue(AppRun.dump(Chat.dialog(CountdownDialog.class).getWindow().getDecorView()).contains("暂时禁用您发送消息的功能"));
        assertEquals(1, ImHub.get().history(peer.getAccid(), me.getAccid()).size());
        assertFalse(AppRun.dump(chat.getWindow().getDecorView()).contains("\"在吗\""));

        // 快捷话题走同一条路：同样被拦下
        Chat.dialog(CountdownDialog.class).dismiss();
        // The topic view is awaited together with the dialog's closing and then clicked; it must
        // meet the same countdown and send nothing.
        View topic = chat.findViewById(R.id.tv_topic);
        assertTrue(AppRun.await(() -> Chat.dialog(CountdownDialog.class) == null && topic != null));
        topic.performClick();
        assertTrue(AppRun.await(() -> Chat.dialog(CountdownDialog.class) != null));
        assertEquals(1, ImHub.get().history(peer.getAccid(), me.getAccid()).size());
    }

    /**
     * Fills the input and clicks the container to its right to send.
     */
    private static void send(Activity chat, String text) {
        EditText input = chat.findViewById(R.id.chat_message_input_et);
        input.setText(text);
        chat.findViewById(R.id.chat_message_input_right_container).performClick();
    }

    /**
     * True once a QuickRechargeDialog is attached among the chat's support fragments.
     */
    private static boolean recharge(FragmentActivity chat) {
        return chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QuickRechargeDialog);
    }
}

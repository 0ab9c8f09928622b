/*
 * Drives a chat screen under Robolectric to check the gift flow from start to finish. One user
 * signs up with a peer, buys coins and opens the chat, then sends gifts through the gift dialog.
 * The test reads the dialog's views, the IM hub's message history and the effect player's log
 * lines. Static helpers find the dialog among the activity's fragments, walk a view tree for an
 * exact text, and climb to the nearest clickable ancestor, so each step taps what a user would
 * tap. tearDown clears the Chat helper's state and RxJava's global plugins after each test,
 * because the test installs its own error handler.
 */
package com.fennedex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.gift.dialog.GiftDialog;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job: the gift dialog from the chat's input bar (the server's gifts), a gift sent as the chat's custom message, its effect played. */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftTest {

    @After
    public void tearDown() {
        Chat.reset();
        // Without this reset, the handler that collects into one test's list would stay installed
        // for later tests in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void giftFromTheDialogIsSentShownAndPlayed() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        Chat.buyCoins(me);
        // The balance is read after buying and before any gift, so the later balance check
        // measures only the send.
        int coins = Chat.coins(me);
        FragmentActivity chat = (FragmentActivity) Chat.openFromList(Chat.start(me), me, peer, "你好");

        // 礼物配置到达前关闭的面板，不再处理迟到的配置（在设备上回调里的异常会让应用崩溃）
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this handler instead of the thread's
        // uncaught-exception handler. Collecting them lets the test assert below that the late
        // config arriving after the dismiss raised none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        Chat.action(chat, "礼物");
        // Runs the queued fragment transaction now, so the dialog is attached and can be found
        // before it is dismissed.
        chat.getSupportFragmentManager().executePendingTransactions();
        dialog(chat).dismiss();
        chat.getSupportFragmentManager().executePendingTransactions();

        Chat.action(chat, "礼物");
        // The gift list arrives asynchronously, so this waits until the reopened panel is
        // attached, its send button is shown and the gift's name is in the dump.
        assertTrue(AppRun.await(() -> panel(chat) != null && panel(chat).findViewById(R.id.tv_btn).isShown()
                && AppRun.dump(panel(chat)).contains("\"爱心\"")));
        assertTrue(AppRun.dump(panel(chat)).contains("\"余额：" + coins + "\""));
        // Comparing with an empty list puts any collected throwables into the failure message.
        assertEquals(Collections.emptyList(), crashes);
        // 面板用底部弹窗的样式（滑入滑出）
        assertEquals(R.style.common_bottom_dialog_animation, dialog(chat).getDialog().getWindow().getAttributes().windowAnimations);

        clickable(text(panel(chat), "爱心")).performClick();
        panel(chat).findViewById(R.id.ll_amount).performClick();
        // The amount chooser is a PopupWindow, not a view inside the dialog, so it is fetched from
        // the application's shadow as the latest popup.
        PopupWindow amounts = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickable(text(amounts.getContentView(), "1")).performClick();
        assertTrue(AppRun.await(() -> "1".contentEquals(((TextView) panel(chat).findViewById(R.id.tv_amount)).getText())));
        panel(chat).findViewById(R.id.tv_btn).performClick();

        // The gift is expected as the second message in the peer's history with this user, so it
        // is read at index 1.
        assertTrue(AppRun.await(() -> received(peer, me).size() == 2));
        assertTrue(received(peer, me).get(1).getAttachment().toJson(false).contains("\"giftId\":\"3\""));
        assertEquals(coins - 52, Chat.coins(me));
        assertTrue(AppRun.await(() -> Chat.rows(chat).get(1).startsWith("GiftMessageViewHolder")
                && Chat.rows(chat).get(1).contains("\"爱心 x1\"")));
        // 爱心的默认动效在页面上播放
        assertTrue(ShadowLog.getLogsForTag("DefaultEffectPlayer").stream().anyMatch(l -> l.msg.startsWith("playAnim(source:")));
        // Waiting for onAnimationEnd means the later playAnim count starts only after this first
        // effect has ended.
        assertTrue(AppRun.await(() -> ShadowLog.getLogsForTag("DefaultEffectPlayer").stream().anyMatch(l -> l.msg.startsWith("onAnimationEnd"))));

        // 跑车的动效没有文件可播，之后的礼物动效照常播放
        send(chat, "跑车");
        send(chat, "爱心");
        // Two playAnim entries in total means the first and the last 爱心 played and the 跑车 send
        // added none, so playback went on after it.
        assertTrue(AppRun.await(() -> ShadowLog.getLogsForTag("DefaultEffectPlayer").stream().filter(l -> l.msg.startsWith("playAnim(source:")).count() == 2));
    }

    /** Opens the gift panel and sends one of this gift. */
    private static void send(FragmentActivity chat, String gift) {
        // Waits for the previous dialog to go away after its send, so panel() below cannot return
        // the old dialog's view.
        assertTrue(AppRun.await(() -> panel(chat) == null));
        Chat.action(chat, "礼物");
        assertTrue(AppRun.await(() -> panel(chat) != null && panel(chat).findViewById(R.id.tv_btn).isShown()
                && AppRun.dump(panel(chat)).contains("\"" + gift + "\"")));
        clickable(text(panel(chat), gift)).performClick();
        panel(chat).findViewById(R.id.ll_amount).performClick();
        PopupWindow amounts = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickable(text(amounts.getContentView(), "1")).performClick();
        assertTrue(AppRun.await(() -> "1".contentEquals(((TextView) panel(chat).findViewById(R.id.tv_amount)).getText())));
        panel(chat).findViewById(R.id.tv_btn).performClick();
    }

    private static View panel(FragmentActivity activity) {
        DialogFragment dialog = dialog(activity);
        // Null when no GiftDialog is attached or its view is not created yet, which the await
        // conditions treat as not ready.
        return dialog == null ? null : dialog.getView();
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        // Returns the first GiftDialog in the fragment manager's list, or null when there is none
        // instead of throwing.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftDialog).findFirst().orElse(null);
    }

    private static List<IMMessage> received(UserAccount to, UserAccount from) {
        // Looks up the hub's history with the receiver's accid first and the sender's second.
        return ImHub.get().history(to.getAccid(), from.getAccid());
    }

    /** The text view showing exactly this text, or null. */
    private static TextView text(View view, String text) {
        // contentEquals compares the CharSequence's characters, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search in child order: the first matching descendant wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view or its nearest ancestor that takes clicks. */
    private static View clickable(View view) {
        // Climbs parents until one has a click listener. If none has one, the top of the tree ends
        // the loop with a failed cast or a null parent.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}

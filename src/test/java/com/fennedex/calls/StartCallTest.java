/*
 * Tests outgoing calls started from a chat page's action buttons, against two Peers so the callee
 * can be told apart from the user chatted with earlier. The test sets the callee's voice price and
 * buys a small coin order. It opens a chat with one user, closes it, and opens the callee's chat,
 * then presses the voice and video buttons through action. Each step is checked on the peer side,
 * through the invites and ends the delegate records, and on the app side, through the
 * CallActivity, its text or the quick recharge dialog.
 */
package com.fennedex.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.ui.dialog.QuickRechargeDialog;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.rtc.yunxincallkit.activity.CallActivity;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.app.oneonone.ui.activity.CustomChatP2PActivity;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: start a video or voice call from the chat's buttons (in the second chat opened, to its partner); the price check opens quick recharge when coins are short. */
@RunWith(RobolectricTestRunner.class)
public class StartCallTest {

    /**
     * Clears the hub after the test, since both peers live on it.
     */
    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void voiceCallFromChatRingsTheCalleeAndVideoCallWithTooFewCoinsOpensRecharge() {
        UserAccount callee = Calls.signUp("2", "小红");
        // The callee's voice price is set with her own token before anyone calls.
        Calls.call("POST", "/user/user/updateVoiceCharge", callee.getToken(), "{\"voiceCharge\":50}");
        UserAccount first = Calls.signUp("2", "小兰");
        UserAccount me = Calls.signUp("1", "小明");
        Peer peer = new Peer(callee);
        // A second peer for the first chat partner, used to show that the call does not go to her.
        Peer other = new Peer(first);
        // The r60 order is created and then paid through the server, giving the balance that the
        // price checks below compare against.
        Calls.call("POST", "/finance/order/alipay/create/app", me.getToken(), "{\"extOrderId\":\"r60\"}");
        AppRun.server().payLastOrder(me.getUid());
        Activity main = Calls.start(me);
        // 先和别人聊过，再打开她的聊天：按钮呼叫的是这一页的对方
        RouterUtils.startPageImChatP2P(main, first.getUid(), first.getAccid());
        // The first chat is finished at once, so the next page started finds only the callee's
        // chat.
        Calls.started(main, CustomChatP2PActivity.class).finish();
        RouterUtils.startPageImChatP2P(main, callee.getUid(), callee.getAccid());
        Activity chat = Calls.started(main, CustomChatP2PActivity.class);

        // 语音通话50金币/分钟，余额60：呼叫，对方收到邀请
        action(chat, "语音");
        Activity call = Calls.started(chat, CallActivity.class);
        assertNotNull(call);
        // Exactly one invite must reach the callee, typed as audio, from my accid, with my name in
        // its extra info; the first partner must get none.
        assertTrue(AppRun.await(() -> peer.invites.size() == 1));
        assertTrue(other.invites.isEmpty());
        assertEquals(ChannelType.AUDIO.getValue(), peer.invites.get(0).callType);
        assertEquals(me.getAccid(), peer.invites.get(0).callerAccId);
        assertTrue(peer.invites.get(0).extraInfo, peer.invites.get(0).extraInfo.contains("小明"));
        // The caller's waiting screen must name the callee.
        String screen = AppRun.dump(call.getWindow().getDecorView());
        assertTrue(screen, screen.contains("小红") && screen.contains("正在等待对方接受邀请"));

        // 主叫取消：双方结束
        call.findViewById(R.id.iv_invite_cancel).performClick();
        assertTrue(AppRun.await(() -> peer.ends.size() == 1));
        assertEquals(NECallEndInfo.REASON_CANCELED, peer.ends.get(0).reason);
        assertTrue(call.isFinishing());

        // 视频通话100金币/分钟，余额60：打开快捷充值，不呼叫
        action(chat, "视频");
        // The recharge dialog must turn up among the chat's support fragments instead of a new
        // call page.
        assertTrue(AppRun.await(() -> ((FragmentActivity) chat).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuickRechargeDialog)));
        // started returns null once its wait ends without a CallActivity, so no call page opened;
        // the invite count stays at the single voice invite, and the peer never connected.
        assertNull(Calls.started(chat, CallActivity.class));
        assertEquals(1, peer.invites.size());
        assertFalse(peer.connected);
    }

    /** Taps the chat input bar's button with this title. */
    static void action(Activity chat, String title) {
        ViewGroup actions = chat.findViewById(com.netease.yunxin.app.oneonone.ui.R.id.chat_message_action_container);
        for (int i = 0; i < actions.getChildCount(); i++) {
            TextView button = actions.getChildAt(i).findViewById(com.netease.yunxin.app.oneonone.ui.R.id.chat_message_action_item_btn);
            if (title.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no action " + title + " in " + AppRun.dump(actions));
    }
}

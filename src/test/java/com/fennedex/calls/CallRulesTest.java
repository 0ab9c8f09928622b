/*
 * Checks three call rules end to end under Robolectric, each with fresh accounts from Calls and a
 * Peer standing in for the other phone on the shared ImHub. In the incoming-call cases, ring has
 * the peer's engine invite the signed-in user and returns the CallActivity the app opens. The busy
 * case goes the other way, starting a video call from a chat page. The timeout case moves time by
 * idling the main looper, and each test ends by resetting the hub.
 */
package com.fennedex.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.gift.dialog.GiftDialog;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.activity.CallActivity;
import com.fennedex.android.rtc.yunxincallkit.model.CustomCallParamExtraInfo;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.app.oneonone.ui.activity.CustomChatP2PActivity;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.nertc.ui.base.CallParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules calls rest on: no answer in 30 s, a callee already in a call (对方正忙), a gift without the coins. */
@RunWith(RobolectricTestRunner.class)
public class CallRulesTest {

    /**
     * Clears the IM hub after every test, since each test builds its own accounts and peers on it.
     */
    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void anUnansweredInvitationEndsAfterThirtySecondsOnBothSides() {
        UserAccount caller = Calls.signUp("2", "小红");
        UserAccount me = Calls.signUp("1", "小明");
        Activity main = Calls.start(me);
        Peer peer = new Peer(caller);
        Activity call = ring(main, peer, me);

        // Idling 29 s keeps the clock one second short of the 30 s limit, so the incoming screen
        // must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(call.isFinishing());
        // Two more seconds take the clock to 31 s, past the limit; the page finishing and the
        // peer's single end record are then awaited together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppRun.await(() -> call.isFinishing() && peer.ends.size() == 1));
        // Only one end may reach the peer, and its reason tells a timeout apart from a rejection
        // or a hangup.
        assertEquals(NECallEndInfo.REASON_TIMEOUT, peer.ends.get(0).reason);
    }

    @Test
    public void callingAUserInAnotherCallShowsBusy() {
        UserAccount busy = Calls.signUp("2", "小红");
        UserAccount other = Calls.signUp("1", "小刚");
        UserAccount me = Calls.signUp("1", "小明");
        Peer peer = new Peer(busy);
        // The busy peer first calls a third user, so it already has an audio call of its own when
        // the signed-in user's call reaches it.
        peer.engine.call(new CallParam.Builder().callType(ChannelType.AUDIO.getValue())
                .callerAccId(busy.getAccid()).calledAccId(other.getAccid()).build());
        // The coin order is created and paid so a short balance cannot be what stops the video
        // call; only the busy callee should stop it.
        Calls.call("POST", "/finance/order/alipay/create/app", me.getToken(), "{\"extOrderId\":\"r6480\"}");
        AppRun.server().payLastOrder(me.getUid());
        Activity main = Calls.start(me);
        RouterUtils.startPageImChatP2P(main, busy.getUid(), busy.getAccid());
        Activity chat = Calls.started(main, CustomChatP2PActivity.class);

        // The video button is pressed in the chat with the busy user; the CallActivity still opens
        // and must then finish by itself and show the busy toast.
        StartCallTest.action(chat, "视频");
        Activity call = Calls.started(chat, CallActivity.class);
        assertTrue(AppRun.await(() -> call.isFinishing()));
        assertEquals("对方正忙", ShadowToast.getTextOfLatestToast());
        // The busy peer's delegate must have recorded no invitation at all.
        assertTrue(peer.invites.isEmpty());
    }

    @Test
    public void aGiftWithoutTheCoinsIsNotSent() {
        UserAccount caller = Calls.signUp("2", "小红");
        UserAccount me = Calls.signUp("1", "小明");
        Activity main = Calls.start(me);
        Peer peer = new Peer(caller);
        // The cast to FragmentActivity lets gift look for the GiftDialog among the page's support
        // fragments.
        FragmentActivity call = (FragmentActivity) ring(main, peer, me);
        // The gift button is awaited after accepting instead of being looked up at once on the
        // incoming screen.
        call.findViewById(R.id.iv_invited_accept).performClick();
        assertTrue(AppRun.await(() -> call.findViewById(R.id.send_gift) != null));

        call.findViewById(R.id.send_gift).performClick();
        // The dialog is looked up again on each poll because the fragment and its view appear
        // after the click; the send button must be shown before it is clicked.
        assertTrue(AppRun.await(() -> gift(call) != null && gift(call).getView() != null
                && gift(call).getView().findViewById(com.fennedex.android.common.R.id.tv_btn).isShown()));
        gift(call).getView().findViewById(com.fennedex.android.common.R.id.tv_btn).performClick();
        assertTrue(AppRun.await(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast())));
        // No coins are bought in this test, so the send must be refused with the balance toast, no
        // message may reach the history between the caller and me, and the call page must stay
        // open.
        assertTrue(ImHub.get().history(caller.getAccid(), me.getAccid()).isEmpty());
        assertFalse(call.isFinishing());
    }

    /**
     * Returns the first GiftDialog among the activity's support fragments, or null while none is
     * attached; it is cast to DialogFragment so its view can be reached.
     */
    private static DialogFragment gift(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftDialog).findFirst().orElse(null);
    }

    /**
     * Has the peer's engine place a video call to me, with both uids and the caller's name in the
     * extra info. It then waits for the CallActivity the app starts and fails the test if none
     * opens.
     */
    private static Activity ring(Activity main, Peer peer, UserAccount me) {
        CustomCallParamExtraInfo extra = CustomCallParamExtraInfo.builder()
                .callerUid(peer.account.getUid()).callerUserName("小红").calledUid(me.getUid()).build();
        peer.engine.call(new CallParam.Builder().callType(ChannelType.VIDEO.getValue()).callerAccId(peer.account.getAccid())
                .calledAccId(me.getAccid()).callExtraInfo(extra.toString()).build());
        Activity call = Calls.started(main, CallActivity.class);
        assertNotNull(call);
        return call;
    }
}

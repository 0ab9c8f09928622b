/*
 * Tests incoming calls as the callee sees them, with the caller played by a Peer whose engine
 * sends the invitation. ring puts the call type and both names into the invitation and returns the
 * CallActivity the app opens. The tests then press the screen's buttons and check the NERtcEx
 * engine state and what the peer's delegate recorded. The first test goes from accepting through
 * the audio and camera controls to hanging up. The second covers a rejection, then a second
 * invitation that the caller cancels.
 */
package com.fennedex.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.activity.CallActivity;
import com.fennedex.android.rtc.yunxincallkit.model.CustomCallParamExtraInfo;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.nertc.ui.base.CallParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: receive a call: the incoming screen, accept or reject, mute / speaker / camera, hang up. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveCallTest {

    /**
     * Clears the hub after every test, since each test builds its peers on it.
     */
    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void incomingVideoCallIsAnsweredControlledAndHungUp() {
        UserAccount caller = Calls.signUp("2", "小红");
        UserAccount me = Calls.signUp("1", "小明");
        Activity main = Calls.start(me);
        Peer peer = new Peer(caller);

        // A video invitation: the incoming screen must name the caller and the video call, and
        // must hide the caller-side cancel button.
        Activity call = ring(main, peer, me, ChannelType.VIDEO);
        String screen = AppRun.dump(call.getWindow().getDecorView());
        assertTrue(screen, screen.contains("小红") && screen.contains("邀请你视频通话"));
        assertEquals(View.GONE, call.findViewById(R.id.iv_invite_cancel).getVisibility());

        // Accepting must connect the peer before the in-call controls are used; the camera switch
        // is awaited instead of being looked up at once.
        call.findViewById(R.id.iv_invited_accept).performClick();
        assertTrue(AppRun.await(() -> peer.connected));
        assertTrue(AppRun.await(() -> call.findViewById(R.id.iv_switchCamera) != null));
        assertEquals(View.GONE, call.findViewById(R.id.fragment_call).getVisibility());

        // 静音、扬声器、切换摄像头、关闭摄像头
        call.findViewById(R.id.iv_microphone).performClick();
        // Muting is checked both in the engine and in the button's selected state; the
        // speakerphone is on before the audio button is pressed and off after it.
        assertTrue(NERtcEx.getInstance().isLocalAudioMuted());
        assertTrue(call.findViewById(R.id.iv_microphone).isSelected());
        assertTrue(NERtcEx.getInstance().isSpeakerphoneOn());
        call.findViewById(R.id.iv_audio).performClick();
        assertFalse(NERtcEx.getInstance().isSpeakerphoneOn());
        // Switches away from the front camera, then turns local video off; the peer must then see
        // a remote video disabled event.
        call.findViewById(R.id.iv_switchCamera).performClick();
        assertFalse(NERtcEx.getInstance().isFrontCamera());
        call.findViewById(R.id.iv_openOrCloseCamera).performClick();
        assertFalse(NERtcEx.getInstance().isLocalVideoEnabled());
        assertTrue(AppRun.await(() -> peer.remoteVideo.contains(false)));

        // The hangup reaches the peer as one end with the hangup reason and bySelf false, because
        // the peer did not end the call itself.
        call.findViewById(R.id.iv_hangup).performClick();
        assertTrue(AppRun.await(() -> peer.ends.size() == 1));
        assertEquals(NECallEndInfo.REASON_HANGUP, peer.ends.get(0).reason);
        assertFalse(peer.ends.get(0).bySelf);
        assertTrue(call.isFinishing());
    }

    @Test
    public void rejectingAndTheCallersCancelEndBothSides() {
        UserAccount caller = Calls.signUp("2", "小红");
        UserAccount me = Calls.signUp("1", "小明");
        Activity main = Calls.start(me);
        Peer peer = new Peer(caller);

        // An audio invitation this time, so the screen must name a voice call.
        Activity call = ring(main, peer, me, ChannelType.AUDIO);
        assertTrue(AppRun.dump(call.getWindow().getDecorView()).contains("邀请你语音通话"));
        // Rejecting sends one end to the peer with the rejected reason and closes the page.
        call.findViewById(R.id.iv_invited_reject).performClick();
        assertTrue(AppRun.await(() -> peer.ends.size() == 1));
        assertEquals(NECallEndInfo.REASON_REJECTED, peer.ends.get(0).reason);
        assertTrue(call.isFinishing());

        // The same peer rings again after the rejection; its cancel must close the new page and
        // leave the caller-cancelled toast.
        Activity again = ring(main, peer, me, ChannelType.AUDIO);
        peer.engine.cancel();
        assertTrue(AppRun.await(again::isFinishing));
        assertEquals("对方已取消", ShadowToast.getTextOfLatestToast());
    }

    /** The caller's phone invites me; the call page the app opens. */
    private static Activity ring(Activity main, Peer peer, UserAccount me, ChannelType type) {
        // Both uids and both names go into the extra info, whose string form travels with the
        // invitation.
        CustomCallParamExtraInfo extra = CustomCallParamExtraInfo.builder()
                .callerUid(peer.account.getUid()).callerUserName("小红")
                .calledUid(me.getUid()).calledUserName("小明").build();
        peer.engine.call(new CallParam.Builder().callType(type.getValue()).callerAccId(peer.account.getAccid())
                .calledAccId(me.getAccid()).callExtraInfo(extra.toString()).build());
        // Waits for the CallActivity the app starts and fails the test if none opens.
        Activity call = Calls.started(main, CallActivity.class);
        assertNotNull(call);
        return call;
    }
}

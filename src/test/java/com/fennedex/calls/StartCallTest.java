package com.fennedex.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
import com.netease.yunxin.app.oneonone.ui.utils.ChatUIConfigManager;
import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: start a video or voice call from the chat; the price check opens quick recharge when coins are short. */
@RunWith(RobolectricTestRunner.class)
public class StartCallTest {

    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void videoCallFromChatRingsTheCalleeAndVoiceCallWithTooFewCoinsOpensRecharge() {
        UserAccount callee = Calls.signUp("2", "小红");
        Calls.call("POST", "/user/user/updateVoiceCharge", callee.getToken(), "{\"voiceCharge\":50}");
        UserAccount me = Calls.signUp("1", "小明");
        Peer peer = new Peer(callee);
        Activity main = Calls.start(me);
        RouterUtils.startPageImChatP2P(main, callee.getUid(), callee.getAccid());
        Activity chat = Calls.started(main, CustomChatP2PActivity.class);

        // 视频通话免费：直接呼叫，对方收到邀请
        action(chat, ChatUIConfigManager.ACTION_TYPE_VIDEO_CALL);
        Activity call = Calls.started(chat, CallActivity.class);
        assertNotNull(call);
        assertTrue(AppRun.await(() -> peer.invites.size() == 1));
        assertEquals(ChannelType.VIDEO.getValue(), peer.invites.get(0).callType);
        assertEquals(me.getAccid(), peer.invites.get(0).callerAccId);
        assertTrue(peer.invites.get(0).extraInfo, peer.invites.get(0).extraInfo.contains("小明"));
        String screen = AppRun.dump(call.getWindow().getDecorView());
        assertTrue(screen, screen.contains("小红") && screen.contains("正在等待对方接受邀请"));

        // 主叫取消：双方结束
        call.findViewById(R.id.iv_invite_cancel).performClick();
        assertTrue(AppRun.await(() -> peer.ends.size() == 1));
        assertEquals(NECallEndInfo.REASON_CANCELED, peer.ends.get(0).reason);
        assertTrue(call.isFinishing());

        // 语音通话50金币/分钟，余额0：打开快捷充值，不呼叫
        action(chat, ChatUIConfigManager.ACTION_TYPE_AUDIO_CALL);
        assertTrue(AppRun.await(() -> ((FragmentActivity) chat).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof QuickRechargeDialog)));
        assertNull(Calls.started(chat, CallActivity.class));
        assertEquals(1, peer.invites.size());
        assertFalse(peer.connected);
    }

    private static void action(Activity chat, String action) {
        ChatKitClient.getChatUIConfig().chatInputMenu.onInputClick(chat, chat.getWindow().getDecorView(), action);
    }
}

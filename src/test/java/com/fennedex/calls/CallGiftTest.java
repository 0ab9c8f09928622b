/*
 * Signs up two users, buys coins for each, has the peer's engine place an audio call to the
 * signed-in user, accepts it and checks gifts both ways. Sending from the gift dialog must put one
 * message naming gift 1 into the peer's IM history and lower my coins by 5200. A gift posted with
 * the peer's token must appear as the call view model's gift attachment. The private chat
 * afterwards must show a gift image and the sent gift's text. Each check waits with AppRun.await,
 * which idles the main looper between polls.
 */
package com.fennedex.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.gift.dialog.GiftDialog;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.rtc.yunxincallkit.R;
import com.fennedex.android.rtc.yunxincallkit.activity.CallActivity;
import com.fennedex.android.rtc.yunxincallkit.model.CustomCallParamExtraInfo;
import com.fennedex.android.rtc.yunxincallkit.viewmodel.CallViewModel;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.app.oneonone.ui.activity.CustomChatP2PActivity;
import com.netease.yunxin.nertc.ui.base.CallParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job: send a gift during a call (POST /im/msg/sendGift); a gift from the other side plays on the call screen. */
@RunWith(RobolectricTestRunner.class)
public class CallGiftTest {

    @After
    public void tearDown() {
        // Clears the shared IM hub state so the next test starts clean.
        ImHub.get().reset();
    }

    @Test
    public void giftsGoBothWaysDuringAVoiceCall() {
        UserAccount caller = Calls.signUp("2", "小红");
        UserAccount me = Calls.signUp("1", "小明");
        // 充值：我 7980 金币，对方 60 金币（测试代付款）
        Calls.call("POST", "/finance/order/alipay/create/app", me.getToken(), "{\"extOrderId\":\"r6480\"}");
        // The local server pays the order just created for this uid, which adds the coins the
        // comment above gives.
        AppRun.server().payLastOrder(me.getUid());
        Calls.call("POST", "/finance/order/alipay/create/app", caller.getToken(), "{\"extOrderId\":\"r60\"}");
        AppRun.server().payLastOrder(caller.getUid());
        Activity main = Calls.start(me);
        // Peer acts as the caller's side and places the call through its own engine.
        Peer peer = new Peer(caller);

        // Both uids and names travel in the call's extra info as a string.
        CustomCallParamExtraInfo extra = CustomCallParamExtraInfo.builder()
                .callerUid(caller.getUid()).callerUserName("小红").calledUid(me.getUid()).calledUserName("小明").build();
        peer.engine.call(new CallParam.Builder().callType(ChannelType.AUDIO.getValue()).callerAccId(caller.getAccid())
                .calledAccId(me.getAccid()).callExtraInfo(extra.toString()).build());
        // The array lets the waiting lambdas read the call activity.
        Activity[] call = {Calls.started(main, CallActivity.class)};
        // The gift button is looked for only after the incoming call is accepted on the invite
        // screen.
        call[0].findViewById(R.id.iv_invited_accept).performClick();
        assertTrue(AppRun.await(() -> call[0].findViewById(R.id.send_gift) != null));

        // 我送礼物：礼物面板默认第一个礼物（玫瑰，10金币）× 520
        call[0].findViewById(R.id.send_gift).performClick();
        FragmentActivity activity = (FragmentActivity) call[0];
        // The gift dialog is waited for on three points: the fragment exists, it has a view, and
        // its send button is shown.
        assertTrue(AppRun.await(() -> gift(activity) != null && gift(activity).getView() != null
                && gift(activity).getView().findViewById(com.fennedex.android.common.R.id.tv_btn).isShown()));
        gift(activity).getView().findViewById(com.fennedex.android.common.R.id.tv_btn).performClick();
        // Exactly one message must reach the peer's copy of the chat with me.
        assertTrue(AppRun.await(() -> received(caller, me).size() == 1));
        assertTrue(received(caller, me).get(0).getAttachment().toJson(false).contains("\"giftId\":\"1\""));
        // The default 520 roses at 10 coins cost 5200, so 2780 of the 7980 remain.
        assertEquals(7980 - 5200, Calls.call("GET", "/user/user/info?uid=" + me.getUid(), me.getToken(), null)
                .getAsJsonObject().get("coins").getAsInt());

        // 对方送礼物：通话页收到并播放
        Calls.call("POST", "/im/msg/sendGift", caller.getToken(), "{\"uid\":\"" + me.getUid() + "\",\"giftId\":\"3\",\"num\":1}");
        // The provider is scoped to the call activity, so this returns the view model instance the
        // screen already uses.
        CallViewModel viewModel = new ViewModelProvider(activity).get(CallViewModel.class);
        assertTrue(AppRun.await(() -> viewModel.getGiftAttachment().getValue() != null));
        // The gift with id 3 posted above must come back named 爱心.
        assertEquals("爱心", viewModel.getGiftAttachment().getValue().getName());

        // 私聊里的礼物消息显示礼物的图片
        RouterUtils.startPageImChatP2P(main, caller.getUid(), caller.getAccid());
        // The private chat with the caller must open as CustomChatP2PActivity.
        Activity chat = Calls.started(main, CustomChatP2PActivity.class);
        // The gift image counts as shown only once its drawable is a loaded bitmap.
        assertTrue(AppRun.await(() -> chat.findViewById(R.id.iv_gift) != null
                && ((ImageView) chat.findViewById(R.id.iv_gift)).getDrawable() instanceof BitmapDrawable));
        // 我在通话中送的礼物也显示为礼物消息
        assertTrue(AppRun.await(() -> AppRun.dump(chat.getWindow().getDecorView()).contains("玫瑰 x520")));
    }

    private static DialogFragment gift(FragmentActivity activity) {
        // Returns the first GiftDialog among the activity's fragments, or null while it is not
        // added yet.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftDialog).findFirst().orElse(null);
    }

    /** The gift messages in the receiver's copy of the chat with the sender. */
    private static List<IMMessage> received(UserAccount to, UserAccount from) {
        // The history is read as the receiver's side, keyed by receiver then sender.
        return ImHub.get().history(to.getAccid(), from.getAccid());
    }
}

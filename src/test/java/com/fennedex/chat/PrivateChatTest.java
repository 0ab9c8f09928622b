/*
 * Drives CustomChatP2PActivity with real taps, typing and touch events, then checks both ends.
 * ImHub.history shows what reached the peer, and a dump of the chat window shows what is rendered.
 * Peer messages come in through ImHub.sendMessageAs. Custom and media messages are counted by the
 * view-holder class named at the start of each row from Chat.rows. Each test signs up fresh
 * accounts and opens the chat either from the conversation list or from a user page. The small
 * helpers at the end are shared by every test.
 */
package com.fennedex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.gift.dialog.GiftDialog;
import com.fennedex.android.common.views.CustomDialog;
import com.fennedex.android.im.yunxin.msg.custom.GeneralHintMessageAttachment;
import com.fennedex.android.im.yunxin.msg.custom.ProfileCardMessageAttachment;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.fennedex.android.common.utils.RouterUtils;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.activity.CustomChatP2PActivity;
import com.netease.yunxin.app.oneonone.ui.custommessage.BreakTheIceMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.GeneralHintMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.ImageMessageViewHolder;
import com.netease.yunxin.app.oneonone.ui.custommessage.ProfileCardMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.ChatAudioMessageViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Job: the private chat, opened from its conversation row — text, emoji, image, voice and custom messages. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {

    @After
    public void tearDown() {
        Chat.reset();
    }

    @Test
    public void textAndEmojiGoBothWays() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        Activity chat = Chat.openFromList(Chat.start(me), me, peer, "在吗[微笑]");
        // The [微笑] tag in the opening text must render as an emoji character (a surrogate pair)
        // rather than as the bracketed tag.
        assertTrue(AppRun.await(() -> shown(chat).contains("\"在吗\uD83D\uDE42\"")));

        EditText input = chat.findViewById(R.id.chat_message_input_et);
        input.setText("你好");
        // The first text is sent by the keyboard's send action, not by the send button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        chat.findViewById(R.id.chat_message_input_emoji_iv).performClick();
        ((ViewGroup) chat.findViewById(R.id.chat_message_emoji_view)).getChildAt(3).performClick();
        // Picking an emoji inserts its bracket tag into the input, not the glyph.
        assertEquals("[爱心]", input.getText().toString());
        chat.findViewById(R.id.chat_message_input_right_container).performClick();

        // Three messages: the opening one, "你好", then "[爱心]", so indexes 1 and 2 follow the order
        // they were sent.
        assertTrue(AppRun.await(() -> received(peer, me).size() == 3));
        assertEquals("你好", received(peer, me).get(1).getContent());
        assertEquals("[爱心]", received(peer, me).get(2).getContent());
        // The sent tag shows in the chat as the heart glyph with its variation selector.
        assertTrue(AppRun.await(() -> shown(chat).contains("\"你好\"") && shown(chat).contains("\"\u2764\uFE0F\"")));
    }

    @Test
    public void imageAfterIntimacyGateAndVoiceGoBothWays() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        // Coins are bought before the chat opens, ahead of the gift sent further down.
        Chat.buyCoins(me);
        // Granting these up front keeps the picker and recording from stopping at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity chat = (FragmentActivity) Chat.openFromList(Chat.start(me), me, peer, "发张照片看看");

        // 相册 shows an icon as 礼物 does (cells of one size), the voice toggle its image
        ViewGroup actions = chat.findViewById(R.id.chat_message_action_container);
        // The dump is the failure message, so a mismatch shows the whole action row's layout.
        assertEquals(AppRun.dump(actions), actions.getChildAt(1).getHeight(), actions.getChildAt(0).getHeight());
        assertNotNull(chat.<ImageView>findViewById(R.id.chat_message_input_audio_iv).getDrawable());

        // 亲密度不够：提示，去送礼物
        Chat.action(chat, "相册");
        // The first 相册 tap meets the intimacy gate; a CustomDialog with the threshold text appears
        // instead of the picker.
        assertTrue(AppRun.await(() -> Chat.dialog(CustomDialog.class) != null));
        Dialog gate = Chat.dialog(CustomDialog.class);
        assertTrue(AppRun.dump(gate.getWindow().getDecorView()), AppRun.dump(gate.getWindow().getDecorView()).contains("亲密度达到2℃才能解锁图片功能"));
        // The gate's cancel button is the one that leads to the gift dialog, as the wait below
        // checks.
        gate.findViewById(com.fennedex.android.common.R.id.cancel).performClick();
        // The fragment and its view attach later, so the wait checks that both exist and that the
        // button is shown before the tap.
        assertTrue(AppRun.await(() -> giftDialog(chat) != null && giftDialog(chat).getView() != null
                && giftDialog(chat).getView().findViewById(com.fennedex.android.common.R.id.tv_btn).isShown()));
        giftDialog(chat).getView().findViewById(com.fennedex.android.common.R.id.tv_btn).performClick();
        // Two messages now: the opening one plus the gift sent from the dialog.
        assertTrue(AppRun.await(() -> received(peer, me).size() == 2));

        // 相册选图发送
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Clearing DoubleUtils.lastClickTime just above lets this second 相册 tap past the picker's
        // double-tap guard.
        Chat.action(chat, "相册");
        assertTrue(AppRun.await(() -> {
            // peek leaves the intent in place; only the picker library's class name prefix is
            // checked.
            android.content.Intent next = shadowOf(chat).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().startsWith("com.luck.picture.lib.");
        }));
        File photo = png();
        LocalMedia media = LocalMedia.generateLocalMedia(chat, photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the picker's result listener directly, as if the user had chosen the file; no
        // picker screen runs.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Three messages now, with the image at index 2.
        assertTrue(AppRun.await(() -> received(peer, me).size() == 3));
        assertEquals(MsgTypeEnum.image, received(peer, me).get(2).getMsgType());

        // 按住说话, on a solid background of its own over the whole input
        chat.findViewById(R.id.chat_message_input_audio_iv).performClick();
        View hold = chat.findViewById(R.id.chat_message_input_aduio_tv);
        View input = chat.findViewById(R.id.chat_message_input_et);
        // The bar must be laid out before its bounds are compared with the input's.
        assertTrue(AppRun.await(() -> hold.isShown() && hold.getHeight() > 0));
        // Alpha 255 means the bar's own color is fully opaque, so the text input underneath cannot
        // show through.
        assertTrue(String.valueOf(hold.getBackground()), hold.getBackground() instanceof GradientDrawable
                && Color.alpha(((GradientDrawable) hold.getBackground()).getColor().getDefaultColor()) == 255);
        // The bar's bounds contain the input's on all four sides.
        assertTrue(hold.getLeft() <= input.getLeft() && hold.getTop() <= input.getTop()
                && hold.getRight() >= input.getRight() && hold.getBottom() >= input.getBottom());
        // Press at (1,1) in the bar's coordinates, then advance the main looper 1.5 s before
        // releasing, so the recording spans that time.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The release sends the voice message as the fourth one.
        assertTrue(AppRun.await(() -> received(peer, me).size() == 4));
        assertEquals(MsgTypeEnum.audio, received(peer, me).get(3).getMsgType());

        // 对方发来图片和语音
        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createImageMessage(me.getAccid(), SessionTypeEnum.P2P, png(), null));
        // Audio message with a duration of 2000 ms, built from the png() file.
        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createAudioMessage(me.getAccid(), SessionTypeEnum.P2P, png(), 2000));
        // Two of each: the one the user sent and the one from the peer.
        assertTrue(AppRun.await(() -> count(chat, ImageMessageViewHolder.class) == 2 && count(chat, ChatAudioMessageViewHolder.class) == 2));
    }

    @Test
    public void customMessagesShowInTheirHolders() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        Activity chat = Chat.openFromList(Chat.start(me), me, peer, "嗨");

        // The peer's signature is set first; the profile card row checked below shows it.
        Chat.call("POST", "/user/user/updateSignature", peer.getToken(), "{\"signature\":\"爱旅行也爱宅家\"}", null);
        // Asks the server to send the peer's icebreaker to me; the source value is passed as it
        // stands.
        Chat.call("POST", "/im/msg/breakTheIce", peer.getToken(), "{\"userIdList\":[\"" + me.getUid() + "\"],\"source\":\"0\"}", null);
        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createCustomMessage(me.getAccid(), SessionTypeEnum.P2P,
                null, new ProfileCardMessageAttachment(peer.getUid())));
        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createCustomMessage(me.getAccid(), SessionTypeEnum.P2P,
                null, new GeneralHintMessageAttachment("你们已互相关注", "对方关注了你")));

        // One row each for the icebreaker, the profile card and the hint.
        assertTrue(AppRun.await(() -> count(chat, BreakTheIceMessageViewHolder.class) == 1
                && count(chat, ProfileCardMessageViewHolder.class) == 1 && count(chat, GeneralHintMessageViewHolder.class) == 1));
        // The greeting is read from the attachment's data.text in the message history, so the row
        // check does not hard-code server text; index 1 follows the opening 嗨.
        String greeting = new org.json.JSONObject(received(me, peer).get(1).getAttachment().toJson(false)).getJSONObject("data").getString("text");
        List<String> rows = Chat.rows(chat);
        // Rows run in arrival order: 0 opening, 1 icebreaker, 2 profile card, 3 hint.
        assertTrue(rows.get(1), rows.get(1).contains("\"" + greeting + "\""));
        assertTrue(rows.get(3), rows.get(3).contains("\"对方关注了你\""));
        // Awaited, unlike the rows above: row 2 is re-read on each poll until the signature
        // appears.
        assertTrue(AppRun.await(() -> Chat.rows(chat).get(2).contains("\"爱旅行也爱宅家\"")));
    }

    @Test
    public void privateMessageOnAUserPageOpensHerChat() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount she = Chat.signUp("1", "1998-08-08");
        Activity main = Chat.start(me);
        // Opens the peer's user page through the router; the page's message button leads to the
        // chat.
        RouterUtils.startPageUserInfo(main, she.getUid());
        Activity page = AppRun.next(main);
        View message = page.findViewById(com.fennedex.user.R.id.cl_message);
        // Waits until the button has a click listener and has been laid out, so the click is not
        // lost.
        assertTrue(AppRun.await(() -> message.hasOnClickListeners() && message.getWidth() > 0));
        message.performClick();
        Activity[] chat = new Activity[1];
        assertTrue(AppRun.await(() -> (chat[0] = AppRun.next(page)) != null));
        assertTrue(String.valueOf(chat[0]), chat[0] instanceof CustomChatP2PActivity && !chat[0].isFinishing());

        EditText input = chat[0].findViewById(R.id.chat_message_input_et);
        input.setText("你好");
        chat[0].findViewById(R.id.chat_message_input_right_container).performClick();
        // One message only, because this chat was not opened with an opening message.
        assertTrue(AppRun.await(() -> received(she, me).size() == 1));
    }

    private static String shown(Activity chat) {
        // The whole window's dump, so dialogs inside the decor view count too.
        return AppRun.dump(chat.getWindow().getDecorView());
    }

    private static List<IMMessage> received(UserAccount to, UserAccount from) {
        // History is read from ImHub by the two accids, recipient first.
        return ImHub.get().history(to.getAccid(), from.getAccid());
    }

    private static long count(Activity chat, Class<?> holder) {
        // A row counts when its text begins with the holder's simple class name and a newline.
        return Chat.rows(chat).stream().filter(r -> r.startsWith(holder.getSimpleName() + "\n")).count();
    }

    private static DialogFragment giftDialog(FragmentActivity activity) {
        // The first GiftDialog among the activity's fragments, or null; callers poll until it is
        // there.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftDialog).findFirst().orElse(null);
    }

    private static File png() throws Exception {
        // Writes the embedded PNG into a new temp file on each call, so every image or audio
        // message gets its own file.
        File f = File.createTempFile("chat", ".png");
        Files.write(f.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return f;
    }
}

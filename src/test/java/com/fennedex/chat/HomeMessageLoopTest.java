package com.fennedex.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.home.R;
import com.fennedex.home.widget.MessageLoopView;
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
import org.robolectric.annotation.Config;

/** Job: the 缘分 tab's message loop — an unread conversation shows at its bottom, a tap opens its chat, and once read the loop hides. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
public class HomeMessageLoopTest {

    @After
    public void tearDown() {
        Chat.reset();
    }

    @Test
    public void unreadMessageLoopsOnHomeAndOpensItsChat() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        UserAccount peer = Chat.signUp("1", "1998-08-08");
        Activity main = Chat.start(me);
        assertTrue(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));
        MessageLoopView loop = main.findViewById(R.id.messageLoopView);
        // With no unread conversation, the loop is not shown.
        assertFalse(loop.isShown());

        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, "你好呀"));
        // The name shown in the loop is the server's nickname for the peer.
        String nick = Chat.call("GET", "/user/user/info?uid=" + peer.getUid(), peer.getToken(), null, null)
                .getAsJsonObject().get("nickname").getAsString();
        // Robolectric's ViewAnimator keeps its own shown index, so ViewSwitcher.getNextView() fills the second item every time
        View item = loop.getChildAt(1);
        // Also waits for layout (height and width above 0), since the position check below needs
        // real sizes.
        assertTrue(AppRun.await(() -> loop.isShown() && loop.getHeight() > 0 && item.getWidth() > 0
                && nick.contentEquals(((TextView) item.findViewById(R.id.name)).getText())
                && "你好呀".contentEquals(((TextView) item.findViewById(R.id.content)).getText())));
        // a new user without a real avatar sees the newer guide bar above the tabs: the loop shows whole above it
        View guide = main.findViewById(com.fennedex.main.R.id.rl_newer_guide);
        // Compares screen coordinates, because the loop and the guide bar sit in different
        // parents.
        int[] l = new int[2], g = new int[2];
        loop.getLocationOnScreen(l);
        guide.getLocationOnScreen(g);
        // The loop's bottom edge must not pass the guide bar's top edge.
        assertTrue(guide.isShown() && l[1] + loop.getHeight() <= g[1]);

        loop.getCurrentView().performClick();
        Activity[] chat = new Activity[1];
        // The array cell lets the lambda hand back the started screen.
        assertTrue(AppRun.await(() -> (chat[0] = AppRun.next(main)) != null));
        assertTrue(chat[0] instanceof CustomChatP2PActivity);
        assertTrue(AppRun.await(() -> AppRun.dump(chat[0].getWindow().getDecorView()).contains("\"你好呀\"")));
        // Opening the chat reads the message, and then the loop hides with GONE.
        assertTrue(AppRun.await(() -> loop.getVisibility() == View.GONE));
    }
}

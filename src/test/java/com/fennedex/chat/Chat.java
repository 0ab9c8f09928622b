package com.fennedex.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.ui.chat.view.GlobalMsgTopManager;
import com.fennedex.android.common.utils.AppBizUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.activity.CustomChatP2PActivity;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatMessageListView;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Users for the chat tests: signed up through the local server's API as the app does, signed in
 * by storing the account where LoginService stores it, and the app started from its launcher.
 */
final class Chat {
    private static final Gson GSON = new Gson();
    /**
     * Seeded from the clock so repeated runs against the same server pick other numbers; each
     * signUp takes the next one.
     */
    private static final AtomicInteger MOBILE = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Chat() {
    }

    /** A new account with a finished profile (gender "1" female / "2" male). */
    static UserAccount signUp(String gender, String birthday) {
        // "137" plus the counter as 8 digits, kept below 10^8: counter 123456 gives 13700123456.
        String mobile = "137" + String.format("%08d", MOBILE.incrementAndGet() % 100_000_000);
        call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}", null);
        String code = AppRun.server().lastCode(mobile);
        JsonElement account = call("POST", "/ucenter/account/register", null,
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}", null);
        UserAccount a = GSON.fromJson(account, UserAccount.class);
        JsonObject reg = new JsonObject();
        // The nickname is the number's last four digits: 13700123456 gives "U3456".
        reg.addProperty("nickname", "U" + mobile.substring(7));
        reg.addProperty("gender", gender);
        reg.addProperty("birthday", birthday);
        call("POST", "/user/user/updateRegInfo", a.getToken(), reg.toString(), null);
        return a;
    }

    /** Signs the app in as LoginService leaves it (agreements accepted, account stored) and starts it: the main screen. */
    static Activity start(UserAccount a) throws Exception {
        AppBizUtils.setAppAgreementTipsAgreed(true);
        AppBizUtils.setAppAgreementAgreed(true);
        // No IM login here, unlike Calls.start; openFromList waits for the app's own login
        // instead.
        AppKit.getUserAccountProvider().setAccount(a);
        Activity splash = AppRun.launch();
        Activity[] main = new Activity[1];
        // If the wait runs out, main[0] stays null and null is returned.
        AppRun.await(() -> (main[0] = AppRun.next(splash)) != null);
        return main[0];
    }

    /** On the main screen's 消息 tab: the peer writes the text, and the chat opens from its row. */
    static Activity openFromList(Activity main, UserAccount me, UserAccount peer, String text) {
        tab(main, "消息").performClick();
        // The app's IM client must be logged in before the peer's message is sent.
        assertTrue(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));
        // Sent as the peer to me, P2P, so my recent list gets a row for the peer.
        ImHub.get().sendMessageAs(peer.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, text));
        ViewGroup list = main.findViewById(R.id.recentMessageView);
        assertTrue(AppRun.await(() -> list.getChildCount() > 0));
        View row = list.getChildAt(0).findViewById(R.id.fl_item_main);
        // A zero-height row is not laid out yet; wait for it and for its message text before
        // tapping.
        assertTrue(AppRun.await(() -> row.getHeight() > 0 && AppRun.dump(row).contains("#messageTv")));
        row.performClick();
        Activity[] chat = new Activity[1];
        // Read from main, not through a started-page wait like the call tests use.
        assertTrue(AppRun.await(() -> (chat[0] = AppRun.next(main)) != null));
        assertTrue(chat[0] instanceof CustomChatP2PActivity);
        return chat[0];
    }

    /** Buys the 6480-coin package (7980 coins with its reward); the test pays the order, as only a test may. */
    static void buyCoins(UserAccount a) {
        // payLastOrder settles the user's latest order, so it must follow the create.
        call("POST", "/finance/order/alipay/create/app", a.getToken(), "{\"extOrderId\":\"r6480\"}", null);
        AppRun.server().payLastOrder(a.getUid());
    }

    /** The user's coins as the server keeps them. */
    static int coins(UserAccount a) {
        return call("GET", "/user/user/info?uid=" + a.getUid(), a.getToken(), null, null).getAsJsonObject().get("coins").getAsInt();
    }

    /** The chat page's message rows, oldest first, each as its view holder's class name and view tree (each row is scrolled into view in turn). */
    static List<String> rows(Activity chat) {
        RecyclerView list = find(chat.getWindow().getDecorView(), ChatMessageListView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // scrollToPosition only asks for a layout; measuring and laying out at the list's
            // current size binds row i now, so its holder can be found.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A row without a holder still adds an entry, an empty string, so indices match
            // adapter positions.
            rows.add(holder == null ? "" : holder.getClass().getSimpleName() + "\n" + AppRun.dump(holder.itemView));
        }
        return rows;
    }

    /** Taps the chat input bar's action with this title. */
    static void action(Activity chat, String title) {
        ViewGroup actions = chat.findViewById(R.id.chat_message_action_container);
        for (int i = 0; i < actions.getChildCount(); i++) {
            TextView button = actions.getChildAt(i).findViewById(R.id.chat_message_action_item_btn);
            if (title.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no action " + title + " in " + AppRun.dump(actions));
    }

    /** The first view of the class in the tree, or null. */
    static <T> T find(View view, Class<T> cls) {
        // Depth-first: the view itself, then its children in order.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog of the class shown last, or null. */
    static <T extends Dialog> T dialog(Class<T> cls) {
        T last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing drops dialogs that were shown and then closed; the loop keeps the last
            // match.
            if (cls.isInstance(d) && d.isShowing()) {
                last = cls.cast(d);
            }
        }
        return last;
    }

    /** After each test: the IM hub and the account the app keeps in memory outlive the test's application. */
    static void reset() {
        ImHub.get().reset();
        // The stored account is cleared too, or the next test would start signed in as this one's
        // user.
        AppKit.getUserAccountProvider().clear();
        // the banner's clock only moves when a test idles it: a banner left by a test would stay on the next one's screens
        GlobalMsgTopManager.getInstance().messageClear();
    }

    /** The bottom bar's tab of the main screen whose title is the text. */
    static View tab(Activity main, String title) {
        ViewGroup bar = main.findViewById(com.fennedex.main.R.id.navigation_bar);
        // The tab views sit in the bar's second child.
        ViewGroup tabs = (ViewGroup) bar.getChildAt(1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The title is matched with its quotes, so a text that only contains it does not
            // match.
            if (AppRun.dump(tabs.getChildAt(i)).contains("\"" + title + "\"")) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** A call to the local server as the user of token; the data of the answer, or an exception with its message. */
    static JsonElement call(String method, String path, String token, String json, Map<String, String> headers) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("X-TOKEN", token);
            }
            // Extra headers go on after X-TOKEN, so a map entry for X-TOKEN replaces it;
            // Content-Type is set after the map and wins over it.
            if (headers != null) {
                headers.forEach(c::setRequestProperty);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Error responses carry the same JSON envelope, so codes 400 and up are read from the
            // error stream.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            JsonObject envelope = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            // Any code but "0000" becomes an exception with the server's msg.
            if (!"0000".equals(envelope.get("code").getAsString())) {
                throw new IllegalStateException(envelope.get("msg").getAsString());
            }
            return envelope.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

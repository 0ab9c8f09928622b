package com.fennedex.chat;

import android.app.Activity;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Users for the chat tests: signed up through the local server's API as the app does, signed in
 * by storing the account where LoginService stores it, and the app started from its launcher.
 */
final class Chat {
    private static final Gson GSON = new Gson();
    private static final AtomicInteger MOBILE = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Chat() {
    }

    /** A new account with a finished profile (gender "1" male / "2" female). */
    static UserAccount signUp(String gender, String birthday) {
        String mobile = "137" + String.format("%08d", MOBILE.incrementAndGet() % 100_000_000);
        call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}", null);
        String code = AppRun.server().lastCode(mobile);
        JsonElement account = call("POST", "/ucenter/account/register", null,
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}", null);
        UserAccount a = GSON.fromJson(account, UserAccount.class);
        JsonObject reg = new JsonObject();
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
        AppKit.getUserAccountProvider().setAccount(a);
        Activity splash = AppRun.launch();
        Activity[] main = new Activity[1];
        AppRun.await(() -> (main[0] = AppRun.next(splash)) != null);
        return main[0];
    }

    /** Opens the chat page with the peer, as a conversation row or banner does. */
    static Activity chat(UserAccount peer) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.netease.yunxin.app.oneonone.ui.activity.CustomChatP2PActivity.class);
        intent.putExtra("uid", peer.getUid());
        intent.putExtra("accid", peer.getAccid());
        return AppRun.start(intent);
    }

    /** The bottom bar's tab of the main screen whose title is the text. */
    static android.view.View tab(Activity main, String title) {
        android.view.ViewGroup bar = main.findViewById(com.fennedex.main.R.id.navigation_bar);
        android.view.ViewGroup tabs = (android.view.ViewGroup) bar.getChildAt(1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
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
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            JsonObject envelope = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            if (!"0000".equals(envelope.get("code").getAsString())) {
                throw new IllegalStateException(envelope.get("msg").getAsString());
            }
            return envelope.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

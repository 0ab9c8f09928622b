/*
 * Test helpers that make real accounts on the local server and put the app into a signed-in state.
 * signUp goes through the sendCode, register and updateRegInfo endpoints by way of call. start
 * stores the account, logs the IM client in and launches the app to its main screen, and started
 * turns an intent recorded by Robolectric into a running activity. A shared counter keeps mobile
 * numbers distinct between sign-ups in one run.
 */
package com.fennedex.calls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Users for the call tests: signed up through the local server's API, signed in as LoginService
 * leaves it (account stored, IM logged in), the app started from its launcher.
 */
final class Calls {
    private static final Gson GSON = new Gson();
    /**
     * Counter for mobile numbers, seeded from the clock modulo 1,000,000 so its starting value
     * varies between runs; each signUp takes the next value.
     */
    private static final AtomicInteger MOBILE = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Calls() {
    }

    /** A new account with a finished profile. */
    static UserAccount signUp(String gender, String nickname) {
        // The counter value modulo 100,000,000 is zero-padded to eight digits after 137: a value
        // of 123456 gives 13700123456.
        String mobile = "137" + String.format("%08d", MOBILE.incrementAndGet() % 100_000_000);
        call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}");
        // The code sent for this mobile is taken from the local server and passed with the mobile
        // to register.
        String code = AppRun.server().lastCode(mobile);
        // The register answer's data is mapped onto UserAccount, which supplies the token for the
        // profile call and the accid and accidToken used for the IM login.
        UserAccount a = GSON.fromJson(call("POST", "/ucenter/account/register", null,
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}"), UserAccount.class);
        JsonObject reg = new JsonObject();
        reg.addProperty("nickname", nickname);
        reg.addProperty("gender", gender);
        reg.addProperty("birthday", "1996-06-06");
        // Nickname, gender and a fixed birthday are sent with the new token to complete the
        // profile.
        call("POST", "/user/user/updateRegInfo", a.getToken(), reg.toString());
        return a;
    }

    /** Signs the app in as LoginService leaves it and starts it from the launcher: the main screen. */
    static Activity start(UserAccount a) {
        // The agreements, the stored account and the IM login are all in place before the launch,
        // so the app starts as an already signed-in user.
        AppBizUtils.setAppAgreementTipsAgreed(true);
        AppBizUtils.setAppAgreementAgreed(true);
        AppKit.getUserAccountProvider().setAccount(a);
        NIMClient.getService(AuthService.class).login(new LoginInfo(a.getAccid(), a.getAccidToken()));
        Activity splash = AppRun.launch();
        Activity[] main = new Activity[1];
        // Polls until the splash activity leads to another one; main[0] holds that activity, and
        // is null if the wait ends without one.
        AppRun.await(() -> (main[0] = AppRun.next(splash)) != null);
        return main[0];
    }

    /** Waits until from (or the app, for pages opened without an activity) starts a page of cls, and starts it. */
    static Activity started(Activity from, Class<? extends Activity> cls) {
        // A one-element array lets the polling lambda hand the found intent out.
        Intent[] intent = new Intent[1];
        // Each poll drains both recorded-intent queues; a miss is retried until a match appears or
        // the wait ends.
        AppRun.await(() -> (intent[0] = next(shadowOf(from), cls)) != null
                || (intent[0] = next(shadowOf(RuntimeEnvironment.getApplication()), cls)) != null);
        // Null means no such start happened in time; the recharge case in StartCallTest relies on
        // that null.
        return intent[0] == null ? null : AppRun.start(intent[0]);
    }

    /**
     * Consumes intents from the shadow's queue until one names cls as its component; intents for
     * other classes taken along the way are dropped, not put back, and null comes back once the
     * queue is empty.
     */
    private static Intent next(ShadowContextWrapper shadow, Class<? extends Activity> cls) {
        for (Intent i = shadow.getNextStartedActivity(); i != null; i = shadow.getNextStartedActivity()) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** A call to the local server as the user of token: the data of the answer. */
    static JsonElement call(String method, String path, String token, String json) {
        try {
            // The path is appended to the local server's base URL, so it can carry a query string.
            HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + path).openConnection();
            c.setRequestMethod(method);
            // Only signed-in calls carry the X-TOKEN header; the sign-up calls pass null.
            if (token != null) {
                c.setRequestProperty("X-TOKEN", token);
            }
            // A body is written only when json is given, encoded as UTF-8 JSON; GET calls pass
            // null.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Codes of 400 and above are read from the error stream, so the server's envelope is
            // still parsed and its msg becomes the exception text.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            JsonObject envelope = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            // The envelope's code must be exactly "0000"; any other code throws with its msg, and
            // only data is returned.
            if (!"0000".equals(envelope.get("code").getAsString())) {
                throw new IllegalStateException(envelope.get("msg").getAsString());
            }
            return envelope.get("data");
        } catch (java.io.IOException e) {
            // I/O failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}

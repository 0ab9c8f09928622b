package com.fennedex.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The wallet tests' users: signed up through the local server's API as the app does, signed in as
 * LoginService leaves it (agreements accepted, account stored) and the app started from its launcher;
 * pages opened by their routes as the app's links open them.
 */
final class WalletRun {
    private static final Gson GSON = new Gson();
    /**
     * Seeded from the clock so that separate runs start at different numbers; each sign-up takes
     * the next value.
     */
    private static final AtomicInteger MOBILE = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private WalletRun() {
    }

    /** A new account with a finished profile. */
    static UserAccount signUp() {
        // Eleven digits: 137 and the counter modulo 10^8, zero-padded; a counter of 123457 gives
        // 13700123457.
        String mobile = "137" + String.format("%08d", MOBILE.incrementAndGet() % 100_000_000);
        call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}");
        // The code is read back from the local server instead of being received by message.
        String code = AppRun.server().lastCode(mobile);
        UserAccount a = GSON.fromJson(call("POST", "/ucenter/account/register", null,
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}"), UserAccount.class);
        JsonObject reg = new JsonObject();
        // The nickname takes the last four digits of the number: 13700123457 gives W3457.
        reg.addProperty("nickname", "W" + mobile.substring(7));
        reg.addProperty("gender", "1");
        reg.addProperty("birthday", "1994-04-04");
        // The returned account keeps what register answered; the profile fields set here are not
        // written back into it.
        call("POST", "/user/user/updateRegInfo", a.getToken(), reg.toString());
        return a;
    }

    /** Signs the app in as LoginService leaves it and starts it from the launcher: the main screen. */
    static Activity start(UserAccount a) {
        // Set before launch so that the app starts already signed in, as after a login.
        AppBizUtils.setAppAgreementTipsAgreed(true);
        AppBizUtils.setAppAgreementAgreed(true);
        AppKit.getUserAccountProvider().setAccount(a);
        Activity splash = AppRun.launch();
        // A one-element array carries the result out of the lambda, which can capture only
        // effectively final locals.
        Activity[] main = new Activity[1];
        AppRun.await(() -> (main[0] = AppRun.next(splash)) != null);
        return main[0];
    }

    /** Follows a link of the app from the screen to the page of path (with its query as extras). */
    static <T extends Activity> T open(Activity from, String path) {
        com.fennedex.android.common.utils.AppLinkUtils.route(from, path);
        return next(from);
    }

    /** The activity from started last, created and resumed; fails when it started none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent[] intent = new Intent[1];
        AppRun.await(() -> (intent[0] = nextIntent(from)) != null);
        // The result of await is not checked; the captured intent alone decides whether anything
        // started.
        if (intent[0] == null) {
            throw new AssertionError("no activity started from " + from);
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
            // setup() creates, starts and resumes the activity. The cast is unchecked, so a caller
            // expecting another class fails with ClassCastException at its own assignment.
            return (T) Robolectric.buildActivity(cls, intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent from (or the application) started last, or null. */
    static Intent nextIntent(Activity from) {
        // Starts made through the application context are recorded on the application's shadow,
        // not the activity's. Each call consumes the intent it returns, so an intent is returned
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view under root whose text is text, or null. */
    static View text(View root, String text) {
        // contentEquals also matches styled or spanned text. The search is depth-first, and the
        // first match in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row of a list under root that shows the text. */
    static View item(View root, String text) {
        View v = text(root, text);
        // Climbs to the ancestor that is a direct child of a RecyclerView. Reaching a parent that
        // is not a View ends with null and the error below.
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no row " + text);
        }
        return v;
    }

    /** Lets the time pass, for the app's clock checks and for the delayed work on the main looper. */
    static void pause(long millis) {
        try {
            // A real sleep, so that checks against the wall clock see the time pass. If
            // interrupted, the flag is restored and the looper still advances.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Advances the main looper's clock, so that messages posted with a delay up to millis run
        // now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The code of the user of token invites friends with. */
    static String inviteCode(UserAccount a) {
        return call("GET", "/user/invite/app/config", a.getToken(), null).getAsJsonObject().get("code").getAsString();
    }

    /** The user's own profile field, as the server keeps it. */
    static JsonElement info(UserAccount a, String field) {
        return call("GET", "/user/user/info", a.getToken(), null).getAsJsonObject().get(field);
    }

    /** Waits until the view tree under root shows the text. */
    static boolean shows(View root, String text) {
        return AppRun.await(() -> text(root, text) != null);
    }

    /** A call to the local server as the user of token; the data of the answer, or an exception with its message. */
    static JsonElement call(String method, String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                // A null token makes an anonymous call, as used by sendCode and register.
                c.setRequestProperty("X-TOKEN", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // An answer of 400 or above is read from the error stream, so the server's message
            // still reaches the exception below.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // The body must be a JSON object with a code field; anything else throws from the
            // parser or the accessor.
            JsonObject envelope = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            // Only "0000" counts as success; any other code throws with the envelope's msg.
            if (!"0000".equals(envelope.get("code").getAsString())) {
                throw new IllegalStateException(envelope.get("msg").getAsString());
            }
            // Gives null when the envelope has no data field, and JsonNull when data is null.
            return envelope.get("data");
        } catch (java.io.IOException e) {
            // I/O failures are rethrown unchecked, so callers need not declare them.
            throw new IllegalStateException(e);
        }
    }
}

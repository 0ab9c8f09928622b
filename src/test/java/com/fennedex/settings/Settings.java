package com.fennedex.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The settings tests' user: signed up through the server's API, signed in as LoginService leaves it
 * (account stored, IM logged in), the app started from its launcher; pages opened by their routes.
 */
final class Settings {
    private static final Gson GSON = new Gson();
    /**
     * Seeded from the clock so numbers differ between runs against the same server; each account
     * in a run takes the next value.
     */
    private static final AtomicInteger MOBILE = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Settings() {
    }

    static String newMobile() {
        // The modulo keeps at most 8 digits and "%08d" pads to 8. For example, counter 123457
        // gives "13600123457", 11 digits.
        return "136" + String.format("%08d", MOBILE.incrementAndGet() % 100_000_000);
    }

    /** A new account with a finished profile. */
    static UserAccount signUp() {
        return signUp(newMobile());
    }

    static UserAccount signUp(String mobile) {
        // The server keeps the code it sent; it is read back through lastCode instead of from an
        // SMS.
        call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}");
        String code = AppRun.server().lastCode(mobile);
        UserAccount a = GSON.fromJson(call("POST", "/ucenter/account/register", null,
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}"), UserAccount.class);
        JsonObject reg = new JsonObject();
        // "S" and the digits after the seventh: "13600123457" gives "S3457".
        reg.addProperty("nickname", "S" + mobile.substring(7));
        reg.addProperty("gender", "2");
        reg.addProperty("birthday", "1997-07-07");
        // Sent with the new account's token; without this step the account has no finished
        // profile.
        call("POST", "/user/user/updateRegInfo", a.getToken(), reg.toString());
        return a;
    }

    /**
     * Signs the app in as LoginService leaves it and starts it from the launcher, up to the screen
     * the splash opens for a signed-in user (the main screen, whose tabs belong to other pages).
     */
    static Intent start(UserAccount a) {
        // Both agreement flags are set before launch, so the splash is not held at the agreement
        // prompt.
        AppBizUtils.setAppAgreementTipsAgreed(true);
        AppBizUtils.setAppAgreementAgreed(true);
        AppKit.getUserAccountProvider().setAccount(a);
        // IM login as LoginService does it, before the app starts.
        NIMClient.getService(AuthService.class).login(new LoginInfo(a.getAccid(), a.getAccidToken()));
        Activity splash = AppRun.launch();
        Intent[] main = new Intent[1];
        // nextIntent consumes the intent it returns, so it is kept in the array the lambda can
        // write to.
        AppRun.await(() -> (main[0] = nextIntent(splash)) != null);
        // main[0] stays null when the wait runs out; it is checked first to fail with a message.
        if (main[0] == null || !main[0].getComponent().getClassName().endsWith(".MainActivity")) {
            throw new AssertionError("the splash did not open the main screen: " + main[0]);
        }
        return main[0];
    }

    /** Signs up and starts the app, then follows a link of the app to the page of path. */
    static <T extends Activity> T startAt(String path) {
        return startAt(path, signUp());
    }

    static <T extends Activity> T startAt(String path, UserAccount a) {
        start(a);
        // Navigating with the application context starts the page from the application, where
        // next(null) looks for it.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return next(null);
    }

    /** The activity from started last, created and resumed; fails when it started none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent[] intent = new Intent[1];
        // The intent is consumed by reading it, so it is stored, not read a second time.
        AppRun.await(() -> (intent[0] = nextIntent(from)) != null);
        if (intent[0] == null) {
            throw new AssertionError("no activity started from " + from);
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume before it is returned.
            return (T) Robolectric.buildActivity(cls, intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent from (or the application) started last, or null. */
    static Intent nextIntent(Activity from) {
        // The activity's own starts come first; pages started with the application context are
        // found on the application.
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Waits for the condition while the clock runs on (for delays the pages post). */
    static boolean awaitTime(BooleanSupplier condition) {
        return AppRun.await(() -> {
            // Each poll moves the main looper 300 ms on, so delayed posts come due while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    /** A small picture file, as the picture selector hands one over. */
    static File picture(String name) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            byte[] png = java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
            // Files.write replaces a file of the same name, so a picture can be asked for again in
            // one test.
            Files.write(f.toPath(), png);
            return f;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps a view that opens the picture selector. The selector ignores a tap within 600 ms of its
     * last one by the clock, which starts again for every test: the tap comes 700 ms after that.
     */
    static void clickToPick(View v) {
        try {
            // The field is static, hence the null target; if the library renames it, this throws
            // IllegalStateException.
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // 700 ms exceeds the selector's 600 ms window counted from the reset time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        v.performClick();
    }

    /** The user picks these files in the picture selector the app opened last. */
    static void pick(File... files) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), f.getAbsolutePath());
            // The cut path is set to the same file, so code reading either path finds the picture.
            m.setCutPath(f.getAbsolutePath());
            result.add(m);
        }
        // The listener belongs to the selector opened last; pick must follow the clickToPick that
        // opened it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** A call to the local server as the user of token; the data of the answer, or an exception with its message. */
    static JsonElement call(String method, String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("X-TOKEN", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // HttpURLConnection throws from getInputStream on error statuses, so those bodies come
            // from the error stream.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            JsonObject envelope = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            // Any code other than "0000" throws with the server's message; the logout check
            // depends on this.
            if (!"0000".equals(envelope.get("code").getAsString())) {
                throw new IllegalStateException(envelope.get("msg").getAsString());
            }
            return envelope.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

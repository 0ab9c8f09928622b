package com.fennedex.moments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.config.ModuleLifecycleConfig;
import com.fennedex.android.common.thirdparty.lbs.LocationServiceManager;
import com.fennedex.android.common.utils.LocationHelper;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.base.base.BaseApplication;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.moments.fragment.DiscoverFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Users and data for the moments tests: accounts signed up through the local server's API as the
 * app does, the app signed in by storing the account where LoginService stores it, posts written
 * through the same /post paths the app calls.
 */
final class Moments {
    private static final Gson GSON = new Gson();
    /**
     * Starts at a time-based value below 1,000,000, so numbers from different runs rarely repeat
     * on a server that keeps its accounts.
     */
    private static final AtomicInteger MOBILE = new AtomicInteger((int) (System.nanoTime() % 1_000_000));
    /**
     * Values for the CITY header, given already percent-encoded so that the header stays ASCII.
     */
    static final String HANGZHOU = "%E6%9D%AD%E5%B7%9E%E5%B8%82";
    static final String BEIJING = "%E5%8C%97%E4%BA%AC%E5%B8%82";

    private Moments() {
    }

    /** A new account with a finished profile. */
    static UserAccount signUp(String gender, String nickname) {
        // Always 11 digits: for example, counter 123457 gives "13700123457". The modulus keeps the
        // suffix at eight digits even after the counter wraps.
        String mobile = "137" + String.format("%08d", MOBILE.incrementAndGet() % 100_000_000);
        call("POST", "/ucenter/account/sendCode", null, "{\"mobile\":\"" + mobile + "\"}", null);
        // Reads the code the local server recorded for this number, the one an SMS would carry.
        String code = AppRun.server().lastCode(mobile);
        UserAccount a = GSON.fromJson(call("POST", "/ucenter/account/register", null,
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}", null), UserAccount.class);
        JsonObject reg = new JsonObject();
        reg.addProperty("nickname", nickname);
        reg.addProperty("gender", gender);
        reg.addProperty("birthday", "1996-04-05");
        // Completes the profile with the new account's token, as the registration page would.
        call("POST", "/user/user/updateRegInfo", a.getToken(), reg.toString(), null);
        return a;
    }

    /**
     * Signs the app in as LoginService leaves it (terms accepted, account stored) and runs the
     * start-up that SplashActivity runs for such a user; the app's context.
     */
    static Context signIn(UserAccount a) {
        AppBizUtils.setAppAgreementTipsAgreed(true);
        AppBizUtils.setAppAgreementAgreed(true);
        // Stores the account where LoginService stores it, so AppKit.isLogin() sees a signed-in
        // user.
        AppKit.getUserAccountProvider().setAccount(a);
        ModuleLifecycleConfig.getInstance().initModuleAhead(BaseApplication.getInstance());
        com.fennedex.base.app.AppStatusManager.getInstance().setAppStatus(1);
        // LoginService fetches the signed-in user's info before it opens the app
        AppKit.getUserInfoProvider().fetchUserInfo(new com.fennedex.android.common.callback.ApiCallBack<com.fennedex.base.bean.UserInfo>() {
            @Override
            protected void onCompleted(com.fennedex.base.bean.UserInfo userInfo) {
            }

            @Override
            public void onSuccess(com.fennedex.base.bean.UserInfo userInfo, int code) {
            }

            @Override
            public void onError(com.zhouyou.http.exception.ApiException e) {
            }
        });
        // Waits until the fetch has filled the user info. The callbacks above do nothing by
        // design.
        AppRun.await(() -> AppKit.getUserInfoProvider().getUserInfo() != null);
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the app started from its own context, once it does. */
    static Activity opened() {
        Intent[] intent = new Intent[1];
        // The intent is stored as it is read, because getNextStartedActivity removes it from the
        // queue and a second poll would lose it.
        AppRun.await(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Null when no activity was started within the await.
        return intent[0] == null ? null : AppRun.start(intent[0]);
    }

    /** The activity that {@code from} starts next, once it does. */
    static Activity next(Activity from) {
        Activity[] next = new Activity[1];
        // AppRun.next is polled until it returns an activity. Null if none is started within the
        // wait.
        AppRun.await(() -> (next[0] = AppRun.next(from)) != null);
        return next[0];
    }

    /** A post as the app sends it (AddPostParams), from the given city header; its id. */
    static String post(UserAccount a, String text, String city) {
        JsonObject p = new JsonObject();
        p.addProperty("text", text);
        // With a null city, no CITY header is sent.
        return call("POST", "/post/post/add", a.getToken(), p.toString(),
                city == null ? null : Map.of("CITY", city)).getAsJsonObject().get("id").getAsString();
    }

    /** A call to the local server as the user of token; the data of the answer. */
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
            // Every answer is an envelope of code, msg and data.
            JsonObject envelope = JsonParser.parseString(new String(read(c), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any code other than "0000" throws with the server's msg, so a failed call fails the
            // test at this step.
            if (!"0000".equals(envelope.get("code").getAsString())) {
                throw new IllegalStateException(envelope.get("msg").getAsString());
            }
            return envelope.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes a URL serves (an uploaded object). */
    static byte[] fetch(String url) throws java.io.IOException {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static byte[] read(HttpURLConnection c) throws java.io.IOException {
        // For statuses of 400 and above, HttpURLConnection throws on getInputStream, so the body
        // is read from the error stream instead.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A picture on the device, as the picker hands it back. */
    static LocalMedia picture(String name, byte[] data) throws java.io.IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), data);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setFileName(name);
        media.setSize(data.length);
        return media;
    }

    /** The user picks these in the picture selector the app opened. */
    static void pick(LocalMedia... media) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        java.util.Collections.addAll(result, media);
        // Reaches the listener in the selector's current config, so the app must have opened the
        // selector before this call.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /**
     * Grants what the app asks before it opens the picture selector, and lets the selector take
     * the next tap as a first one (its double-tap guard keeps a static time that outlives a test).
     */
    static void grantMedia() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Half of Long.MIN_VALUE, so a difference taken from it (about 4.6e18) still fits in a
            // long. Long.MIN_VALUE itself would overflow.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The moments tab as MainActivity makes it (the fragment its route names), shown in an
     * activity of its own.
     */
    static DiscoverFragment openMoments() {
        // MainActivity fetches the remote config when it starts
        AppKit.getConfigProvider().fetchExpConfig(new com.zhouyou.http.callback.EmptyCallBack<>());
        // Proceeds once the fetched config turns topics on, which the explore feed's topic banners
        // depend on.
        AppRun.await(() -> AppKit.getConfigProvider().getExpConfig().isTopicToggle());
        // and, with the permission, starts locating (the location goes out with every request)
        if (com.fennedex.android.common.utils.PermissionHelper.locationGranted(RuntimeEnvironment.getApplication())) {
            LocationServiceManager.getInstance().getLocationService().init();
            LocationServiceManager.getInstance().getLocationService().start();
            // Waits until the location has a city, since every request carries it from then on.
            AppRun.await(() -> LocationHelper.getInstance().getLocation().getCity() != null);
        }
        // A plain host activity, standing in for MainActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DiscoverFragment moments = (DiscoverFragment) ARouter.getInstance().build(RouterPathConstants.POST_FRAGMENT_LIST_RECOM).navigation();
        // commitNow runs the transaction before returning, rather than on a later pass of the main
        // looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, moments).commitNow();
        AppRun.await(() -> moments.getView() != null);
        return moments;
    }

    /** The first view under root whose text equals the given one, or null. */
    static View text(View root, String text) {
        // contentEquals, because getText may return a Spanned, which never equals a String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the app's delayed work run (debounced clicks, delayed panels): the clock moves on half a second. */
    static void settle() {
        // Advances the paused main looper's clock by 500 ms and runs every task that falls due
        // within that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}

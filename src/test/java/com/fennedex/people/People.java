package com.fennedex.people;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.user.UserItemBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.ui.recyclerview.RecyclerViewMultiItemEntity;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.home.HomeFragment;
import com.fennedex.home.adapter.UserMultiItemAdapter;
import com.fennedex.home.recommend.RecommendUserFragment;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Users for the people tests: signed up through the local server's API as the app does, signed in
 * by storing the account where LoginService stores it, and the app started from its launcher.
 */
final class People {
    private static final Gson GSON = new Gson();
    private static final AtomicInteger MOBILE = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private People() {
    }

    /** A new account with a finished profile (gender "1" female / "2" male, as EUserGender). */
    static UserAccount signUp(String gender, String birthday) {
        String mobile = "139" + String.format("%08d", MOBILE.incrementAndGet() % 100_000_000);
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

    /** The first user blocks the second, as the user page's menu does. */
    static void block(UserAccount who, UserAccount whom) {
        JsonObject block = new JsonObject();
        block.addProperty("id", whom.getUid());
        block.addProperty("type", "1");
        block.addProperty("enable", "1");
        call("POST", "/im/user/updateRelation", who.getToken(), block.toString(), null);
    }

    /** Signs the app in as LoginService leaves it (agreements accepted, account stored) and starts it: the main screen. */
    static Activity start(UserAccount a) {
        AppBizUtils.setAppAgreementTipsAgreed(true);
        AppBizUtils.setAppAgreementAgreed(true);
        AppKit.getUserAccountProvider().setAccount(a);
        Activity splash = AppRun.launch();
        Activity[] main = new Activity[1];
        AppRun.await(() -> (main[0] = AppRun.next(splash)) != null);
        return main[0];
    }

    /** Clicks the nearest clickable view around the visible text. */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + AppRun.dump(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The visible text view showing exactly the text, or null. */
    static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The recommended tab of the main screen's home page. */
    static RecommendUserFragment recommended(Activity main) {
        HomeFragment home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendUserFragment) {
                return (RecommendUserFragment) f;
            }
        }
        throw new AssertionError("no recommended tab");
    }

    /** The row of uid in a people list, or -1. */
    static int row(RecyclerView list, String uid) {
        List<?> data = ((UserMultiItemAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            RecyclerViewMultiItemEntity<?> item = (RecyclerViewMultiItemEntity<?>) data.get(i);
            if (item.getData() instanceof UserItemBean && uid.equals(((UserItemBean) item.getData()).getUid())) {
                return i;
            }
        }
        return -1;
    }

    /** The entry of uid in a page's list, or an empty object. */
    static JsonObject item(JsonElement page, String uid) {
        for (JsonElement e : page.getAsJsonObject().get("list").getAsJsonArray()) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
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

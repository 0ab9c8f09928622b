/*
 * Opens the user agreement from the settings hub and checks the web page: its URL, title and
 * JavaScript setting. It then calls the bridge registered under "android" as a page script would,
 * checking the headers, the user info and the opening of a native page with parameters.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.enums.EH5Page;
import com.fennedex.main.R;
import com.fennedex.main.h5.JavascriptInterfaces;
import com.fennedex.main.ui.WebViewActivity;
import com.fennedex.user.mine.SettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.hub.ImHub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: an in-app web page, and the calls its script makes answered by the app's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void webPageLoadsAndTheBridgeAnswers() {
        SettingActivity hub = Settings.startAt("/appUser/page/settings");
        UserAccount me = AppKit.getUserAccountProvider().getAccount();
        hub.findViewById(com.fennedex.user.R.id.rl_user_agreement).performClick();
        WebViewActivity page = Settings.next(hub);
        WebView web = page.findViewById(R.id.web_view);
        // The row loads the agreement's URL from EH5Page.
        assertEquals(EH5Page.USER_AGREEMENT.getUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", page.<TextView>findViewById(com.fennedex.android.common.R.id.tv_common_title).getText().toString());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The object the page's script reaches as "android".
        JavascriptInterfaces bridge = (JavascriptInterfaces) shadowOf(web).getJavascriptInterface("android");
        JsonObject headers = JsonParser.parseString(bridge.getHeaders()).getAsJsonObject();
        // The bridge hands the page the signed-in user's token under the same X-TOKEN header that
        // Settings.call sends.
        assertEquals(me.getToken(), headers.get("X-TOKEN").getAsString());
        assertTrue(headers.has("IID") && headers.has("VERSION"));
        JsonObject user = JsonParser.parseString(bridge.getUserInfo()).getAsJsonObject();
        assertEquals(me.getUid(), user.get("uid").getAsString());

        // Opens a route with JSON parameters; each field becomes a string extra, so "type" arrives
        // as "2".
        bridge.startActivity("/user/page/rich/charm/level", "{\"type\":\"2\"}");
        // The intent comes from the web page, not the hub.
        Intent opened = Settings.nextIntent(page);
        assertTrue(opened.getComponent().getClassName().endsWith(".RichCharmLevelActivity"));
        assertEquals("2", opened.getStringExtra("type"));
        // pages opened without "close" stay under the native page
        assertFalse(page.isFinishing());
    }
}

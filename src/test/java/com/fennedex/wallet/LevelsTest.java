/*
 * Checks that a gift and a paid text move coins, points and levels for both the sender and the
 * recipient. The recipient sets a text price and the sender pays an order to get coins. The sender
 * then sends a gift before the recipient's app starts, so the level-up notice has to arrive when
 * she signs in. The paid text goes through the IM hub, and only after it are both users'
 * statements and level pages opened and read.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.enums.ECurrencyType;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.common.views.LevelUpDialog;
import com.fennedex.user.activity.PointStatementActivity;
import com.fennedex.user.activity.RichCharmLevelActivity;
import com.fennedex.user.mine.CurrencyStatementActivity;
import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: wealth and charm levels and the statements, from what a paid message and a gift cost and earn. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    @After
    public void tearDown() {
        // The hub returned by get() outlives a single test, so it is reset after each one.
        // Otherwise messages and logins from one test would reach the next.
        ImHub.get().reset();
    }

    @Test
    public void aPaidMessageAndAGiftShowInBothStatementsAndRaiseBothLevels() {
        UserAccount sender = WalletRun.signUp();
        UserAccount me = WalletRun.signUp();
        // The recipient's text price of 10 is what the paid text adds later: the gift's 520 plus
        // 10 gives the 530 asserted on both level pages.
        WalletRun.call("POST", "/user/user/updateTextCharge", me.getToken(), "{\"textCharge\":\"10\"}");
        WalletRun.call("POST", "/finance/order/alipay/create/app", sender.getToken(), "{\"extOrderId\":\"r1280\"}");
        // Marks the sender's last order paid on the local server, so he has coins for the gift and
        // the text.
        AppRun.server().payLastOrder(sender.getUid());
        // before any /im/account request, the sender's call page sends me a ring (520 coins)
        WalletRun.call("POST", "/im/msg/sendGift", sender.getToken(), "{\"uid\":\"" + me.getUid() + "\",\"giftId\":\"5\",\"num\":\"1\"}");
        Activity main = WalletRun.start(me);
        // The level-up dialog and the incoming text are awaited only after the IM login has
        // finished.
        assertTrue(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));
        // my charm level rose while I was offline: the server's notice pops up at my sign-in
        assertTrue(AppRun.await(() -> ShadowDialog.getLatestDialog() instanceof LevelUpDialog));

        // the sender's app sends a paid text
        ImHub.get().sendMessageAs(sender.getAccid(), MessageBuilder.createTextMessage(me.getAccid(), SessionTypeEnum.P2P, "在吗"));

        String from = WalletRun.info(sender, "nickname").getAsString();
        View points = WalletRun.<PointStatementActivity>open(main, "/user/page/point/statement").getWindow().getDecorView();
        // The recipient's point statement must list a row for the sender's private message and a
        // +520.0 entry. The nickname is read from the server, so the row is matched exactly.
        assertTrue(WalletRun.shows(points, "收到" + from + "的私信"));
        assertTrue(WalletRun.shows(points, "+520.0积分"));
        // type=2 opens the charm page and type=1 (below) the wealth page. Each must show Lv.2 and
        // 530.
        View charm = WalletRun.<RichCharmLevelActivity>open(main, "/user/page/rich/charm/level?type=2").getWindow().getDecorView();
        assertTrue(WalletRun.shows(charm, "Lv.2"));
        assertTrue(WalletRun.shows(charm, "530"));

        // Starting the sender's app replaces the stored account, so the recipient's pages are not
        // used after this point.
        Activity his = WalletRun.start(sender);
        String to = WalletRun.info(me, "nickname").getAsString();
        // The router starts the coin statement from his activity, and next(his) picks up that
        // started intent.
        RouterUtils.startPageCurrencyStatement(his, ECurrencyType.COIN);
        View coins = WalletRun.<CurrencyStatementActivity>next(his).getWindow().getDecorView();
        assertTrue(WalletRun.shows(coins, "私信" + to));
        // The sender's coin statement shows the 520-coin gift as spending.
        assertTrue(WalletRun.shows(coins, "-520金币"));
        View rich = WalletRun.<RichCharmLevelActivity>open(his, "/user/page/rich/charm/level?type=1").getWindow().getDecorView();
        assertTrue(WalletRun.shows(rich, "Lv.2"));
        assertTrue(WalletRun.shows(rich, "530"));
    }
}

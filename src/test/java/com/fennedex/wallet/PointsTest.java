/*
 * Gives a user points by binding six invitees to her code and an Alipay account, then drives the
 * points page through three cases. Picking 50元 brings up the real-person check dialog. Picking
 * 100金币 on the second pager tab exchanges points for coins, and picking 10元 on the first tab
 * withdraws to the bound account. The server balance is polled after each step, so the totals
 * chain from 1200 to 1100 to 100.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.user.R;
import com.fennedex.user.activity.MinePointActivity;
import com.fennedex.user.activity.PointProductDetailActivity;
import com.fennedex.user.activity.PointStatementActivity;
import com.fennedex.user.activity.WithdrawActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: points income, exchange for coins, withdraw to Alipay with the products' requirements, statement and records. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Test
    public void pointsAreExchangedAndWithdrawnAsTheProductsAllow() {
        UserAccount me = WalletRun.signUp();
        String code = WalletRun.inviteCode(me);
        // Six new sign-ups bind her code, and the page then shows 1200 points for the steps below
        // to spend.
        for (int i = 0; i < 6; i++) {
            WalletRun.call("POST", "/user/invite/bind", WalletRun.signUp().getToken(), "{\"code\":\"" + code + "\"}");
        }
        WalletRun.call("POST", "/ucenter/account/alipay/bind", me.getToken(), "{\"account\":\"pay@example.com\",\"name\":\"张三\"}");
        Activity main = WalletRun.start(me);

        MinePointActivity points = WalletRun.open(main, "/user/page/point/info");
        View root = points.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, "1200"));
        // 50元 asks for a real person check first
        assertTrue(WalletRun.shows(root, "50元"));
        WalletRun.item(root, "50元").performClick();
        points.findViewById(R.id.tv_btn).performClick();
        // She has passed no real-person check, so the withdrawal is refused with a dialog.
        // Dismissing it clears the way for the next pick.
        assertTrue(WalletRun.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成真人认证后才能提现") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // exchange 100 points for 100 coins
        ((ViewPager) points.findViewById(R.id.vp_container)).setCurrentItem(1);
        assertTrue(WalletRun.shows(root, "100金币"));
        WalletRun.item(root, "100金币").performClick();
        WalletRun.pause(900); // the button takes one tap in 800 ms
        points.findViewById(R.id.tv_btn).performClick();
        PointProductDetailActivity detail = WalletRun.next(points);
        assertTrue(WalletRun.shows(detail.getWindow().getDecorView(), "100积分"));
        detail.findViewById(R.id.tv_btn).performClick();
        // Polls the server until the 100 coins arrive; 1200 − 100 leaves the 1100 points asserted
        // next.
        assertTrue(AppRun.await(() -> WalletRun.info(me, "coins").getAsInt() == 100));
        assertEquals(1100, WalletRun.info(me, "points").getAsInt());

        // withdraw 10 yuan (1000 points) to the bound Alipay account
        ((ViewPager) points.findViewById(R.id.vp_container)).setCurrentItem(0);
        assertTrue(WalletRun.shows(root, "10元"));
        WalletRun.item(root, "10元").performClick();
        // The same wait as before, so the second tap within the button's window is not dropped.
        WalletRun.pause(900);
        points.findViewById(R.id.tv_btn).performClick();
        WithdrawActivity withdraw = WalletRun.next(points);
        assertTrue(WalletRun.shows(withdraw.getWindow().getDecorView(), "张三：pay@example.com"));
        withdraw.findViewById(R.id.tv_btn).performClick();
        // 1100 − 1000 leaves 100 points after the withdrawal.
        assertTrue(AppRun.await(() -> WalletRun.info(me, "points").getAsInt() == 100));

        PointStatementActivity statement = WalletRun.open(main, "/user/page/point/statement");
        View list = statement.getWindow().getDecorView();
        // The first statement tab lists the withdrawal by name, and the second shows its −1000
        // point change.
        assertTrue(WalletRun.shows(list, "提现10元"));
        ((ViewPager) statement.findViewById(R.id.vp_container)).setCurrentItem(1);
        assertTrue(WalletRun.shows(list, "-1000"));
    }
}

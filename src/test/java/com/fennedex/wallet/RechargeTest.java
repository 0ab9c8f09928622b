package com.fennedex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.ui.layout.PaymentSelectorView;
import com.fennedex.user.R;
import com.fennedex.user.activity.OrderResultActivity;
import com.fennedex.user.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: recharge coins: the server's products, an order paid with the (never paying) Alipay, then the order result, failed while unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void orderStaysUnpaidUntilThePlatformPaysThenTheResultShows() {
        UserAccount me = WalletRun.signUp();
        RechargeActivity page = WalletRun.open(WalletRun.start(me), "/user/page/recharge");
        View root = page.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, "多送30金币"));
        assertTrue(WalletRun.shows(root, "¥30"));

        // The 300 product plus its 30 bonus gives the 330 checked later.
        WalletRun.item(page.findViewById(R.id.rv_recharge), "300").performClick();
        page.findViewById(R.id.tv_pay_btn).performClick();
        // Alipay answers without paying: the app tells so and nothing is credited
        assertTrue(AppRun.await(() -> "重复请求".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(0, WalletRun.info(me, "coins").getAsInt());
        // the app's own query of the unpaid order shows the failure and no coins
        PaymentSelectorView payment = page.findViewById(R.id.payment_selector);
        // Querying the last order while unpaid must show the failure and no 330.
        payment.queryOrder(AppRun.server().lastOrder(me.getUid()));
        View failed = WalletRun.<OrderResultActivity>next(page).getWindow().getDecorView();
        assertTrue(WalletRun.shows(failed, page.getString(com.fennedex.android.common.R.string.common_wechat_pay_failed)));
        // text returns null when no view has that text.
        assertTrue(WalletRun.text(failed, "330") == null);

        // the platform reports the payment; the app's own order query shows the result
        String orderNo = AppRun.server().payLastOrder(me.getUid());
        payment.queryOrder(orderNo);
        OrderResultActivity result = WalletRun.next(page);
        View resultRoot = result.getWindow().getDecorView();
        assertTrue(AppRun.dump(resultRoot), WalletRun.text(resultRoot, "330") != null);
        assertTrue(WalletRun.shows(resultRoot, "330金币"));
        // The recharge page's balance also shows 330 once paid.
        assertTrue(WalletRun.shows(root, "330"));
    }
}

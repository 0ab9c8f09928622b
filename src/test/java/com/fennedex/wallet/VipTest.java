/*
 * Opens the VIP page and checks the server's benefits and the not-yet-a-member state, then buys
 * through the purchase dialog with Alipay chosen. The payment never completes, so the test waits
 * for the toast and checks that the server has no vip value and the dialog stays open.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.ui.dialog.VIPPurchaseDialog;
import com.fennedex.user.activity.VIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: VIP benefits from the server and a purchase that the payment stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void benefitsShowAndThePurchaseStaysUnpaid() {
        UserAccount me = WalletRun.signUp();
        VIPActivity page = WalletRun.open(WalletRun.start(me), "/user/page/vip");
        View root = page.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, "谁看过我"));
        assertTrue(WalletRun.shows(root, "尚未开通会员"));

        page.findViewById(com.fennedex.user.R.id.tv_btn_purchase).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VIPPurchaseDialog);
        // Alipay is picked before buying, so the order takes that payment path.
        dialog.findViewById(R.id.rl_pay_type_alipay).performClick();
        dialog.findViewById(R.id.tv_buy).performClick();
        assertTrue(AppRun.await(() -> "重复请求".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // A null vip field on the server means no membership was granted.
        assertTrue(WalletRun.info(me, "vip").isJsonNull());
        assertTrue(dialog.isShowing());
    }
}

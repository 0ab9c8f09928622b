/*
 * Opens the quick recharge sheet over the main screen and waits for its products to load. Closing
 * the sheet brings up the low-coin guide dialog, where the ad button is tapped. No ad plays, so
 * the test checks the toast and that the server counted no ad and credited no coins.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.enums.IRechargeEntry;
import com.fennedex.android.common.ui.dialog.QuickRechargeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: the quick recharge sheet and, when it is closed, a rewarded ad for coins that never completes. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {

    @Test
    public void closingTheQuickRechargeOffersAnAdThatNeverPays() {
        UserAccount me = WalletRun.signUp();
        FragmentActivity main = (FragmentActivity) WalletRun.start(me);
        QuickRechargeDialog sheet = new QuickRechargeDialog(main, IRechargeEntry.SOURCE.P2P_CHAT_DIALOG_HINT.getCode());
        sheet.show(main.getSupportFragmentManager(), "QuickRechargeDialog");
        // The sheet's view exists only after the fragment transaction runs, so both the view and a
        // loaded product are awaited.
        assertTrue(AppRun.await(() -> sheet.getView() != null && WalletRun.text(sheet.getView(), "多送30金币") != null));

        sheet.getView().findViewById(R.id.iv_close).performClick();
        // Closing the sheet is what shows the guide, so the latest dialog is taken right after the
        // click.
        Dialog guide = ShadowDialog.getLatestDialog();
        View root = guide.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, "金币不足"));
        // right button: 看广告领金币
        WalletRun.text(root, "看广告领金币").performClick();
        assertTrue(AppRun.await(() -> "暂未找到适合您的视频，请稍候再试。".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // The server's reward info still reports 0 under ads.
        assertEquals(0, WalletRun.call("GET", "/user/ad/reward/info", me.getToken(), null).getAsJsonObject().get("ads").getAsInt());
        assertEquals(0, WalletRun.info(me, "coins").getAsInt());
    }
}

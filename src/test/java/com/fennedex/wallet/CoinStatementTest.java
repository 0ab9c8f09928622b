/*
 * Signs a new user in for the day through the server's API so a bill exists. The test then opens
 * the recharge page, taps its statement link, and expects the sign-in reward listed on the
 * statement.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.R;
import com.fennedex.user.activity.RechargeActivity;
import com.fennedex.user.mine.CurrencyStatementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the coin statement, opened from the recharge page, lists the server's bills. */
@RunWith(RobolectricTestRunner.class)
public class CoinStatementTest {

    @Test
    public void statementListsTheCoinBills() {
        UserAccount me = WalletRun.signUp();
        // The daily sign-in call creates the coin bill the statement should list.
        WalletRun.call("POST", "/user/user/op/signIn/v2", me.getToken(), null);
        RechargeActivity recharge = WalletRun.open(WalletRun.start(me), "/user/page/recharge");
        recharge.findViewById(R.id.tv_save).performClick();
        CurrencyStatementActivity statement = WalletRun.next(recharge);
        View root = statement.getWindow().getDecorView();
        // On failure the message holds the dump of the statement's views.
        assertTrue(AppRun.dump(root), WalletRun.shows(root, "签到奖励"));
    }
}

package com.fennedex.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.user.activity.RichCharmLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: wealth and charm levels, counted by the server from the coins spent and the points earned. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    @Test
    public void charmGrowsWithThePointsEarned() {
        UserAccount me = WalletRun.signUp();
        WalletRun.call("POST", "/user/invite/bind", WalletRun.signUp().getToken(), "{\"code\":\"" + WalletRun.inviteCode(me) + "\"}");
        Activity main = WalletRun.start(me);

        RichCharmLevelActivity charm = WalletRun.open(main, "/user/page/rich/charm/level?type=2");
        View root = charm.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, "萌新"));
        assertTrue(WalletRun.shows(root, "距离Lv.2还差300魅力值"));

        RichCharmLevelActivity rich = WalletRun.open(main, "/user/page/rich/charm/level?type=1");
        assertTrue(WalletRun.shows(rich.getWindow().getDecorView(), "距离Lv.1还差100财富值"));
    }
}

/*
 * Builds one user's server state and then checks her Mine tab against it: a fan follows her and
 * visits her page, and she signs in for the day. The tab is found by its title in the bottom bar,
 * and each field is read by view id. The VIP, recharge, daily quest and charge-setting entries are
 * then clicked in turn, and each must start its own activity. next() consumes the started intent,
 * so every click is checked before the following one.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.main.ui.MainActivity;
import com.fennedex.user.R;
import com.fennedex.user.activity.ChargeSettingsActivity;
import com.fennedex.user.activity.DailyQuestActivity;
import com.fennedex.user.activity.RechargeActivity;
import com.fennedex.user.activity.VIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the Mine tab shows the server's counts, VIP state, balance, sign-in row and cards, and each entry opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheServerPageAndItsEntriesOpenTheirPages() {
        UserAccount me = WalletRun.signUp();
        UserAccount fan = WalletRun.signUp();
        WalletRun.call("POST", "/user/relation/follow", fan.getToken(), "{\"uid\":\"" + me.getUid() + "\"}");
        // Reading her page config as the fan is the visit that the visitor count of 1 below
        // reflects.
        WalletRun.call("GET", "/user/app/page/user/config?uid=" + me.getUid(), fan.getToken(), null);
        // She signs in before the app starts, so the tab shows her as signed in with a one-day
        // streak.
        WalletRun.call("POST", "/user/user/op/signIn/v2", me.getToken(), null);

        Activity main = WalletRun.start(me);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Clicking the tab's container selects the Mine page, whose views are then found through
        // the activity's window.
        tab(main, "我的").performClick();
        View root = main.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, "余额10金币"));
        assertEquals("1", text(main, R.id.tv_fans));
        assertEquals("1", text(main, R.id.tv_visitor_num));
        assertEquals("开通", text(main, R.id.tv_vip_title));
        assertEquals("已签到", text(main, R.id.tv_sign_in_button));
        assertEquals("已连续签到1天", text(main, R.id.tv_group_sign_in));

        main.findViewById(R.id.cl_vip).performClick();
        assertTrue(WalletRun.next(main) instanceof VIPActivity);
        main.findViewById(R.id.cl_recharge).performClick();
        assertTrue(WalletRun.next(main) instanceof RechargeActivity);
        assertTrue(WalletRun.shows(root, "每日任务"));
        ((View) WalletRun.text(main.findViewById(R.id.rv_quest), "每日任务").getParent()).performClick();
        assertTrue(WalletRun.next(main) instanceof DailyQuestActivity);
        // As with the quest row, the card is the parent of its title text. The icon and
        // description are looked up inside it.
        View charge = (View) WalletRun.text(main.findViewById(R.id.rv_bottom), "收费设置").getParent();
        // the bottom cards show their icon and description
        assertTrue(((ImageView) charge.findViewById(R.id.iv_logo)).getDrawable() != null && charge.findViewById(R.id.tv_desc).isShown());
        charge.performClick();
        assertTrue(WalletRun.next(main) instanceof ChargeSettingsActivity);
    }

    /**
     * The cast is unchecked: a missing id or a view that is not a TextView fails the test with an
     * exception.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The bottom bar's tab whose title is the text. */
    static View tab(Activity main, String title) {
        // Relies on the bar's second child holding the tabs, and on each tab's first child holding
        // the title at index 1. A layout change breaks this lookup.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(com.fennedex.main.R.id.navigation_bar)).getChildAt(1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup column = (ViewGroup) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            if (title.contentEquals(((TextView) column.getChildAt(1)).getText())) {
                return tabs.getChildAt(i);
            }
        }
        // Fails the test instead of returning null, so callers can click the result directly.
        throw new AssertionError("no tab " + title);
    }
}

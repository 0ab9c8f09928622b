/*
 * Opens the daily quest page with the sign-in flag, which brings up the 7-day dialog, then signs
 * in through it and checks the coins and the task list. A 30-day dialog is then shown by hand on
 * the same page; its button only closes it, so the coin count stays at 10. Days map to list
 * indexes, 0 to 6 in the first dialog and 0 to 29 in the second.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.ui.dialog.SignIn30Dialog;
import com.fennedex.android.common.ui.dialog.SignIn7Dialog;
import com.fennedex.user.activity.DailyQuestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: daily sign-in (7-day and 30-day dialogs) and the daily / newbie tasks. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signingInPaysTheDayAndCompletesItsTask() {
        UserAccount me = WalletRun.signUp();
        // the sign-in link of the Mine page
        DailyQuestActivity quests = WalletRun.open(WalletRun.start(me), "/user/page/daily/quest?signIn=1");
        View list = quests.getWindow().getDecorView();
        assertTrue(WalletRun.shows(list, "- 新手任务 -"));
        // Waits until the first quest row's icon has loaded before the dialog is read.
        assertTrue(AppRun.await(() -> ((ImageView) quests.findViewById(com.fennedex.user.R.id.rv_quest).findViewById(com.fennedex.user.R.id.iv_icon)).getDrawable() != null));

        // signIn=1 in the route makes the page show the 7-day dialog, taken here as the latest
        // dialog.
        Dialog seven = ShadowDialog.getLatestDialog();
        assertTrue(seven instanceof SignIn7Dialog);
        View dialog = seven.getWindow().getDecorView();
        assertTrue(WalletRun.shows(dialog, "第7天"));
        assertTrue(WalletRun.shows(dialog, "+50"));
        // the days' icons: the default one (day 1) and the special day's (day 7)
        RecyclerView days = seven.findViewById(R.id.rv_sign_config);
        // Index 0 is day 1 with the default icon, and index 6 is day 7 with its own icon.
        assertTrue(AppRun.await(() -> ((ImageView) days.getChildAt(0).findViewById(R.id.iv_icon)).getDrawable() != null
                && ((ImageView) days.getChildAt(6).findViewById(R.id.iv_icon)).getDrawable() != null));
        seven.findViewById(R.id.tv_sign_btn).performClick();
        assertTrue(WalletRun.shows(dialog, "今日已签到"));
        // A new account starts with no coins, so the 10 here is what this sign-in paid.
        assertEquals(10, WalletRun.info(me, "coins").getAsInt());
        ((RecyclerView) quests.findViewById(com.fennedex.user.R.id.rv_quest)).scrollToPosition(4);
        assertTrue(WalletRun.shows(list, "- 每日任务 -"));
        assertTrue(WalletRun.shows(list, "已完成"));

        SignIn30Dialog thirty = new SignIn30Dialog(quests);
        thirty.show();
        View root = thirty.getWindow().getDecorView();
        assertTrue(WalletRun.shows(root, "我知道了"));
        ((RecyclerView) thirty.findViewById(R.id.rv_sign_config)).scrollToPosition(29);
        assertTrue(WalletRun.shows(root, "+200"));
        thirty.findViewById(R.id.tv_sign_btn).performClick();
        // The button closes the dialog without paying again, as the unchanged 10 coins show.
        assertTrue(!thirty.isShowing());
        assertEquals(10, WalletRun.info(me, "coins").getAsInt());
    }
}

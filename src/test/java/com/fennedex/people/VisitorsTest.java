/*
 * Signs up the user, a visitor and a user she views, and records profile views through the server
 * API. It then opens the visitors page from the main activity and reads its two fragments from the
 * pager adapter. On the first tab it expects the hidden-visitor line, two visits and a visible
 * buy-VIP bar. A tap on the first row must show the VIP purchase dialog, start no activity, and
 * leave the server's VIP info null. After the dialog is dismissed, the second tab must list the
 * viewed user's nickname with the buy-VIP bar gone.
 */
package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.ui.dialog.VIPPurchaseDialog;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;
import com.fennedex.user.activity.UserVisitorsActivity;
import com.fennedex.user.adapter.UserVisitorsFragmentPagerAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: who viewed me / whom I viewed; without VIP the visitors stay hidden and a tap offers VIP (which stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {

    /** The server comes first: the app reads its address when it is created. */
    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @Test
    public void visitorsAreHiddenUntilVip() throws Exception {
        UserAccount me = People.signUp("1", "1996-06-16");
        UserAccount visitor = People.signUp("2", "1990-01-31");
        UserAccount viewed = People.signUp("2", "1988-08-18");
        // Two identical config requests made with the visitor's token count as two visits, which
        // the "2次" text in the dump checks later.
        People.call("GET", "/user/app/page/user/config?uid=" + me.getUid(), visitor.getToken(), null, null);
        People.call("GET", "/user/app/page/user/config?uid=" + me.getUid(), visitor.getToken(), null, null);
        // This request runs the other way round, with the user viewing someone, and it supplies
        // the entry for the second tab.
        People.call("GET", "/user/app/page/user/config?uid=" + viewed.getUid(), me.getToken(), null, null);
        // The nickname is read from the server, so the second tab's check does not depend on how
        // sign-up picks nicknames.
        String viewedNick = People.call("GET", "/user/user/info?uid=" + viewed.getUid(), me.getToken(), null, null)
                .getAsJsonObject().get("nickname").getAsString();

        Activity main = People.start(me);
        RouterUtils.startPageVisitorRecords(main);
        Activity visitors = AppRun.next(main);
        assertTrue(String.valueOf(visitors), visitors instanceof UserVisitorsActivity);
        Fragment whoViewedMe = tab(visitors, 0);
        boolean ok = AppRun.await(() -> People.find(whoViewedMe.getView(), "他偷偷查看了你") != null);
        // When the wait fails, the message is a dump of the whole window, or "no view" if the
        // fragment never created one.
        assertTrue(whoViewedMe.getView() == null ? "no view" : AppRun.dump(visitors.getWindow().getDecorView()), ok);
        assertTrue(AppRun.dump(whoViewedMe.getView()).contains("\"2次\""));
        assertEquals(View.VISIBLE, whoViewedMe.getView().findViewById(R.id.tv_buy_vip).getVisibility());

        // 非会员点击访客：弹出开通会员，不进入对方主页
        RecyclerView list = whoViewedMe.getView().findViewById(R.id.rv_visitors);
        // The click is retried inside the polled condition because row 0 may not be bound yet. The
        // condition holds once the latest dialog is the purchase dialog.
        assertTrue(AppRun.await(() -> {
            if (list.findViewHolderForAdapterPosition(0) != null) {
                list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
            }
            return ShadowDialog.getLatestDialog() instanceof VIPPurchaseDialog;
        }));
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.dump(vip.getWindow().getDecorView()).contains("开通会员"));
        // A null next activity means the tap opened no profile page.
        assertNull(AppRun.next(visitors));
        // The server still reports no VIP, so showing the dialog bought nothing.
        assertTrue(People.call("GET", "/finance/app/vip/info", me.getToken(), null, null).getAsJsonObject().get("vip").isJsonNull());
        vip.dismiss();

        // The second tab is selected by clicking its label text.
        People.click(visitors.getWindow().getDecorView(), "我看过谁");
        Fragment iViewed = tab(visitors, 1);
        assertTrue(AppRun.await(() -> iViewed.getView() != null && People.find(iViewed.getView(), viewedNick) != null));
        assertEquals(View.GONE, iViewed.getView().findViewById(R.id.tv_buy_vip).getVisibility());
    }

    /** The page of the visitors pager at the index: 0 who viewed me, 1 whom I viewed. */
    private static Fragment tab(Activity visitors, int index) {
        // The fragments come from the adapter's data list, so the index follows the adapter's
        // order, not the FragmentManager's.
        ViewPager pager = visitors.findViewById(R.id.vp_home_content);
        return ((UserVisitorsFragmentPagerAdapter) pager.getAdapter()).getData().get(index);
    }
}

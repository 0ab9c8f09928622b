/*
 * Tests the main screen's bottom bar and its start-up loads against a server started once for the
 * class. One account blocks another and a city is set through system properties before the main
 * activity starts. The test switches tabs, checking titles and status bar colours. It then polls
 * three start-up results and rebuilds the activity from saved state to see the chosen tab
 * restored. The tab helper walks a fixed view structure inside the bar to find a tab by its title.
 */
package com.fennedex.people;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.LocationHelper;
import com.fennedex.main.R;
import com.fennedex.main.ui.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the main screen with its four tabs and the status bar, and what it loads at start (config, location, black list). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** The server comes first: the app reads its address when it is created. */
    @BeforeClass
    public static void server() {
        // Runs once before all tests in the class, so every account in them is made on this
        // server.
        AppRun.server();
    }

    @After
    public void tearDown() {
        // The city properties are JVM-wide, so they are cleared after each test.
        System.clearProperty("app.location.province");
        System.clearProperty("app.location.city");
    }

    @Test
    public void tabsSwitchAndStartUpWorkReachesTheServer() throws Exception {
        UserAccount me = People.signUp("2", "1995-03-02");
        UserAccount blocked = People.signUp("1", "1998-05-06");
        // The block happens before start, so the block list that the app loads at start already
        // holds this account.
        People.block(me, blocked);
        System.setProperty("app.location.province", "浙江省");
        System.setProperty("app.location.city", "杭州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Activity main = People.start(me);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        View bar = main.findViewById(R.id.navigation_bar);
        assertTrue(AppRun.dump(bar), AppRun.await(() -> AppRun.dump(bar).contains("\"推荐\"")));
        for (String title : new String[]{"缘分", "发现", "消息", "我的"}) {
            assertTrue(title, AppRun.dump(bar).contains("\"" + title + "\""));
        }
        // The first tab's colour is saved so the test can check it comes back after leaving the
        // red tab.
        int homeColor = main.getWindow().getStatusBarColor();
        tab(bar, "我的").performClick();
        assertTrue(AppRun.await(() -> main.getWindow().getStatusBarColor() == main.getColor(R.color.common_red)));
        tab(bar, "缘分").performClick();
        assertTrue(AppRun.await(() -> main.getWindow().getStatusBarColor() == homeColor));
        // Returning to the first tab must still show the "推荐" title in the bar.
        assertTrue(AppRun.dump(bar).contains("\"推荐\""));

        // 启动时：远程配置、定位、黑名单
        assertTrue(AppRun.await(() -> AppKit.getConfigProvider().getExpConfig().getSearchMaxAge() > 0));
        assertTrue(AppRun.await(() -> "杭州市".equals(LocationHelper.getInstance().getLocation().getCity())));
        assertTrue(AppRun.await(() -> AppKit.getBlackListProvider().isInBlockList(blocked.getUid())));

        // rebuilt by the system, the screen comes back on the tab the user left it on
        tab(bar, "我的").performClick();
        // Saving state and building a new MainActivity from the same intent with that bundle is
        // how a rebuild by the system is simulated.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        View again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get().findViewById(R.id.navigation_bar);
        assertTrue(AppRun.await(() -> tab(again, "我的").isSelected()));
    }

    /** The bottom bar's tab whose title is the text. */
    private static View tab(View bar, String title) {
        // The bar's second child holds the tabs. In each tab, the first child is a column whose
        // second child is the title. The tab itself is returned so clicks and isSelected act on
        // it.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) bar).getChildAt(1);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup column = (ViewGroup) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            if (title.contentEquals(((TextView) column.getChildAt(1)).getText())) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }
}

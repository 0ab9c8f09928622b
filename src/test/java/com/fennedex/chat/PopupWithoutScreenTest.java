/*
 * Destroys every activity on ActivityLifecycleManager's stack while the process keeps running,
 * then sends a level-up push that has no screen to land on. It starts the main screen again and
 * sends a second push, which must show as a LevelUpDialog with its Lv.3 text.
 */
package com.fennedex.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.views.LevelUpDialog;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Rule: a pop-up that arrives while no screen is up is dropped, and the pop-ups after it still show. */
@RunWith(RobolectricTestRunner.class)
public class PopupWithoutScreenTest {

    @After
    public void tearDown() {
        Chat.reset();
    }

    @Test
    public void aPopupDroppedWithNoScreenLetsTheNextOneShow() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        Chat.start(me);
        assertTrue(AppRun.await(() -> NIMClient.getStatus() == StatusCode.LOGINED));
        // every screen closes, the process lives on
        List<Activity> screens = new ArrayList<>(ReflectionHelpers.<List<Activity>>getField(ActivityLifecycleManager.getInstance(), "mActivityStack"));
        // Iterates a copy of the stack, so the loop never walks the live list while each screen is
        // destroyed.
        for (Activity screen : screens) {
            // performDestroy is called through reflection, running each activity's destroy path
            // directly.
            ReflectionHelpers.callInstanceMethod(screen, "performDestroy");
        }
        // Precondition: with a current activity left, the Lv.2 push would have a screen and the
        // test would check nothing.
        assertTrue(ActivityLifecycleManager.getInstance().getCurrentActivity() == null);
        ServerPopupsTest.push(me, 4, "{\"levelText\":\"Lv.2\",\"text\":\"魅力等级提升到Lv.2\"}");
        // Drains the main looper so the Lv.2 push is fully handled before any screen exists again.
        shadowOf(Looper.getMainLooper()).idle();

        Chat.start(me);
        ServerPopupsTest.push(me, 4, "{\"levelText\":\"Lv.3\",\"text\":\"魅力等级提升到Lv.3\"}");
        // Only Lv.3 is asserted; it must show even though Lv.2 came in with no screen.
        ServerPopupsTest.shows(LevelUpDialog.class, "魅力等级提升到Lv.3");
    }
}

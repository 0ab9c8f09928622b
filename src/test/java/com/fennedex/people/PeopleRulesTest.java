/*
 * Runs two Robolectric tests against the test server, which is started once for the class, and
 * resets the IM hub after each test. The first test signs up two users and waits until the second
 * user appears in the first user's recommended list. The second user then blocks the first, the
 * first user taps the greeting button on her row, and the test expects a failure toast and no IM
 * history between them. The second test waits for the experiment config to load, fetches it again,
 * and expects the callback's search max age to equal the cached one.
 */
package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.home.R;
import com.netease.nimlib.hub.ImHub;
import com.zhouyou.http.callback.EmptyCallBack;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the people jobs rest on: a greeting to a user who blocked me fails, the config version. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRulesTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        // Clears the hub after each test so that IM history from one test is not seen by the next.
        ImHub.get().reset();
    }

    @Test
    public void greetingFromTheListAUserWhoHasSinceBlockedMeFails() {
        UserAccount me = People.signUp("2", "1990-06-06");
        UserAccount she = People.signUp("1", "1997-07-07");
        Activity main = People.start(me);
        RecyclerView list = People.recommended(main).getView().findViewById(R.id.rv_user_list);
        // This is a one-element array because the lambda can only capture effectively final
        // locals. It holds the found row index, and -1 means the row has not been found yet.
        int[] row = {-1};
        // The assignment runs on every poll, so the last index seen is kept. The condition holds
        // once that index is 0 or more.
        assertTrue(AppRun.await(() -> (row[0] = People.row(list, she.getUid())) >= 0));
        // The block comes after her row is already listed, so the tap below tests the blocked case
        // rather than a list that has filtered her out.
        People.block(she, me);
        list.scrollToPosition(row[0]);
        // The scroll does not lay the row out at once, and the holder for that position exists
        // only after layout. That is why the test waits before clicking.
        assertTrue(AppRun.await(() -> list.findViewHolderForAdapterPosition(row[0]) != null));
        list.findViewHolderForAdapterPosition(row[0]).itemView.findViewById(R.id.common_rl_chat_up).performClick();
        assertTrue(AppRun.await(() -> "搭讪失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(ImHub.get().history(she.getAccid(), me.getAccid()).isEmpty());
    }

    @Test
    public void anUnchangedConfigVersionKeepsTheCachedConfig() {
        UserAccount me = People.signUp("2", "1991-11-11");
        People.start(me);
        // A positive search max age shows that the config has been loaded and cached before the
        // second fetch.
        assertTrue(AppRun.await(() -> AppKit.getConfigProvider().getExpConfig().getSearchMaxAge() > 0));
        // 版本未变时服务端不再下发数据，回调拿到的是缓存
        ExperimentConfigBean[] fetched = new ExperimentConfigBean[1];
        AppKit.getConfigProvider().fetchExpConfig(new EmptyCallBack<ExperimentConfigBean>() {
            @Override
            public void onSuccess(ExperimentConfigBean data) {
                fetched[0] = data;
            }
        });
        assertTrue(AppRun.await(() -> fetched[0] != null));
        // The fetched value must match the cached one.
        assertEquals(AppKit.getConfigProvider().getExpConfig().getSearchMaxAge(), fetched[0].getSearchMaxAge());
    }
}

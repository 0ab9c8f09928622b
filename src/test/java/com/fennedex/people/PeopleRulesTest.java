package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.im.BreakTheIceResultBean;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.api.enums.EBreakTheIceSource;
import com.fennedex.android.common.api.im.ImService;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.breakice.BreakIceManager;
import com.fennedex.android.common.business.AppKit;
import com.netease.nimlib.hub.ImHub;
import com.zhouyou.http.callback.EmptyCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The rules the people jobs rest on: who a list shows, failed greetings, VIP-only super likes, the config version. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRulesTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        ImHub.get().reset();
    }

    @Test
    public void listsShowOnlyFinishedProfilesOfTheGenderAndAgeAskedAndNoBlocks() {
        UserAccount me = People.signUp("2", "1990-05-05");
        UserAccount young = People.signUp("1", "2000-01-01");
        UserAccount older = People.signUp("1", "1985-01-01");
        UserAccount blocker = People.signUp("1", "1999-09-09");
        UserAccount man = People.signUp("2", "1995-01-01");
        People.block(blocker, me);
        String all = People.call("GET", "/user/user/recom/v2", me.getToken(), null, null).toString();
        assertTrue(all.contains(young.getUid()) && all.contains(older.getUid()));
        assertFalse("blocked either way", all.contains(blocker.getUid()));
        assertFalse("the opposite gender unless asked", all.contains(man.getUid()));
        String aged = People.call("GET", "/user/user/recom/v2?gender=1&minAge=30&maxAge=45", me.getToken(), null, null).toString();
        assertTrue(aged.contains(older.getUid()));
        assertFalse(aged.contains(young.getUid()));
        assertTrue(People.call("GET", "/user/user/recom/v2?gender=2", me.getToken(), null, null).toString().contains(man.getUid()));
        // 没有定位的人看不到同城
        assertEquals(0, People.call("GET", "/user/user/local/v2", me.getToken(), null, null)
                .getAsJsonObject().get("list").getAsJsonArray().size());
    }

    @Test
    public void greetingOnlyUsersWhoBlockedMeFails() {
        UserAccount me = People.signUp("2", "1990-06-06");
        UserAccount blocker = People.signUp("1", "1997-07-07");
        People.block(blocker, me);
        Activity main = People.start(me);
        String[] failed = new String[1];
        BreakIceManager.getInstance().sendBreakIce(main, Collections.singletonList(blocker.getUid()), EBreakTheIceSource.RECOM_USER_PAGE,
                new BreakIceManager.BreakIceListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BreakTheIceResultBean data) {
                        failed[0] = "succeeded";
                    }

                    @Override
                    public void onFailed(String msg) {
                        failed[0] = msg;
                    }
                });
        assertTrue(AppRun.await(() -> failed[0] != null));
        assertEquals("搭讪失败", failed[0]);
        assertTrue(ImHub.get().history(blocker.getAccid(), me.getAccid()).isEmpty());
    }

    @Test
    public void superLikeIsForVipOnly() {
        UserAccount me = People.signUp("1", "1996-03-03");
        UserAccount him = People.signUp("2", "1990-03-03");
        People.start(me);
        String[] error = new String[1];
        AppClient.getService(ImService.class).sendSuperLike(him.getUid()).execute(new EmptyCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                error[0] = e.getMessage();
            }
        });
        assertTrue(AppRun.await(() -> error[0] != null));
        assertEquals("超喜欢是会员专属特权", error[0]);
        assertTrue(ImHub.get().history(him.getAccid(), me.getAccid()).isEmpty());
    }

    @Test
    public void anUnchangedConfigVersionKeepsTheCachedConfig() {
        UserAccount me = People.signUp("2", "1991-11-11");
        People.start(me);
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
        assertEquals(AppKit.getConfigProvider().getExpConfig().getSearchMaxAge(), fetched[0].getSearchMaxAge());
    }
}

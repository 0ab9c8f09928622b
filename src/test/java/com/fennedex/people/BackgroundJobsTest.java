/*
 * Starts the app signed in as one user and checks four background jobs in order against the local
 * server. First, the heartbeat marks the user online in another user's recommended list. Second,
 * the settings upload's first record reports location as false. Third, page-visit logs are sent
 * only once fifty have piled up. Fourth, the experiment config, once fetched at start, is answered
 * from the cache. The server starts once per class, before the app is created.
 */
package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.user.config.ExperimentConfigBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.utils.StorageUtils;
import com.zhouyou.http.callback.EmptyCallBack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job: heartbeat while in front, settings sync, page-visit logs in batches of 50, remote config cache. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /** The server comes first: the app reads its address when it is created. */
    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @Test
    public void heartbeatSettingsVisitLogsAndConfigCache() throws Exception {
        UserAccount me = People.signUp("2", "1993-03-13");
        UserAccount other = People.signUp("1", "1995-12-12");
        People.start(me);

        // 心跳：对方的推荐列表里我在线
        assertTrue(AppRun.await(() -> People.item(People.call("GET", "/user/user/recom/v2", other.getToken(), null, null), me.getUid())
                .toString().contains("\"active\":\"在线\"")));
        // 设置同步：onResume 时上传权限与开关
        assertTrue(AppRun.await(() -> !AppRun.server().records("appSettings", me.getUid()).isEmpty()));
        assertEquals("false", AppRun.server().records("appSettings", me.getUid()).get(0).get("location"));

        // 页面浏览日志：攒满 50 条才上传一批
        int pages = 0;
        // Opens and closes pages until the stored pending list empties, which happens when a batch
        // is uploaded. pages <= 50 caps the loop in case no upload starts. Example: if the upload
        // fires on the fiftieth visit, the loop ends with pages at 50, so last is Page49.
        do {
            AppClickAgent.onPageStart("Page" + pages);
            AppClickAgent.onPageEnd("Page" + pages);
            pages++;
            // 上传时待传列表清空，存下的也随之为空
        } while (!StorageUtils.accountMMKV().getObject("V1:LOG:VISIT_PAGES", List.class).isEmpty() && pages <= 50);
        String last = "Page" + (pages - 1);
        // The local list emptying does not prove the request arrived, so the server side is
        // awaited.
        assertTrue(AppRun.await(() -> AppRun.server().pageVisits(me.getUid()).contains(last)));
        List<String> batch = AppRun.server().pageVisits(me.getUid());
        // The batch must hold exactly fifty visits and end with the last page opened.
        assertEquals(50, batch.size());
        assertEquals(last, batch.get(49));

        // 远程配置：启动时拉取并缓存，之后可直接从缓存读取
        assertTrue(AppRun.await(() -> AppKit.getConfigProvider().getExpConfig().getSearchMaxAge() > 0));
        ExperimentConfigBean[] cached = new ExperimentConfigBean[1];
        // With true, the answer must come from the cache. The callback has to run before
        // fetchExpConfig returns, because cached[0] is checked with no wait.
        AppKit.getConfigProvider().fetchExpConfig(new EmptyCallBack<ExperimentConfigBean>() {
            @Override
            public void onSuccess(ExperimentConfigBean data) {
                cached[0] = data;
            }
        }, true);
        assertNotNull("answered from the cache without a request", cached[0]);
        assertEquals(AppKit.getConfigProvider().getExpConfig().getSearchMaxAge(), cached[0].getSearchMaxAge());
    }
}

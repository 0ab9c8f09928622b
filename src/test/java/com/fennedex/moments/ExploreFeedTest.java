package com.fennedex.moments;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the moments tab opens on the recommended feed, topic banners first, then everyone's posts. */
@RunWith(RobolectricTestRunner.class)
public class ExploreFeedTest {

    @Test
    public void recommendedFeedShowsTopicBannersAndPosts() {
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        Moments.post(author, "春天来了", null);
        Moments.signIn(Moments.signUp("1", "阿杰"));

        View page = Moments.openMoments().getView();
        assertTrue(AppRun.dump(page), AppRun.await(() -> AppRun.dump(page).contains("\"小雨\"")));
        // the topics the server runs, as banner cards above the posts
        assertTrue(AppRun.dump(page), AppRun.dump(page).contains("晒出你今天的穿搭"));
    }
}

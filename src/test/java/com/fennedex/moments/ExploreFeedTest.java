package com.fennedex.moments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: the moments tab opens on the recommended feed, topic banners first, then everyone's posts with pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
public class ExploreFeedTest {

    @Test
    public void recommendedFeedShowsTopicBannersAndPosts() {
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        Moments.post(author, "今天好累", null);
        // A post with an image, sent with fileType "0", and the image URL on the local server.
        Moments.call("POST", "/post/post/add", author.getToken(), "{\"text\":\"春天来了\",\"fileType\":\"0\",\"images\":\""
                + AppRun.server().getBaseUrl() + "/media/spring.jpg\"}", null);
        // The viewer is another user, so the feed shows someone else's posts.
        Moments.signIn(Moments.signUp("1", "阿杰"));

        View page = Moments.openMoments().getView();
        // The feed loads asynchronously, so this waits for the post to appear. The dump is the
        // failure message.
        assertTrue(AppRun.dump(page), AppRun.await(() -> AppRun.dump(page).contains("\"春天来了\"")));
        // a picture wall: the text-only post stays out
        assertFalse(AppRun.dump(page), AppRun.dump(page).contains("今天好累"));
        // the topics the server runs, as banner cards above the posts, their text whole in the row
        TextView banner = (TextView) Moments.text(page, "晒出你今天的穿搭");
        // Height of at least one line plus padding, so the topic text is not clipped in its row.
        assertTrue(AppRun.dump(page), banner.getHeight() >= banner.getLineHeight() + banner.getPaddingTop() + banner.getPaddingBottom());
    }
}

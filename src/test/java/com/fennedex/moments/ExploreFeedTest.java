/*
 * Runs the moments tab against a local server on a fixed-size screen. Each test seeds users and
 * posts through the server's HTTP API with Moments.call, signs a viewer in, opens the tab and
 * reads the rendered view tree through AppRun.dump. One test checks which posts and topic banners
 * the feed shows and that loading more past the only page keeps the list. The other pulls to
 * refresh after a new post, likes it from its row, and then asks the server which posts hold the
 * viewer's likes.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job: the moments tab opens on the recommended feed, topic banners first, then everyone's posts with pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
public class ExploreFeedTest {

    @Test
    public void recommendedFeedShowsTopicBannersAndPosts() {
        // Each test calls this first, so the server is up before the sign-ups.
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        Moments.post(author, "今天好累", null);
        // A post with an image URL on the test server, unlike the text-only one above, so it is
        // the one the feed must show.
        Moments.call("POST", "/post/post/add", author.getToken(), "{\"text\":\"春天来了\",\"fileType\":\"0\",\"images\":\""
                + AppRun.server().getBaseUrl() + "/media/spring.jpg\"}", null);
        Moments.signIn(Moments.signUp("1", "阿杰"));

        View page = Moments.openMoments().getView();
        // The dump is the failure message, so a failed wait shows the whole view tree.
        assertTrue(AppRun.dump(page), AppRun.await(() -> AppRun.dump(page).contains("\"春天来了\"")));
        // a picture wall: the text-only post stays out
        assertFalse(AppRun.dump(page), AppRun.dump(page).contains("今天好累"));
        // the topics the server runs, as banner cards above the posts, their text whole in the row
        TextView banner = (TextView) Moments.text(page, "晒出你今天的穿搭");
        // A banner counts as whole when its height covers at least one line plus its top and
        // bottom padding; a clipped row would be shorter.
        assertTrue(AppRun.dump(page), banner.getHeight() >= banner.getLineHeight() + banner.getPaddingTop() + banner.getPaddingBottom());

        // scrolling past the only page just ends the list: the posts stay, no failure shows
        View refresh = Moments.text(page, "春天来了");
        // Climbs from the post's text to the enclosing SmartRefreshLayout, which drives both
        // load-more and refresh.
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        // The toast count is taken before loading more, so any toast the load shows makes the
        // counts differ. The latest toast's text is the failure message.
        int toasts = ShadowToast.shownToastCount();
        ((SmartRefreshLayout) refresh).autoLoadMore();
        Moments.settle();
        assertTrue(AppRun.dump(page), AppRun.dump(page).contains("\"春天来了\""));
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void refreshMovesPostsWithoutChangingTheirLikes() {
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        // The server's post ids are kept to ask later which posts the viewer liked.
        String older = picturePost(author, "旧照片");
        String newer = picturePost(author, "新照片");
        UserAccount me = Moments.signUp("1", "阿杰");
        // The like on the newer post is set through the API before the viewer opens the tab, so
        // the refresh has to keep it.
        Moments.call("POST", "/post/post/updateLike", me.getToken(), "{\"postId\":\"" + newer + "\",\"like\":\"1\"}", null);
        Moments.signIn(me);
        View page = Moments.openMoments().getView();
        assertTrue(AppRun.await(() -> AppRun.dump(page).contains("\"旧照片\"")));

        // a later post comes in with a pull to refresh and moves each row down; the user likes it
        String latest = picturePost(author, "最新照片");
        View refresh = Moments.text(page, "旧照片");
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        ((SmartRefreshLayout) refresh).autoRefresh();
        assertTrue(AppRun.await(() -> AppRun.dump(page).contains("\"最新照片\"")));
        Moments.settle();
        View row = Moments.text(page, "最新照片");
        // Climbs to the RecyclerView's direct child, the row, so cb_likes is looked up in this
        // post's row and not another's.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((android.view.ViewGroup) row.findViewById(R.id.cb_likes)).getChildAt(0).performClick();
        Moments.settle();
        assertTrue(AppRun.await(() -> liked(me, latest)));
        // After the refresh moved the rows down by one, the newer post keeps its like and the
        // older post gained none, so the tap reached the new post alone.
        assertTrue(liked(me, newer));
        assertFalse(liked(me, older));
    }

    private static String picturePost(UserAccount author, String text) {
        return Moments.call("POST", "/post/post/add", author.getToken(), "{\"text\":\"" + text + "\",\"fileType\":\"0\",\"images\":\""
                + AppRun.server().getBaseUrl() + "/media/" + text.hashCode() + ".jpg\"}", null).getAsJsonObject().get("id").getAsString();
    }

    private static boolean liked(UserAccount viewer, String postId) {
        // getById answers like for the viewer whose token is sent.
        return Moments.call("GET", "/post/post/getById?postId=" + postId, viewer.getToken(), null, null).getAsJsonObject().get("like").getAsBoolean();
    }
}

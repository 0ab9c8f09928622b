/*
 * Creates a video post through the API (fileType 1, with cover, video and duration) and opens the
 * author's post list as another user. The single row must show a visible player inside its media
 * area. Tapping the row opens the post detail, and the detail's video block, once shown and laid
 * out, opens the player page. Each Moments.next call takes the activity opened before it, so the
 * steps only work in this order.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.trends.PostDetailActivity;
import com.fennedex.android.moments.trends.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a video post shows in a post list, opens its detail, and the detail's video opens the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPostTest {

    @Test
    public void videoPostFromListIntoThePlayer() {
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        String base = AppRun.server().getBaseUrl();
        Moments.call("POST", "/post/post/add", author.getToken(), "{\"text\":\"海边的视频\",\"fileType\":\"1\",\"videoInfo\":{\"cover\":\""
                + base + "/media/cover.jpg\",\"video\":\"" + base + "/media/sea.mp4\",\"duration\":\"5000\"}}", null);
        RouterUtils.startPageUserPosts(Moments.signIn(Moments.signUp("1", "阿杰")), author.getUid(), "小雨");
        Activity posts = Moments.opened();
        View root = posts.getWindow().getDecorView();
        RecyclerView list = posts.findViewById(R.id.rv_post_list);
        // Exactly one row is expected, as the author has only this post.
        assertTrue(AppRun.dump(root), AppRun.await(() -> list.getChildCount() == 1));
        // the row holds the player inside its media area
        View player = list.getChildAt(0).findViewById(R.id.gsy_video_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // Compares identity, so the player must be a direct child of this row's lyt_res, not
        // merely somewhere inside the row.
        assertTrue(player.getParent() == list.getChildAt(0).findViewById(R.id.lyt_res));

        list.getChildAt(0).performClick();
        Activity detail = Moments.next(posts);
        assertTrue(String.valueOf(detail), detail instanceof PostDetailActivity);
        View video = detail.findViewById(R.id.rl_post_video);
        // Waits for the video block to be visible and to have a height before tapping it.
        assertTrue(AppRun.dump(detail.getWindow().getDecorView()), AppRun.await(() -> video.getVisibility() == View.VISIBLE && video.getHeight() > 0));
        video.performClick();
        Activity play = Moments.next(detail);
        assertTrue(String.valueOf(play), play instanceof VideoPlayActivity);
    }
}

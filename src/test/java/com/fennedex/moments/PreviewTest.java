/*
 * Checks picture preview and video playback for a post seen by another user. The author posts and
 * a second account is signed in. The test builds the preview list as the post list does, one bean
 * per picture carrying the post's id and author. It opens the list at index 1, pages back, likes,
 * and confirms the like through the server. From the preview it opens the player for the same post
 * and checks its state and caption.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.bean.intent.IntentImageVideoBean;
import com.fennedex.android.common.bean.intent.IntentVideoBean;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.moments.trends.VideoPlayActivity;
import com.fennedex.user.R;
import com.fennedex.user.activity.BrowsePictureActivity;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a post's pictures open in the preview (paged, with a like), and its video in the player. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Test
    public void previewPicturesAndPlayVideo() {
        // Started first, since every Moments call below uses its base URL.
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        String postId = Moments.post(author, "两张照片", null);
        // The viewer, not the author, is signed in; the returned context is the one the router
        // starts from.
        android.content.Context app = Moments.signIn(Moments.signUp("1", "阿杰"));

        // as the post list and detail build the preview: one item per picture of the post
        List<IntentImageVideoBean> pictures = new ArrayList<>();
        // The checks look at the indicator and the like, not at image bytes; two URLs give two
        // pages.
        for (String url : new String[]{"http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"}) {
            IntentImageVideoBean bean = new IntentImageVideoBean();
            bean.setId(postId);
            bean.setUid(author.getUid());
            bean.setUrl(url);
            bean.setContent("两张照片");
            pictures.add(bean);
        }
        // Index 1 is the second picture, so the 1-based indicator reads 2/2.
        RouterUtils.startPagePreviewImageVideo(app, pictures, 1, false, false);
        Activity preview = Moments.opened();
        assertTrue(String.valueOf(preview), preview instanceof BrowsePictureActivity);
        TextView indicator = preview.findViewById(R.id.tv_indicator);
        assertEquals("2/2", indicator.getText().toString());
        ((ViewPager) preview.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Paging back to item 0 must update the indicator to 1/2.
        assertEquals("1/2", indicator.getText().toString());
        // The like goes to the post id every bean carries; the server's likes count then reaches
        // 1.
        preview.findViewById(R.id.iv_preview_like).performClick();
        assertTrue(AppRun.await(() -> Moments.call("GET", "/post/post/getById?postId=" + postId, author.getToken(), null, null)
                .getAsJsonObject().get("likes").getAsInt() == 1));

        IntentVideoBean video = new IntentVideoBean();
        video.setId(postId);
        video.setUid(author.getUid());
        video.setUrl("http://127.0.0.1/v.mp4");
        video.setContent("两张照片");
        // Started from the preview, so Moments.next reads it from the preview's starts.
        RouterUtils.startPageVideoPlay(preview, video);
        Activity player = Moments.next(preview);
        assertTrue(String.valueOf(player), player instanceof VideoPlayActivity);
        GSYVideoView view = player.findViewById(com.fennedex.android.moments.R.id.video_player);
        // The test expects the player to be preparing the URL, not playing it.
        assertEquals(GSYVideoView.CURRENT_STATE_PREPAREING, view.getCurrentState());
        // The caption comes from setContent on the video bean.
        assertTrue(AppRun.dump(view).contains("两张照片"));
    }
}

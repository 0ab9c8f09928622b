/*
 * Exercises a post's detail page against a local server. Posts and comments are seeded through the
 * HTTP API, and the page is opened through RouterUtils for a signed-in viewer. Each action taken
 * on the views is then checked by querying the server. A separate test hands a notification
 * payload carrying a post id to the mixed-push handler and checks that the splash activity is the
 * one started. Helpers read one post, find a comment by its exact text in the post's comment list,
 * and climb from a view to its comment row.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.login.ailiao.activity.SplashActivity;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.trends.PostDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.yunxin.app.oneonone.mixpush.ImMixPushMessageHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job: a post's detail page: like it, like a comment, comment, reply, and delete one's own post. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

    @Test
    public void tappedPostPushOpensTheApp() {
        AppRun.server();
        String postId = Moments.post(Moments.signUp("2", "小雨"), "周末爬山", null);
        Context app = Moments.signIn(Moments.signUp("1", "阿杰"));
        Map<String, String> payload = new HashMap<>();
        payload.put("postId", postId);
        payload.put("postReqId", "1");
        // The handler must report the notification click as handled.
        assertTrue(new ImMixPushMessageHandler().onNotificationClicked(app, payload));
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent becomes null in the comparison, so the failure message shows that nothing
        // started instead of throwing.
        assertEquals(SplashActivity.class.getName(), launch == null ? null : launch.getComponent().getClassName());
    }

    @Test
    public void likeCommentReplyAndCommentLike() {
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        String postId = Moments.post(author, "周末爬山", null);
        // The comment's id is kept to check later that the reply names it as its parent.
        String welcome = Moments.call("POST", "/post/postComment/add", author.getToken(),
                "{\"postId\":\"" + postId + "\",\"text\":\"欢迎评论\"}", null).getAsJsonObject().get("id").getAsString();
        UserAccount me = Moments.signUp("1", "阿杰");
        RouterUtils.startPagePostInfo(Moments.signIn(me), postId, "");
        Activity detail = Moments.opened();
        // The activity's string is the failure message, naming whatever opened instead.
        assertTrue(String.valueOf(detail), detail instanceof PostDetailActivity);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppRun.dump(root), AppRun.await(() -> AppRun.dump(root).contains("周末爬山") && AppRun.dump(root).contains("欢迎评论")));
        // the post in the scroll area above the comment bar, whose panel waits closed
        int[] post = new int[2];
        int[] bar = new int[2];
        detail.findViewById(R.id.tv_post_content).getLocationOnScreen(post);
        detail.findViewById(R.id.edt_comment).getLocationOnScreen(bar);
        // Compares screen y coordinates: the post's text must start higher on screen than the
        // comment input.
        assertTrue(post[1] + " " + bar[1], post[1] < bar[1]);
        assertEquals(View.GONE, detail.findViewById(R.id.trends_detail_panel).getVisibility());

        // like the post; the tap is sent once the debounce has passed
        detail.findViewById(R.id.btn_post_likes).performClick();
        Moments.settle();
        assertTrue(AppRun.await(() -> post(me, postId).get("like").getAsBoolean()));
        // Exactly one like, so the tap was sent only once.
        assertEquals(1, post(me, postId).get("likes").getAsInt());

        // like the author's comment
        View welcomeRow = row(Moments.text(root, "欢迎评论"));
        welcomeRow.findViewById(R.id.comment_item_like).performClick();
        // The comment list is read with this viewer's token, so like reflects this viewer.
        assertTrue(AppRun.await(() -> comment(me, postId, "欢迎评论").get("like").getAsBoolean()));

        // a comment on the post
        detail.findViewById(R.id.btn_post_comments).performClick();
        Moments.settle();
        EditText input = detail.findViewById(R.id.edt_comment);
        // The same input serves comments and replies; the tap before it decides which one is sent.
        input.setText("风景真好");
        detail.findViewById(R.id.tv_send).performClick();
        assertTrue(AppRun.await(() -> comment(me, postId, "风景真好") != null));
        assertTrue(AppRun.await(() -> AppRun.dump(root).contains("风景真好")));

        // a reply to the author's comment
        welcomeRow.performClick();
        Moments.settle();
        input.setText("谢谢");
        detail.findViewById(R.id.tv_send).performClick();
        assertTrue(AppRun.await(() -> comment(me, postId, "谢谢") != null));
        // pid must be the replied-to comment's id, and pnick its author's nickname.
        assertEquals(welcome, comment(me, postId, "谢谢").get("pid").getAsString());
        assertEquals("小雨", comment(me, postId, "谢谢").get("pnick").getAsString());
        // the reply reads as one, its markup rendered
        assertTrue(AppRun.dump(root), AppRun.await(() -> AppRun.dump(root).contains("\"回复@小雨：谢谢\"")));

        // a comment the server refuses (over 200 characters) is told, not dropped in silence
        detail.findViewById(R.id.btn_post_comments).performClick();
        Moments.settle();
        // 201 repetitions of one character, one past the limit.
        input.setText("好".repeat(201));
        detail.findViewById(R.id.tv_send).performClick();
        // The failure has to reach the user as a toast.
        assertTrue(AppRun.await(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void authorDeletesOwnPost() {
        AppRun.server();
        UserAccount me = Moments.signUp("1", "阿杰");
        String postId = Moments.post(me, "要删掉的动态", null);
        RouterUtils.startPagePostInfo(Moments.signIn(me), postId, "");
        Activity detail = Moments.opened();
        View root = detail.getWindow().getDecorView();
        assertTrue(AppRun.await(() -> AppRun.dump(root).contains("要删掉的动态")));

        // The share icon opens the more-actions dialog. Its first item leads to a confirmation
        // dialog, whose delete button removes the post.
        detail.findViewById(R.id.image_share).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        RecyclerView items = more.findViewById(R.id.list);
        // The result is not asserted, so an empty list fails at the click that follows instead.
        AppRun.await(() -> items.getChildCount() > 0);
        items.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_del).performClick();

        // The page finishes itself after the delete.
        assertTrue(AppRun.await(detail::isFinishing));
        JsonArray mine = Moments.call("GET", "/post/post/listByUid?uid=" + me.getUid(), me.getToken(), null, null)
                .getAsJsonObject().getAsJsonArray("list");
        // The author's own list is empty, so the post is gone on the server.
        assertEquals(0, mine.size());
    }

    @Test
    public void likeCountAfterALikeInThePreview() {
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        String postId = Moments.call("POST", "/post/post/add", author.getToken(), "{\"text\":\"一张照片\",\"images\":\""
                + AppRun.server().getBaseUrl() + "/media/a.jpg\"}", null).getAsJsonObject().get("id").getAsString();
        // Another user's like is set first, so the count starts at 1 and this viewer's like can be
        // told apart from it.
        Moments.call("POST", "/post/post/updateLike", Moments.signUp("1", "小林").getToken(), "{\"postId\":\"" + postId + "\",\"like\":\"1\"}", null);
        UserAccount me = Moments.signUp("1", "阿杰");
        RouterUtils.startPagePostInfo(Moments.signIn(me), postId, "");
        Activity detail = Moments.opened();
        // A one-element array lets the lambda store the found view for use after the wait.
        ViewGroup[] pictures = new ViewGroup[1];
        assertTrue(AppRun.await(() -> (pictures[0] = detail.findViewById(R.id.npl_post_images)) != null && pictures[0].getChildCount() == 1));

        // liked in the picture preview, then un-liked on the detail: the other user's like stays
        pictures[0].getChildAt(0).performClick();
        // Tapping the picture opens a preview activity, whose like button likes the post for this
        // viewer.
        Moments.next(detail).findViewById(com.fennedex.user.R.id.iv_preview_like).performClick();
        com.fennedex.base.views.AdapterView likes = detail.findViewById(R.id.btn_post_likes);
        // The count is read from the icon's description: 1 from the other user, plus this viewer's
        // like from the preview.
        assertTrue(AppRun.await(() -> "2".contentEquals(likes.getIconDescription())));
        likes.performClick();
        // Checked right after the click without waiting, so the page's count must drop back to 1
        // at once.
        assertEquals("1", likes.getIconDescription().toString());
    }

    private static JsonObject post(UserAccount viewer, String postId) {
        return Moments.call("GET", "/post/post/getById?postId=" + postId, viewer.getToken(), null, null).getAsJsonObject();
    }

    private static JsonObject comment(UserAccount viewer, String postId, String text) {
        // Fetches the whole list on every call and returns the first comment whose text matches
        // exactly, or null.
        for (com.google.gson.JsonElement c : Moments.call("GET", "/post/postComment/list?postId=" + postId, viewer.getToken(), null, null)
                .getAsJsonObject().getAsJsonArray("list")) {
            if (text.equals(c.getAsJsonObject().get("text").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The comment row (list item) that holds the view. */
    private static View row(View view) {
        // Stops at the RecyclerView's direct child; a view outside any RecyclerView ends in a
        // failed cast or a null parent.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}

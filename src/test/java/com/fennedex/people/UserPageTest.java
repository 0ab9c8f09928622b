/*
 * Runs one end-to-end scenario against the server: two accounts are signed up, the second one's
 * profile is filled through HTTP calls, and the first opens her page in the app through the
 * router. After each click, the test compares what the page shows with what the server reports:
 * the fans list, the visit count, the follow icon's resource and the block list. Every server
 * helper calls with the given account's token, so each reads that account's own view. Because the
 * app reads the server address when it is created, @BeforeClass starts the server before any app
 * instance exists.
 */
package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;
import com.fennedex.user.activity.UserPageActivity;
import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job: another user's page (profile, album, posts, voice), follow and unfollow, block and unblock. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    /** The server comes first: the app reads its address when it is created. */
    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @Test
    public void userPageFollowUnfollowBlockUnblock() throws Exception {
        UserAccount me = People.signUp("2", "1990-10-10");
        UserAccount she = People.signUp("1", "1995-05-05");
        // Each profile call uses her token, so the data lands on her account. The signature,
        // height, voice, album photo and two posts are each checked on the page further down.
        People.call("POST", "/user/user/updateSignature", she.getToken(), "{\"signature\":\"喜欢旅行和摄影\"}", null);
        People.call("POST", "/user/user/updateHeight", she.getToken(), "{\"height\":\"165\"}", null);
        People.call("POST", "/user/user/updateAudio", she.getToken(), "{\"audioUrl\":\"http://127.0.0.1/voice.aac\",\"duration\":\"5000\"}", null);
        People.call("POST", "/user/user/album/add", she.getToken(), "{\"img\":\"http://127.0.0.1/album1.jpg\"}", null);
        People.call("POST", "/post/post/add", she.getToken(), "{\"text\":\"今天去了西湖\"}", null);
        People.call("POST", "/post/post/add", she.getToken(), "{\"text\":\"晚上看了灯会\"}", null);
        // The nickname is read back from the server rather than chosen here, so the title check
        // compares against whatever the server assigned.
        String nickname = People.call("GET", "/user/user/info?uid=" + she.getUid(), she.getToken(), null, null)
                .getAsJsonObject().get("nickname").getAsString();

        Activity main = People.start(me);
        RouterUtils.startPageUserInfo(main, she.getUid());
        // AppRun.next returns the activity launched from main; the assertion message prints it if
        // it is not the user page.
        Activity page = AppRun.next(main);
        assertTrue(String.valueOf(page), page instanceof UserPageActivity);
        TextView title = page.findViewById(R.id.tv_title);
        // contentEquals compares the CharSequence directly, and the check is repeated until the
        // title is set.
        assertTrue(AppRun.await(() -> nickname.contentEquals(title.getText())));
        assertEquals("喜欢旅行和摄影", ((TextView) page.findViewById(R.id.tv_sign)).getText().toString());
        // Height 165 is expected as the text "165cm" somewhere in the dumped text of the profiles
        // container.
        assertTrue(AppRun.dump(page.findViewById(R.id.fl_profiles)).contains("165cm"));
        // 动态条：两条动态并排显示
        assertTrue(AppRun.await(() -> ((RecyclerView) page.findViewById(R.id.rv_post)).getChildCount() == 2));
        // The voice clip and the album photo set above are what play_view and banner are expected
        // to show.
        assertEquals(View.VISIBLE, page.findViewById(R.id.play_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.banner).getVisibility());

        // 关注 / 取消关注：每次操作后页面重新加载（她的访客记录里我的次数随之增加）
        page.findViewById(R.id.cl_follow).performClick();
        // Visit count trace: opening the page makes 1, the reload after following makes 2, and the
        // reload after unfollowing makes 3.
        assertTrue(AppRun.await(() -> fans(she).contains(me.getUid()) && visits(me, she) == 2 && followIcon(page) == R.drawable.user_icon_followed));
        // Runs one second of main-looper time before the second tap on follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.cl_follow).performClick();
        assertTrue(AppRun.await(() -> !fans(she).contains(me.getUid()) && visits(me, she) == 3 && followIcon(page) == R.drawable.user_icon_follow));

        // 拉黑 / 取消拉黑：在"更多"菜单中
        page.findViewById(R.id.iv_more).performClick();
        // The same dialog object is searched again after the second tap on more, so the menu is
        // expected to be reused, with its label switching from 拉黑 to 取消拉黑.
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.await(() -> People.find(more.getWindow().getDecorView(), "拉黑") != null));
        People.click(more.getWindow().getDecorView(), "拉黑");
        // Blocking must show both in the server's block list and in the app's local block list
        // provider.
        assertTrue(AppRun.await(() -> blocked(me).contains(she.getUid()) && AppKit.getBlackListProvider().isInBlockList(she.getUid())));
        page.findViewById(R.id.iv_more).performClick();
        assertTrue(AppRun.await(() -> People.find(more.getWindow().getDecorView(), "取消拉黑") != null));
        People.click(more.getWindow().getDecorView(), "取消拉黑");
        assertTrue(AppRun.await(() -> !blocked(me).contains(she.getUid())));

        // 关注过后再打开另一位用户的主页：显示的是她（两次加载都是她的页），不是自己
        UserAccount other = People.signUp("1", "1994-04-04");
        String otherNick = People.call("GET", "/user/user/info?uid=" + other.getUid(), other.getToken(), null, null)
                .getAsJsonObject().get("nickname").getAsString();
        // Started from the user page, not from main, so the second page stacks on top of the
        // first.
        RouterUtils.startPageUserInfo(page, other.getUid());
        Activity second = AppRun.next(page);
        TextView otherTitle = second.findViewById(R.id.tv_title);
        assertTrue(AppRun.await(() -> visits(me, other) == 2 && otherNick.contentEquals(otherTitle.getText())));
        // After another second, the title must still be the other user's nickname, so a later load
        // has not replaced it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(otherNick, otherTitle.getText().toString());

        // 她还没有动态：动态条隐藏；她发了一条后，关注她（页面重新加载）动态条出现
        assertEquals(View.GONE, second.findViewById(R.id.cl_post).getVisibility());
        People.call("POST", "/post/post/add", other.getToken(), "{\"text\":\"第一次发动态\"}", null);
        second.findViewById(R.id.cl_follow).performClick();
        // Three visits: two from opening the page, one from the reload after following.
        assertTrue(AppRun.await(() -> visits(me, other) == 3 && second.findViewById(R.id.cl_post).getVisibility() == View.VISIBLE));
    }

    private static int followIcon(Activity page) {
        // getCreatedFromResId gives the drawable resource the icon was built from, which is
        // compared with the followed and unfollowed icons.
        return shadowOf(((ImageView) page.findViewById(R.id.iv_follow)).getDrawable()).getCreatedFromResId();
    }

    private static String fans(UserAccount of) {
        // Returns the whole response as text, so callers do a substring search for a uid.
        return People.call("GET", "/user/relation/listFans", of.getToken(), null, null).toString();
    }

    private static String blocked(UserAccount of) {
        return People.call("GET", "/im/user/listBlockAndMute", of.getToken(), null, null).getAsJsonObject().get("blockList").toString();
    }

    /** How often the viewer has opened the user's page. */
    private static int visits(UserAccount viewer, UserAccount user) {
        JsonElement page = People.call("GET", "/user/user/visit/list?type=1", viewer.getToken(), null, null);
        JsonElement item = People.item(page, user.getUid()).get("visitTimes");
        // A missing visitTimes field counts as zero visits.
        return item == null ? 0 : item.getAsInt();
    }
}

/*
 * Tests the following feed and the same-city feed on the moments pager. One account posts from one
 * city, a second posts from another, and a third follows only the second, then sets a device city
 * and opens the moments tab. Each feed is found through its list fragment's type argument and
 * polled until its post shows. In between, a like on a post deleted on the server checks that the
 * like label goes back and still works on the next tap.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.enums.EPostListType;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.fragment.DiscoverFragment;
import com.fennedex.android.moments.fragment.GeneralPostListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the following feed holds the posts of people I follow; the same-city feed those sent from my city. */
@RunWith(RobolectricTestRunner.class)
public class FollowLocalFeedsTest {

    /**
     * The test sets the location through system properties, which last for the whole JVM, so they
     * are cleared after each test.
     */
    @After
    public void tearDown() {
        System.clearProperty("app.location.province");
        System.clearProperty("app.location.city");
    }

    @Test
    public void followAndSameCityFeeds() {
        AppRun.server();
        UserAccount near = Moments.signUp("2", "杭州的她");
        Moments.post(near, "西湖边散步", Moments.HANGZHOU);
        UserAccount far = Moments.signUp("2", "北京的她");
        // The id is kept so the post can be deleted later while its row is still on screen.
        String snow = Moments.post(far, "北京下雪了", Moments.BEIJING);
        UserAccount me = Moments.signUp("1", "阿杰");
        // Only the far account is followed, so the follow feed must hold her post and not the near
        // one.
        Moments.call("POST", "/user/relation/follow", me.getToken(), "{\"uid\":\"" + far.getUid() + "\"}", null);
        // The city is set to match the near post's city, and both location permissions are
        // granted, so the same-city feed has a location to filter by.
        System.setProperty("app.location.province", "浙江省");
        System.setProperty("app.location.city", "杭州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        Moments.signIn(me);
        DiscoverFragment moments = Moments.openMoments();
        ViewPager pager = moments.getView().findViewById(R.id.vp_home_content);

        pager.setCurrentItem(0);
        View follow = list(moments, EPostListType.FOLLOW);
        assertTrue(AppRun.dump(follow), AppRun.await(() -> AppRun.dump(follow).contains("北京下雪了")));
        assertFalse(AppRun.dump(follow).contains("西湖边散步"));

        // 她删了这条动态：点赞失败后按钮复原，再点仍是点赞
        Moments.call("POST", "/post/post/del", far.getToken(), "{\"postId\":\"" + snow + "\"}", null);
        // Climbs to the list row so the like label is taken from this post's row.
        View row = Moments.text(follow, "北京下雪了");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TextView likes = row.findViewById(R.id.tv_likes);
        likes.performClick();
        // The label is polled because it only goes back to its plain text after the server refuses
        // the like.
        assertTrue(AppRun.await(() -> "赞".contentEquals(likes.getText())));
        Moments.settle();
        Moments.settle();
        // The count is checked straight after the tap without waiting, so the label has to change
        // before any server reply.
        likes.performClick();
        assertEquals("1", likes.getText().toString());

        // The same-city list sits at pager index 2, the following list at index 0.
        pager.setCurrentItem(2);
        View local = list(moments, EPostListType.LOCAL);
        assertTrue(AppRun.dump(local), AppRun.await(() -> AppRun.dump(local).contains("西湖边散步")));
        assertFalse(AppRun.dump(local).contains("北京下雪了"));
    }

    /**
     * Picks, among the moments fragment's child fragments, the GeneralPostListFragment whose
     * "post_list_type" argument is this enum value; == works because enum values are single
     * instances. Fails with AssertionError when the pager has not created that list.
     */
    private static View list(DiscoverFragment moments, EPostListType type) {
        for (Fragment f : moments.getChildFragmentManager().getFragments()) {
            if (f instanceof GeneralPostListFragment && type == f.getArguments().getSerializable("post_list_type")) {
                return f.getView();
            }
        }
        throw new AssertionError("no list " + type);
    }
}

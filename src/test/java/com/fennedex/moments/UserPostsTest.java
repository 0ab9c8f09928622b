package com.fennedex.moments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.user.UserPostListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: a user's own list of posts, opened from the 动态 row of the user page. */
@RunWith(RobolectricTestRunner.class)
public class UserPostsTest {

    @Test
    public void listsTheUsersPostsOnly() {
        AppRun.server();
        UserAccount author = Moments.signUp("2", "小雨");
        Moments.post(author, "第一条动态", null);
        Moments.post(author, "第二条动态", null);
        UserAccount me = Moments.signUp("1", "阿杰");
        // My own post must not show on her list.
        Moments.post(me, "我自己的动态", null);
        // the 动态 row of her page, tapped where a finger lands (the row has a height)
        RouterUtils.startPageUserInfo(Moments.signIn(me), author.getUid());
        Activity page = Moments.opened();
        // container is looked up inside group_post, so the 动态 row's container is the one found.
        View row = page.findViewById(com.fennedex.user.R.id.group_post).findViewById(com.fennedex.user.R.id.container);
        assertTrue(AppRun.await(() -> row.isShown() && row.getHeight() > 0));
        row.performClick();
        Activity posts = Moments.next(page);
        assertTrue(String.valueOf(posts), posts instanceof UserPostListActivity);
        View root = posts.getWindow().getDecorView();
        RecyclerView list = posts.findViewById(R.id.rv_post_list);
        // newest first; only the rows that fit the screen are laid out
        assertTrue(AppRun.dump(root), AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Newest first, so the first child is the second post.
        assertTrue(AppRun.dump(root), AppRun.dump(list.getChildAt(0)).contains("第二条动态"));
        assertTrue(AppRun.dump(root).contains("小雨的动态"));
        assertFalse(AppRun.dump(root).contains("我自己的动态"));
    }
}

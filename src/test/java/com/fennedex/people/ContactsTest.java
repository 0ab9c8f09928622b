/*
 * Builds relations on the server through the follow API before the app starts: one mutual follow,
 * one follow out and one follow in. It then opens the contacts page on the follows tab and reads
 * each tab's list as the uids in its adapter. Follows and fans must match in the order shown.
 * Following back a fan must hide the button and make the pair friends on the server. Friends must
 * then count two, and the intimacy tab must show its empty view. Each tab is clicked before its
 * list is read, because its fragment is found by title.
 */
package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.user.ContactBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.enums.EContactType;
import com.fennedex.android.common.utils.RouterUtils;
import com.netease.yunxin.app.oneonone.ui.R;
import com.netease.yunxin.app.oneonone.ui.activity.ContactActivity;
import com.netease.yunxin.app.oneonone.ui.adapter.ContactAdapter;
import com.netease.yunxin.app.oneonone.ui.fragment.ContactFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job: the contact lists (intimacy, friends, follows, fans) from the relations on the server. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The server comes first: the app reads its address when it is created. */
    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @Test
    public void contactListsShowTheRelations() throws Exception {
        UserAccount me = People.signUp("2", "1989-09-09");
        UserAccount friend = People.signUp("1", "1994-02-02");
        UserAccount followed = People.signUp("1", "1994-03-03");
        UserAccount fan = People.signUp("1", "1994-04-04");
        // friend follows both ways, followed only receives and fan only gives. Each of them
        // besides friend therefore lands in exactly one of follows or fans.
        follow(me, friend);
        follow(friend, me);
        follow(me, followed);
        follow(fan, me);

        Activity main = People.start(me);
        RouterUtils.startPageContacts(main, EContactType.FOLLOWS);
        Activity contacts = AppRun.next(main);
        assertTrue(String.valueOf(contacts), contacts instanceof ContactActivity);
        // The later follow is listed first: followed was followed after friend, so the expected
        // order is followed then friend.
        assertTrue(AppRun.await(() -> uids(contacts, EContactType.FOLLOWS).equals(Arrays.asList(followed.getUid(), friend.getUid()))));

        People.click(contacts.getWindow().getDecorView(), EContactType.FANS.getTitle());
        // The same rule holds for fans: fan followed after friend did, so fan comes first.
        assertTrue(AppRun.await(() -> uids(contacts, EContactType.FANS).equals(Arrays.asList(fan.getUid(), friend.getUid()))));
        // 粉丝列表里可以回关：关注后按钮消失，服务端关系成立
        RecyclerView fans = fragment(contacts, EContactType.FANS).getView().findViewById(R.id.recycler_view);
        // Row 0 is the fan, by the order just checked, who has not yet been followed back.
        assertTrue(AppRun.await(() -> fans.findViewHolderForAdapterPosition(0) != null));
        View followBack = fans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow);
        assertEquals(View.VISIBLE, followBack.getVisibility());
        // 年龄旁的性别图标
        assertEquals(View.VISIBLE, fans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon).getVisibility());
        followBack.performClick();
        assertTrue(AppRun.await(() -> followBack.getVisibility() == View.GONE));
        // Once followed back, the two accounts follow each other, so the server lists fan among
        // the friends.
        assertTrue(People.call("GET", "/user/relation/listFriends", me.getToken(), null, null).toString().contains(fan.getUid()));

        People.click(contacts.getWindow().getDecorView(), EContactType.FRIENDS.getTitle());
        // The friends are now friend and fan.
        assertTrue(AppRun.await(() -> uids(contacts, EContactType.FRIENDS).size() == 2));

        People.click(contacts.getWindow().getDecorView(), EContactType.INTIMACY.getTitle());
        Fragment intimacy = fragment(contacts, EContactType.INTIMACY);
        // These new users have no intimacy, so the tab must show its empty view once its view
        // exists.
        assertTrue(AppRun.await(() -> intimacy.getView() != null
                && intimacy.getView().findViewById(R.id.empty_container).getVisibility() == View.VISIBLE));
    }

    private static void follow(UserAccount who, UserAccount whom) {
        People.call("POST", "/user/relation/follow", who.getToken(), "{\"uid\":\"" + whom.getUid() + "\"}", null);
    }

    /**
     * Matches on the fragment's title, not its position; returns null until that tab's fragment
     * has been created.
     */
    private static Fragment fragment(Activity contacts, EContactType type) {
        for (Fragment f : ((FragmentActivity) contacts).getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactFragment && type.getTitle().equals(((ContactFragment) f).getTitle())) {
                return f;
            }
        }
        return null;
    }

    private static List<String> uids(Activity contacts, EContactType type) {
        List<String> uids = new ArrayList<>();
        Fragment f = fragment(contacts, type);
        // Returns an empty list while the fragment, its view or its adapter is missing, so await
        // keeps polling instead of throwing.
        if (f == null || f.getView() == null) {
            return uids;
        }
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        if (list.getAdapter() != null) {
            // Reads the adapter's data rather than the laid-out rows, so rows that are off screen
            // still count.
            for (ContactBean c : ((ContactAdapter) list.getAdapter()).getData()) {
                uids.add(c.getUid());
            }
        }
        return uids;
    }
}

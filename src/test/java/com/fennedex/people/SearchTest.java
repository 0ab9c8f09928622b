/*
 * Tests the search screen, reached from the main screen's search icon. A saved search filter is
 * stored under an account key before the screen opens, and the test checks how its age range is
 * restored. It then searches an unknown id, which must only show a toast and start nothing, and
 * then a real account's id, which must open that user's page with the uid and close the search.
 */
package com.fennedex.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.home.R;
import com.fennedex.home.search.SearchActivity;
import com.fennedex.home.search.SearchConditionBean;
import com.fennedex.user.activity.UserPageActivity;
import com.google.android.material.slider.RangeSlider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Job: search a user by id; an unknown id only says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The server comes first: the app reads its address when it is created. */
    @BeforeClass
    public static void server() {
        // Runs once for the class, before the accounts are made.
        AppRun.server();
    }

    @Test
    public void searchByIdOpensTheUserOrSaysUnknown() throws Exception {
        UserAccount me = People.signUp("2", "1992-06-06");
        UserAccount she = People.signUp("1", "1997-08-08");
        Activity main = People.start(me);
        assertTrue(AppRun.await(() -> main.findViewById(R.id.iv_search) != null));
        // a filter saved while the age range went up to 60 opens within today's range
        SearchConditionBean saved = new SearchConditionBean();
        saved.setGender("1");
        saved.setMinAge(20);
        saved.setMaxAge(60);
        // Stored before the icon is tapped, so the screen reads it when it opens.
        StorageUtils.accountMMKV().putObject("V1:USER:LIST:SEARCH:CONDITION", saved);
        main.findViewById(R.id.iv_search).performClick();
        Activity search = AppRun.next(main);
        assertTrue(String.valueOf(search), search instanceof SearchActivity);
        // The saved 60 comes back as 55, the slider's upper end, while 20 stays.
        assertEquals(Arrays.asList(20f, 55f), search.<RangeSlider>findViewById(R.id.rangeSlider).getValues());

        EditText input = search.findViewById(R.id.et_search);
        input.setText("10");
        search.findViewById(R.id.tv_search).performClick();
        // The message only comes from the toast's own TextView, so toast() returns null until such
        // a toast exists.
        assertTrue(AppRun.await(() -> toast() != null && "聊她号不存在".equals(toast())));
        // Nothing is started for an unknown id.
        assertNull(shadowOf(search).getNextStartedActivity());

        // The main looper's clock moves on one second between the two searches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        input.setText(she.getUid());
        search.findViewById(R.id.tv_search).performClick();
        Activity[] page = new Activity[1];
        // The user page opens only after the server replies, so the next activity is polled.
        assertTrue(AppRun.await(() -> (page[0] = AppRun.next(search)) != null));
        assertTrue(page[0] instanceof UserPageActivity);
        assertEquals(she.getUid(), page[0].getIntent().getStringExtra("uid"));
        assertTrue(search.isFinishing());
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Null when no toast has shown or its view is not a TextView.
        return t == null || !(t.getView() instanceof TextView) ? null : ((TextView) t.getView()).getText().toString();
    }
}

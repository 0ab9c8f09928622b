/*
 * Checks post notifications end to end against the local server. Two accounts are made: one posts,
 * and the other likes and comments through the endpoints the app calls. The author's unread count
 * is read straight from the server. The app is then signed in as the author and the notification
 * page is opened by route. The count must drop to zero once the page has loaded.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.moments.notification.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: likes and comments on my posts come in as unread notifications; opening the list reads them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void notificationsAreListedAndRead() {
        // There is no @BeforeClass here, so the server starts inside the test, before any Moments
        // call uses its base URL.
        AppRun.server();
        UserAccount me = Moments.signUp("2", "小雨");
        String postId = Moments.post(me, "新买的裙子", null);
        UserAccount fan = Moments.signUp("1", "阿杰");
        Moments.call("POST", "/post/post/updateLike?postId=" + postId + "&like=1", fan.getToken(), null, null);
        Moments.call("POST", "/post/postComment/add", fan.getToken(), "{\"postId\":\"" + postId + "\",\"text\":\"好看\"}", null);
        // One like plus one comment gives 2.
        assertEquals(2, unread(me));

        RouterUtils.startPagePostNotifications(Moments.signIn(me));
        // The page is started from the app's context, so it is read from the application's
        // recorded starts.
        Activity list = Moments.opened();
        assertTrue(String.valueOf(list), list instanceof NotificationActivity);
        View root = list.getWindow().getDecorView();
        // The list loads asynchronously, so the check polls the view dump until the comment text
        // appears.
        assertTrue(AppRun.dump(root), AppRun.await(() -> AppRun.dump(root).contains("好看")));
        assertTrue(AppRun.dump(root).contains("阿杰"));
        // the newest notification's time is sent back as read
        assertTrue(AppRun.await(() -> unread(me) == 0));
    }

    private static int unread(UserAccount a) {
        // The time parameter is a fixed, URL-encoded timestamp; the answer's data is read as a
        // plain integer.
        return Moments.call("GET", "/post/post/notification/getUnread?time=2020-09-01%2012:00:00", a.getToken(), null, null).getAsInt();
    }
}

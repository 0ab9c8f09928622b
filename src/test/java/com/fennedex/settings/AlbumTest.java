/*
 * Tests the album screen with Robolectric. The first test opens the signed-in user's own album by
 * route and uploads two pictures through the picker. It then checks the grid and the server, taps
 * a photo to get a preview intent, and deletes a photo by long press and confirm. Finally it
 * switches to a new account and opens the first user's album as a view-only page. The second test
 * leaves the screen while an upload is running and expects the sticky AlbumAddEvent anyway. ImHub
 * is reset after each test so its state does not carry over.
 */
package com.fennedex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;
import com.fennedex.user.event.AlbumAddEvent;
import com.fennedex.user.mine.MineAlbumActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.hub.ImHub;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job: the photo album: add photos, view them, delete one; another user's album is view only. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @After
    public void tearDown() { ImHub.get().reset(); }

    @Test
    public void addViewAndDeletePhotos() {
        // The read-media permission is granted before the picker is ever opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MineAlbumActivity album = Settings.startAt("/user/page/mine/album");
        UserAccount me = AppKit.getUserAccountProvider().getAccount();
        RecyclerView grid = album.findViewById(R.id.rv_album);
        View upload = album.findViewById(com.fennedex.android.common.R.id.tv_save);
        assertEquals(View.VISIBLE, upload.getVisibility());

        for (String name : new String[]{"a.png", "b.png"}) {
            // The count is taken fresh each round, so each pick must add exactly one item: 0 to 1,
            // then 1 to 2.
            int before = grid.getAdapter().getItemCount();
            Settings.clickToPick(upload);
            Settings.pick(Settings.picture(name));
            assertTrue(name, AppRun.await(() -> grid.getAdapter().getItemCount() == before + 1));
        }
        assertEquals(2, info(me).getAsJsonArray("album").size());

        // view: a tap opens the preview of the album's photos
        AppRun.await(() -> grid.getChildCount() == 2);
        // Tapping the second cell (index 1) should give a preview holding both photos at position
        // 1.
        grid.getChildAt(1).performClick();
        Intent preview = Settings.nextIntent(album);
        assertEquals(2, preview.getParcelableArrayListExtra("data").size());
        assertEquals(1, preview.getIntExtra("position", -1));

        // delete: long press, confirm
        grid.getChildAt(0).performLongClick();
        // The delete confirmation is taken as the most recent dialog, and its confirm button comes
        // from the common R.
        ShadowDialog.getLatestDialog().findViewById(com.fennedex.android.common.R.id.confirm).performClick();
        assertTrue(AppRun.await(() -> grid.getAdapter().getItemCount() == 1));
        assertEquals(1, info(me).getAsJsonArray("album").size());
        // Deletion is checked in both server views: the info album array and the first page of the
        // album list.
        assertEquals(1, Settings.call("GET", "/user/user/album/list?uid=" + me.getUid() + "&page=1", me.getToken(), null)
                .getAsJsonObject().getAsJsonArray("list").size());

        // another user sees the album without the upload button
        UserAccount other = Settings.signUp();
        // The current account is switched before navigating, so the album below is opened as a
        // visitor.
        AppKit.getUserAccountProvider().setAccount(other);
        RouterUtils.startPageUserAlbum(album, me.getUid());
        MineAlbumActivity theirs = Settings.next(album);
        assertEquals(View.GONE, theirs.findViewById(com.fennedex.android.common.R.id.tv_save).getVisibility());
        RecyclerView theirGrid = theirs.findViewById(R.id.rv_album);
        // One photo remains after the delete, and the visitor sees it.
        assertTrue(AppRun.await(() -> theirGrid.getAdapter().getItemCount() == 1));
    }

    @Test
    public void leavingTheAlbumWhileAPhotoUploads() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Clears any AlbumAddEvent left by an earlier test, so only this test's upload can satisfy
        // the final check.
        EventBus.getDefault().removeStickyEvent(AlbumAddEvent.class);
        Settings.start(Settings.signUp());
        ARouter.getInstance().build("/user/page/mine/album").navigation(RuntimeEnvironment.getApplication());
        // The route's intent is captured and the activity is built by hand, so the test can drive
        // its lifecycle.
        ActivityController<MineAlbumActivity> album = Robolectric.buildActivity(MineAlbumActivity.class, Settings.nextIntent(null)).setup();
        Settings.clickToPick(album.get().findViewById(com.fennedex.android.common.R.id.tv_save));
        Settings.pick(Settings.picture("c.png"));
        // the user goes back before the upload has finished: the added photo is still announced, no crash
        album.get().onBackPressed();
        // The activity is fully destroyed while the upload may still be in flight.
        album.pause().stop().destroy();
        assertTrue(AppRun.await(() -> EventBus.getDefault().getStickyEvent(AlbumAddEvent.class) != null));
    }

    private static JsonObject info(UserAccount a) {
        // No uid is passed, so this returns the info of the token's own account.
        return Settings.call("GET", "/user/user/info", a.getToken(), null).getAsJsonObject();
    }
}

package com.fennedex.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.bean.ucenter.AppLockStatusBean;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.android.common.ui.dialog.CountdownDialog;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.publish.PublishTrendsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: publish a moment with text and pictures; the pictures land in the server's object store. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private static final byte[] JPEG_1 = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
    private static final byte[] JPEG_2 = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 5, 6, 7, 8, (byte) 0xFF, (byte) 0xD9};

    @Test
    public void mutedAccountIsRefused() throws Exception {
        AppRun.server();
        UserAccount me = Moments.signUp("2", "小雨");
        AppRun.server().mutePosting(me.getUid(), System.currentTimeMillis() + 3_600_000);
        Activity publish = openPublish(me);
        ((EditText) publish.findViewById(R.id.et_post_text)).setText("被禁言时发的");
        addPictures(publish, Moments.picture("muted.jpg", JPEG_1));

        // the lock status is read when the page opens; the tap then shows the countdown instead
        assertTrue(AppRun.await(() -> StorageUtils.accountMMKV().getObject("V1:USER:LOCK_STATUS", AppLockStatusBean.class) != null));
        publish.findViewById(R.id.tv_publish).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountdownDialog);
        assertTrue(!publish.isFinishing());
        assertEquals(0, mine(me).size());
    }

    private static Activity openPublish(UserAccount me) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/post/page/add").navigation(Moments.signIn(me));
        Activity publish = Moments.opened();
        assertTrue(String.valueOf(publish), publish instanceof PublishTrendsActivity);
        return publish;
    }

    /** Taps the grid's add tile and picks the pictures in the selector the app opens. */
    private static void addPictures(Activity publish, LocalMedia... pictures) {
        Moments.grantMedia();
        ViewGroup grid = publish.findViewById(R.id.photo_grid_view);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Moments.pick(pictures);
    }

    private static JsonArray mine(UserAccount me) {
        return Moments.call("GET", "/post/post/listByUid?uid=" + me.getUid(), me.getToken(), null, null)
                .getAsJsonObject().getAsJsonArray("list");
    }
}

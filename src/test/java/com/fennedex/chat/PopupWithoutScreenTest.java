package com.fennedex.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.views.LevelUpDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule: a pop-up that arrives while no screen is up is dropped, and the pop-ups after it still show. */
@RunWith(RobolectricTestRunner.class)
public class PopupWithoutScreenTest {

    @After
    public void tearDown() {
        Chat.reset();
    }

    @Test
    public void aPopupDroppedWithNoScreenLetsTheNextOneShow() throws Exception {
        UserAccount me = Chat.signUp("2", "1995-05-05");
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.getAccid(), me.getAccidToken()));
        ServerPopupsTest.push(me, 4, "{\"levelText\":\"Lv.2\",\"text\":\"魅力等级提升到Lv.2\"}");
        shadowOf(Looper.getMainLooper()).idle();

        Chat.start(me);
        ServerPopupsTest.push(me, 4, "{\"levelText\":\"Lv.3\",\"text\":\"魅力等级提升到Lv.3\"}");
        ServerPopupsTest.shows(LevelUpDialog.class, "魅力等级提升到Lv.3");
    }
}

/*
 * Signs up a woman, binds one invitee to her code, and opens her page from a third user's app
 * through the router. Her charm and wealth rows must show, and clicking the charm row opens the
 * level dialog, which is read as a dump of its view tree. After she sets the privacy flag on the
 * server, her page is opened again and both rows must be gone.
 */
package com.fennedex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.user.R;
import com.fennedex.user.view.RichCharmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: another user's page shows her wealth and charm levels, unless she hides them. */
@RunWith(RobolectricTestRunner.class)
public class UserPageLevelsTest {

    @Test
    public void herLevelsShowOnHerPageUntilSheHidesThem() {
        UserAccount she = WalletRun.signUp();
        // Binding one invitee is the only action on her account before the level checks.
        WalletRun.call("POST", "/user/invite/bind", WalletRun.signUp().getToken(), "{\"code\":\"" + WalletRun.inviteCode(she) + "\"}");
        Activity main = WalletRun.start(WalletRun.signUp());

        Activity page = herPage(main, she);
        View charm = page.findViewById(R.id.ll_charm_level);
        // getHeight() > 0 checks that the row was laid out, not only marked visible.
        assertTrue(charm.isShown() && charm.getHeight() > 0 && page.findViewById(R.id.ll_rich_level).isShown());
        charm.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RichCharmDialog);
        String dialog = AppRun.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Texts are matched with their quotes, so a longer text that merely contains them does not
        // pass.
        assertTrue(dialog, dialog.contains("\"萌新\"") && dialog.contains("\"Lv 1\"") && dialog.contains("\"200\""));

        WalletRun.call("POST", "/user/setting/user/privacy/update", she.getToken(), "{\"charmRichValueHidden\":\"true\"}");
        // Opened anew so the page loads her updated privacy setting.
        Activity hidden = herPage(main, she);
        assertEquals(View.GONE, hidden.findViewById(R.id.ll_charm_level).getVisibility());
        assertEquals(View.GONE, hidden.findViewById(R.id.ll_rich_level).getVisibility());
    }

    /** Her page, opened as the app opens it, once it shows her name. */
    private static Activity herPage(Activity main, UserAccount she) {
        String nick = WalletRun.info(she, "nickname").getAsString();
        RouterUtils.startPageUserInfo(main, she.getUid());
        Activity page = WalletRun.next(main);
        // Returns only once the title shows her server nickname, so callers read the views of a
        // loaded page.
        assertTrue(AppRun.await(() -> nick.contentEquals(((TextView) page.findViewById(R.id.tv_title)).getText())));
        return page;
    }
}

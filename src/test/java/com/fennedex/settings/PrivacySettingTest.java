package com.fennedex.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennedex.AppRun;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.base.views.SwitchButton;
import com.fennedex.user.R;
import com.fennedex.user.mine.PrivacySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: privacy: hiding one's wealth and charm values, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingTest {

    @Test
    public void hidingWealthAndCharmIsKept() {
        PrivacySettingActivity page = Settings.startAt("/user/page/privacySetting");
        SwitchButton hide = page.findViewById(R.id.switch_button_rich);
        assertTrue(AppRun.await(() -> "隐藏财富值和魅力值".contentEquals(page.<android.widget.TextView>findViewById(R.id.tv_rich_title).getText())));
        assertFalse(hide.isToggleOn());
        hide.performClick();
        assertTrue(AppRun.await(() -> Settings.call("GET", "/user/app/page/user/settings/privacy",
                com.fennedex.android.common.business.AppKit.getUserAccountProvider().getAccount().getToken(), null)
                .getAsJsonObject().get("charmRichValueHidden").getAsBoolean()));

        // opened again, the page shows the saved choice
        page.finish();
        RouterUtils.startActivity(page, "/user/page/privacySetting");
        PrivacySettingActivity again = Settings.next(page);
        assertTrue(AppRun.await(() -> again.<SwitchButton>findViewById(R.id.switch_button_rich).isToggleOn()));
    }
}

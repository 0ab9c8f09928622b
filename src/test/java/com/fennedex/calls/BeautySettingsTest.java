/*
 * Tests the beauty page end to end. It picks an effect and a filter with levels, checks that the
 * engine shows them before the tick, then reopens the page to check that the confirmed values
 * return and that a change left by going back is gone on the third open. The page opens in two
 * ways. open relies on Calls.started, while controller builds the activity from the routed intent
 * so the test can drive it through destroy, where unsaved settings are reloaded.
 */
package com.fennedex.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.fennedex.AppRun;
import com.fennedex.android.common.constants.RouterPathConstants;
import com.fennedex.android.common.utils.RouterUtils;
import com.google.android.material.slider.Slider;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nimlib.hub.ImHub;
import com.netease.yunxin.kit.beauty.BeautySettingActivity;
import com.netease.yunxin.kit.beauty.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: the beauty settings page opens, previews the choices and keeps them once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class BeautySettingsTest {

    @After
    public void tearDown() {
        // Clears the shared IM hub state so the next test starts clean.
        ImHub.get().reset();
    }

    @Test
    public void choicesAreKeptOnlyWhenConfirmed() {
        Activity main = Calls.start(Calls.signUp("2", "小美"));

        Activity page = open(main);
        page.findViewById(R.id.rb_effect_bigeye).performClick();
        ((Slider) page.findViewById(R.id.slider_body_effect_level)).setValue(0.6f);
        page.findViewById(R.id.rb_filter_nature2).performClick();
        ((Slider) page.findViewById(R.id.slider_filter_level)).setValue(0.8f);
        // 预览即时生效
        assertEquals(0.6f, NERtcEx.getInstance().getBeautyEffect("bigeye"), 0.001f);
        // The filter key from rb_filter_nature2 is joined to the filter directory.
        assertEquals("beauty/filters/nature2", NERtcEx.getInstance().getBeautyFilter());
        page.findViewById(R.id.beauty_ok).performClick();
        assertTrue(page.isFinishing());

        // 再次打开：保留上次的选择；未确认的修改不保留
        ActivityController<BeautySettingActivity> againPage = controller(main);
        Activity again = againPage.get();
        // The second open must restore both the filter button and its 0.8 level from storage.
        assertTrue(((RadioButton) again.findViewById(R.id.rb_filter_nature2)).isChecked());
        assertEquals(0.8f, ((Slider) again.findViewById(R.id.slider_filter_level)).getValue(), 0.001f);
        again.findViewById(R.id.rb_effect_bigeye).performClick();
        Slider effect = again.findViewById(R.id.slider_body_effect_level);
        // Picking bigeye again shows the confirmed 0.6.
        assertEquals(0.6f, effect.getValue(), 0.001f);
        effect.setValue(0.1f);
        // 不点确定直接返回
        againPage.get().onBackPressed();
        // Going through destroy runs onDestroy, whose reload drops the unsaved 0.1.
        againPage.pause().stop().destroy();

        Activity third = open(main);
        third.findViewById(R.id.rb_effect_bigeye).performClick();
        // Reading 0.6 and not 0.1 shows that the abandoned change was discarded.
        assertEquals(0.6f, ((Slider) third.findViewById(R.id.slider_body_effect_level)).getValue(), 0.001f);
    }

    private static ActivityController<BeautySettingActivity> controller(Activity from) {
        RouterUtils.startActivity(from, RouterPathConstants.APP_PAGE_BEAUTY_SETTINGS);
        Intent[] intent = new Intent[1];
        // Polling consumes any other started intents until one names BeautySettingActivity.
        assertTrue(AppRun.await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null
                && BeautySettingActivity.class.getName().equals(intent[0].getComponent().getClassName())));
        // setup() takes the page through create, start and resume, and the controller is kept so
        // the test can drive it to destroy later.
        return Robolectric.buildActivity(BeautySettingActivity.class, intent[0]).setup();
    }

    private static Activity open(Activity from) {
        RouterUtils.startActivity(from, RouterPathConstants.APP_PAGE_BEAUTY_SETTINGS);
        // The page must actually start after routing, or the assertion below fails.
        Activity page = Calls.started(from, BeautySettingActivity.class);
        assertNotNull(page);
        return page;
    }
}

package com.fennedex.moments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.enums.EReportScene;
import com.fennedex.android.common.api.enums.EReportType;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.report.ReportOtherActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: report a user from a post, with a reason and a screenshot that is uploaded first. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private static final byte[] SHOT = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 9, 9, 9, (byte) 0xFF, (byte) 0xD9};

    @Test
    public void reportWithScreenshot() throws Exception {
        AppRun.server();
        UserAccount target = Moments.signUp("2", "骗子");
        UserAccount me = Moments.signUp("1", "阿杰");
        int before = AppRun.server().reports().size();

        RouterUtils.startPageReport(Moments.signIn(me), target.getUid(), EReportType.FRAUD, EReportScene.POST);
        Activity report = Moments.opened();
        assertTrue(String.valueOf(report), report instanceof ReportOtherActivity);
        ((EditText) report.findViewById(R.id.edit_content)).setText("冒充客服骗钱");
        Moments.grantMedia();
        ViewGroup grid = report.findViewById(R.id.photo_grid_view);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Moments.pick(Moments.picture("shot.jpg", SHOT));

        report.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppRun.await(report::isFinishing));
        List<Map<String, String>> reports = AppRun.server().reports();
        assertEquals(before + 1, reports.size());
        Map<String, String> sent = reports.get(reports.size() - 1);
        assertEquals(target.getUid(), sent.get("targetId"));
        assertEquals(me.getUid(), sent.get("fromUid"));
        assertEquals("2", sent.get("type"));
        assertEquals("14", sent.get("scene"));
        assertEquals("冒充客服骗钱", sent.get("reason"));
        assertArrayEquals(SHOT, Moments.fetch(sent.get("describe")));
    }
}

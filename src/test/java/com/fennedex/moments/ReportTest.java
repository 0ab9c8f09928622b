/*
 * Drives the report flow end to end against the local server. Two accounts are made, and the
 * reporter opens the target's user page and picks a reason from two dialogs in turn. The page
 * refuses to submit until a reason is typed. A picked picture is then attached and the report is
 * sent. Afterwards the server must hold exactly one new report that names both users and carries
 * the typed reason, with media whose bytes equal the picked picture.
 */
package com.fennedex.moments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import com.fennedex.android.common.utils.RouterUtils;
import com.fennedex.android.moments.R;
import com.fennedex.android.moments.report.ReportOtherActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: report a user from the user page, with a reason and a screenshot that is uploaded first. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Content of the picked picture. It is compared byte for byte with what the server returns for
     * the report's describe field, so any change to the bytes on upload fails the test.
     */
    private static final byte[] SHOT = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 9, 9, 9, (byte) 0xFF, (byte) 0xD9};

    @Test
    public void reportWithScreenshot() throws Exception {
        AppRun.server();
        UserAccount target = Moments.signUp("2", "骗子");
        UserAccount me = Moments.signUp("1", "阿杰");
        // Counted before acting, so the later size check proves exactly one report was added, even
        // if the server already held some.
        int before = AppRun.server().reports().size();

        RouterUtils.startPageUserInfo(Moments.signIn(me), target.getUid());
        Activity page = Moments.opened();
        // Waits until layout has given the more button a height, so the page is on screen before
        // the button is tapped.
        assertTrue(AppRun.await(() -> page.findViewById(com.fennedex.user.R.id.iv_more).getHeight() > 0));
        page.findViewById(com.fennedex.user.R.id.iv_more).performClick();
        // Each tap opens the next bottom list. item reads only the latest dialog, so these two
        // calls must stay in this order.
        item("举报");
        item("诈骗、托儿");
        Activity report = Moments.next(page);
        assertTrue(String.valueOf(report), report instanceof ReportOtherActivity);
        // no reason yet: the page asks for one and sends nothing
        report.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入举报理由", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edit_content)).setText("冒充客服骗钱");
        Moments.grantMedia();
        ViewGroup grid = report.findViewById(R.id.photo_grid_view);
        // The grid's last cell is tapped to start picking. Media permission is granted just
        // before, so the tap reaches the picker.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Moments.pick(Moments.picture("shot.jpg", SHOT));

        report.findViewById(R.id.tvSubmit).performClick();
        // The page finishing is the sign that submission is done; the server's reports are read
        // only after it.
        assertTrue(AppRun.await(report::isFinishing));
        List<Map<String, String>> reports = AppRun.server().reports();
        assertEquals(before + 1, reports.size());
        Map<String, String> sent = reports.get(reports.size() - 1);
        assertEquals(target.getUid(), sent.get("targetId"));
        assertEquals(me.getUid(), sent.get("fromUid"));
        assertEquals("2", sent.get("type"));
        assertEquals("11", sent.get("scene"));
        assertEquals("冒充客服骗钱", sent.get("reason"));
        // describe refers to the uploaded file, and fetching it must give back the exact picked
        // bytes. This shows the screenshot was uploaded and linked to the report.
        assertArrayEquals(SHOT, Moments.fetch(sent.get("describe")));
    }

    /** Taps the item of the bottom list that shows last. */
    private static void item(String text) {
        // Searches only the newest dialog's window, which is the list opened by the previous tap.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRun.await(() -> Moments.text(root, text) != null);
        View v = Moments.text(root, text);
        // The matching text view may not take clicks itself, so the loop climbs to its first
        // clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}

/*
 * Checks sign-in by code for an account whose cancellation has been applied for. The account is
 * registered and completed, and cancellation is applied through the user-centre API. A one-element
 * flag is flipped in the callback, and logout follows only once await sees it. Signing in from the
 * entrance must route to the progress page with the remaining cool-off as an extra. Tapping
 * tv_cancel there must return to the entrance signed out.
 */
package com.fennedex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.fennedex.AppRun;
import com.fennedex.android.common.R;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.enums.EAccountCancelType;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.login.ailiao.activity.CompleteRegInfoActivity;
import com.fennedex.android.login.ailiao.activity.LoginEntranceActivity;
import com.fennedex.user.activity.UserCancelProgressActivity;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in while the account's cancellation is pending opens the cancellation progress page. */
@RunWith(RobolectricTestRunner.class)
public class PendingCancellationTest {

    @BeforeClass
    public static void server() {
        AppRun.server();
    }

    @After
    public void tearDown() {
        LoginRun.reset();
    }

    @Test
    public void pendingCancellationOpensProgressPage() {
        String mobile = "13800000701";
        CompleteRegInfoActivity page = LoginRun.signUp(mobile);
        LoginRun.completeRegistration(page, true);
        // the user applies for cancellation (as the cancellation page does) and signs out
        boolean[] applied = new boolean[1];
        // onError is empty, so a failed apply leaves applied[0] false and the await below fails
        // the test.
        AppClient.getService(UserCenterService.class).cancelApplyOrRevoke(EAccountCancelType.APPLY).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(Void data) {
                applied[0] = true;
            }
        });
        assertTrue(AppRun.await(() -> applied[0]));
        AppBizUtils.logout();

        Activity entrance = LoginRun.start(LoginRun.nextIntent(page));
        Intent next = LoginRun.signInByCode(entrance, mobile);
        assertEquals(UserCancelProgressActivity.class.getName(), next.getComponent().getClassName());
        // the server's cool-off is 15 days
        long days = next.getLongExtra("duration", 0) / (24 * 3600 * 1000L);
        // The extra is in milliseconds and the division truncates. A little elapsed time therefore
        // turns 15 days into 14: 1,295,990,000 ms / 86,400,000 gives 14. A missing extra gives 0
        // and fails.
        assertTrue(days == 14 || days == 15);

        Activity progress = LoginRun.start(next);
        // The tap must both leave this page for the entrance and leave no signed-in account.
        progress.findViewById(R.id.tv_cancel).performClick();
        assertEquals(LoginEntranceActivity.class.getName(), LoginRun.nextIntent(progress).getComponent().getClassName());
        // Equivalent to assertFalse(AppKit.isLogin()).
        assertTrue(!AppKit.isLogin());
    }
}

package com.fennedex.wallet;

import android.app.Activity;
import com.fennedex.AppRun;
import com.fennedex.android.common.bean.UserAccount;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugTmpTest {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        UserAccount me = WalletRun.signUp();
        Activity main = WalletRun.start(me);
        System.out.println("MAIN=" + main);
        if (main != null) System.out.println(AppRun.dump(main.getWindow().getDecorView()));
    }
}

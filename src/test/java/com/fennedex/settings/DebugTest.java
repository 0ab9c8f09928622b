package com.fennedex.settings;

import com.fennedex.AppRun;
import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.ucenter.UserCenterService;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @BeforeClass
    public static void server() {
        // the app reads the server's address when it is created, before the test runs
        com.fennedex.AppRun.server();
    }

    @Test
    public void debug() {
        Settings.start(Settings.signUp());
        boolean[] done = new boolean[1];
        AppClient.getService(UserCenterService.class).logout().execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace(System.out);
                if (e.getCause() != null) e.getCause().printStackTrace(System.out);
                done[0] = true;
            }

            @Override
            public void onSuccess(Object o) {
                System.out.println("OK " + o);
                done[0] = true;
            }
        });
        AppRun.await(() -> done[0]);
    }
}

// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.hub.ImHub;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The app's entry: its client of the in-process hub (ImHub.appClient()).
 */
public class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static StatusBarNotificationConfig notificationConfig;
    private static boolean notificationEnabled = true;

    /**
     * Keeps the options; with login info the client logs in straight away, as after an earlier
     * session.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NIMClient.options = options != null ? options : new SDKOptions();
        NIMClient.notificationConfig = NIMClient.options.statusBarNotificationConfig;
        if (info != null) {
            ImHub.get().appClient().login(info);
        }
    }

    public static <T> T getService(Class<T> service) {
        return ImHub.get().appClient().getService(service);
    }

    public static StatusCode getStatus() {
        return ImHub.get().appClient().getStatus();
    }

    public static String getCurrentAccount() {
        return ImHub.get().appClient().getAccount();
    }

    /**
     * Switches status-bar notifications of new messages; kept, as the hub shows none.
     */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }
}

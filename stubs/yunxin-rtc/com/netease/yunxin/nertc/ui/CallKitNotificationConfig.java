// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.nertc.ui;

import android.net.Uri;

/** The status-bar notice of an incoming call. */
public class CallKitNotificationConfig {
    public final int notificationIconRes;
    public final Uri notificationSound;
    public final String title;
    public final String content;

    public CallKitNotificationConfig(int notificationIconRes, Uri notificationSound, String title, String content) {
        this.notificationIconRes = notificationIconRes;
        this.notificationSound = notificationSound;
        this.title = title;
        this.content = content;
    }
}

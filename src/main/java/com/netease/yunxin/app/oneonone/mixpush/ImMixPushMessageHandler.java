/*
 * Handles taps on vendor push notifications using their payload. A session id and type, or failing
 * that a post id and request id, bring the app's launcher activity forward and post a sticky
 * PushNotificationClickEvent with those ids, then return true. Payloads with neither pair return
 * false and are left to the SDK.
 */
package com.netease.yunxin.app.oneonone.mixpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennedex.android.common.event.im.PushNotificationClickEvent;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

public class ImMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload.get("sessionId");
        String sessionType = payload.get("sessionType");
        String postId = payload.get("postId");
        String postReqId = payload.get("postReqId");
        // The session pair is checked first, so a payload with both pairs is treated as a chat
        // click. sessionType must hold a decimal integer for Integer.parseInt.
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(sessionType)) {
            Intent intent = new Intent();
            intent.setComponent(initLaunchComponent(context));
            // CLEAR_TOP with SINGLE_TOP reuses a running launcher activity and closes the
            // activities above it instead of stacking a new copy.
            int flageAdded = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
            intent.addFlags(flageAdded);
            intent.setAction(Intent.ACTION_VIEW);
            // true. 从Push拉起IM聊天界面。
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            new PushNotificationClickEvent(Integer.parseInt(sessionType), sessionId, null, null).postSticky();
            return true;
        }
        // Post payloads launch the app the same way, then post an event carrying the post.
        if (!TextUtils.isEmpty(postId) && !TextUtils.isEmpty(postReqId)) {
            Intent intent = new Intent();
            intent.setComponent(initLaunchComponent(context));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The session fields are -1 and null here, which tells this event apart from a chat
            // click.
            new PushNotificationClickEvent(-1, null, postId, postReqId).postSticky();
            return true;
        }
        // false. 云信SDK处理Push。
        return false;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        return true;
    }

    /**
     * Targets the component of the package's launch intent, so the app must declare a launcher
     * activity.
     */
    private ComponentName initLaunchComponent(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launchIntent.getComponent();
    }
}

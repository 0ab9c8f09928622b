/*
 * Handles taps on mixed-push notifications by reading routing fields from the push payload,
 * bringing the app's launcher activity to the front and posting a sticky
 * PushNotificationClickEvent that says what was tapped. A chat session (id plus numeric type) wins
 * over a post (id plus request id). If neither pair is complete, the click is left unhandled.
 */
package com.fennedex.android.rtc.yunxincallkit.mixpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennedex.android.common.constants.MixPushConstants;
import com.fennedex.android.common.event.im.PushNotificationClickEvent;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

public class ImMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload.get(MixPushConstants.PAYLOAD_CUSTOM_SESSION_ID);
        String sessionType = payload.get(MixPushConstants.PAYLOAD_CUSTOM_SESSION_TYPE);

        String postId = payload.get(MixPushConstants.PAYLOAD_CUSTOM_POST_ID);
        String postReqId = payload.get(MixPushConstants.PAYLOAD_CUSTOM_POST_REQ_ID);

        // Both session fields must be non-empty; a payload with session id "abc", type "1" and
        // also post fields still takes this branch.
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(sessionType)) {
            Intent intent = new Intent();
            ComponentName componentName = initLaunchComponent(context);
            intent.setComponent(componentName);
            // SINGLE_TOP with CLEAR_TOP reuses a running launcher instance and drops activities
            // above it, while NEW_TASK allows starting from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // A non-numeric type makes parseInt throw after the activity start was already
            // requested.
            new PushNotificationClickEvent(Integer.parseInt(sessionType),sessionId,null,null)
                .postSticky();

            return true;
        }else if (!TextUtils.isEmpty(postId) && !TextUtils.isEmpty(postReqId) ) {
            Intent intent = new Intent();
            intent.setComponent(initLaunchComponent(context));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // Session type -1 with a null session id marks this as a post click.
            new PushNotificationClickEvent(-1,null,postId,postReqId)
                    .postSticky();

            return true;
        }

        // Returning false leaves the click to default handling.
        return false;

    }

    private ComponentName initLaunchComponent(Context context) {
        // Looks up the app's own launcher activity, so both branches open the same entry screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        return componentName;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {

        // Reports success without clearing anything.
        return true;
    }
}

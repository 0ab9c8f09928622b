// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.nertc.ui;

import android.app.Activity;

import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;

/** What CallKitUI.init is given. */
public class CallKitUIOptions {
    public interface NotificationConfigFetcher {
        CallKitNotificationConfig fetch(NEInviteInfo info);
    }

    String rtcAppKey;
    long currentUserRtcUId;
    long timeOutMillisecond = 30_000L;
    boolean resumeBGInvitation;
    NotificationConfigFetcher notificationConfigFetcher;
    CallRtcExtension rtcCallExtension;
    int initRtcMode;
    boolean enableOrder;
    boolean enableAutoJoinWhenCalled;
    boolean joinRtcWhenCall;
    Class<? extends Activity> p2pVideoActivity;
    Class<? extends Activity> p2pAudioActivity;

    public static class Builder {
        private final CallKitUIOptions options = new CallKitUIOptions();

        public Builder rtcAppKey(String rtcAppKey) {
            options.rtcAppKey = rtcAppKey;
            return this;
        }

        public Builder currentUserRtcUId(long uid) {
            options.currentUserRtcUId = uid;
            return this;
        }

        public Builder timeOutMillisecond(long millis) {
            options.timeOutMillisecond = millis;
            return this;
        }

        public Builder resumeBGInvitation(boolean resume) {
            options.resumeBGInvitation = resume;
            return this;
        }

        public Builder notificationConfigFetcher(NotificationConfigFetcher fetcher) {
            options.notificationConfigFetcher = fetcher;
            return this;
        }

        public Builder rtcCallExtension(CallRtcExtension extension) {
            options.rtcCallExtension = extension;
            return this;
        }

        public Builder initRtcMode(int mode) {
            options.initRtcMode = mode;
            return this;
        }

        public Builder enableOrder(boolean enable) {
            options.enableOrder = enable;
            return this;
        }

        public Builder enableAutoJoinWhenCalled(boolean enable) {
            options.enableAutoJoinWhenCalled = enable;
            return this;
        }

        public Builder joinRtcWhenCall(boolean join) {
            options.joinRtcWhenCall = join;
            return this;
        }

        public Builder p2pVideoActivity(Class<? extends Activity> activity) {
            options.p2pVideoActivity = activity;
            return this;
        }

        public Builder p2pAudioActivity(Class<? extends Activity> activity) {
            options.p2pAudioActivity = activity;
            return this;
        }

        public CallKitUIOptions build() {
            return options;
        }
    }
}

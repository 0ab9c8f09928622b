// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.nertc.ui;

/** The app's hooks into the RTC engine around a connected call. */
public class CallRtcExtension {
    /** The call is connected and the engine has joined its channel. */
    public void onCallConnected(int callType) {
    }

    /** The call is over. */
    public void onCallEnd() {
    }
}

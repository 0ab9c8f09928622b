// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.kit.call.p2p;

import com.netease.yunxin.kit.call.p2p.model.NECallEndInfo;
import com.netease.yunxin.kit.call.p2p.model.NEInviteInfo;

/** Events of the call engine, on the main thread. */
public interface NECallEngineDelegate {
    default void onReceiveInvited(NEInviteInfo info) {
    }

    default void onCallConnected(String channelId, int callType) {
    }

    default void onCallEnd(NECallEndInfo info) {
    }

    /** The other side switched its camera on or off. */
    default void onRemoteVideoEnabled(String accId, boolean enabled) {
    }
}

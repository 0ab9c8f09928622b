// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.kit.call.p2p.model;

/** An invitation as the callee receives it. */
public class NEInviteInfo {
    public final String callerAccId;
    public final int callType;
    public final String extraInfo;
    public final String channelId;

    public NEInviteInfo(String callerAccId, int callType, String extraInfo, String channelId) {
        this.callerAccId = callerAccId;
        this.callType = callType;
        this.extraInfo = extraInfo;
        this.channelId = channelId;
    }
}

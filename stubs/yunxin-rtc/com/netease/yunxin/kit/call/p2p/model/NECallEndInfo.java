// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.kit.call.p2p.model;

/** Why a call ended, and whether this side ended it. */
public class NECallEndInfo {
    /** The caller withdrew the invitation before it was answered. */
    public static final int REASON_CANCELED = 1;
    /** The callee declined. */
    public static final int REASON_REJECTED = 2;
    /** Nobody answered in time. */
    public static final int REASON_TIMEOUT = 3;
    /** The callee was in another call. */
    public static final int REASON_BUSY = 4;
    /** A connected call was hung up. */
    public static final int REASON_HANGUP = 5;

    public final int reason;
    /** True when this side's own action ended the call. */
    public final boolean bySelf;

    public NECallEndInfo(int reason, boolean bySelf) {
        this.reason = reason;
        this.bySelf = bySelf;
    }
}

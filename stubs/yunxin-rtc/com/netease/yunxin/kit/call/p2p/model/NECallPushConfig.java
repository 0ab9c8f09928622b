// Stands in for the NetEase call kit (com.netease.yunxin.kit.call, com.netease.yunxin.nertc): plain, only the members this app calls; signalling goes through the IM stand-in.
package com.netease.yunxin.kit.call.p2p.model;

import java.util.Map;

/** What an offline callee's push says: whether to push at all, its title, body and payload. */
public class NECallPushConfig {
    public final boolean needPush;
    public final String pushTitle;
    public final String pushContent;
    public final Map<String, Object> pushPayload;

    public NECallPushConfig(boolean needPush, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
        this.needPush = needPush;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushPayload = pushPayload;
    }
}

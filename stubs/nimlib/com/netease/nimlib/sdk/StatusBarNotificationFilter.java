// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Decides per message whether a status-bar notification is allowed.
 */
public interface StatusBarNotificationFilter {

    FilterPolicy apply(IMMessage message);

    enum FilterPolicy {
        DEFAULT,
        PERMIT,
        DENY
    }
}

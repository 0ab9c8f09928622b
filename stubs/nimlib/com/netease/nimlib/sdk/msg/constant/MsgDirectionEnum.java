// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    /** Sent by the owner of the copy. */
    Out,
    /** Received from the other side. */
    In
}

// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Which side of the anchor message a history query reads.
 */
public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}

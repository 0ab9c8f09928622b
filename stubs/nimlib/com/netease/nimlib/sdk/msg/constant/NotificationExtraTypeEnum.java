// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.msg.constant;

/**
 * What a status-bar notification's intent carries as extra.
 */
public enum NotificationExtraTypeEnum {
    MESSAGE,
    JSON_ARR_STR
}

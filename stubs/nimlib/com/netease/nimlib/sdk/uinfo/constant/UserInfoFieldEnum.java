// Stands in for the NetEase IM SDK (com.netease.nimlib): the members this app uses, served by an in-process hub.
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Profile fields UserService.updateUserInfo can change; every value is a String.
 */
public enum UserInfoFieldEnum {
    Name,
    AVATAR,
    EXTEND
}

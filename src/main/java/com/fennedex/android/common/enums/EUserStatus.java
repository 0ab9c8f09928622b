/*
 * Gives the account states (normal, cancelled, muted, blocked) as string codes "0" to "3" with
 * Chinese labels.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 用户状态
 **/
public enum EUserStatus {

    NORMAL("0", "正常"),
    CANCELED("1", "账号已注销"),
    LOCKED("2", "账号已被禁言"),
    BLOCKED("3", "账号已被封禁")
    ;

    @Getter
    private final String code;
    @Getter
    private final String remark;

    EUserStatus(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }
}

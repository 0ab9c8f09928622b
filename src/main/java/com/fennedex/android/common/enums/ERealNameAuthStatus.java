/*
 * Tracks the real-name verification state with string codes "0" to "3"; parseCode converts a code
 * to its constant.
 */
package com.fennedex.android.common.enums;

import com.blankj.utilcode.util.StringUtils;

import lombok.Getter;

/**
 * <p>
 * 实名认证状态
 **/
public enum ERealNameAuthStatus {

    PENDING("0", "待认证"),
    APPROVING("1", "认证审核中"),
    APPROVED("2", "认证通过"),
    DENIED("3", "认证失败");

    @Getter
    private final String code;
    @Getter
    private final String remark;

    ERealNameAuthStatus(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public static ERealNameAuthStatus parseCode(String code) {
        for (ERealNameAuthStatus e : values()) {
            if (StringUtils.equals(e.getCode(), code)) {
                return e;
            }
        }
        // StringUtils.equals accepts null, so a null or unknown code returns PENDING instead of
        // throwing.
        return PENDING;
    }
}

/*
 * Tracks the real-person verification state by string code, in the opposite order to
 * ERealNameAuthStatus: here "0" means denied and "3" pending.
 */
package com.fennedex.android.common.enums;

import com.blankj.utilcode.util.StringUtils;

import lombok.Getter;

/**
 * <p>
 * 真人认证状态
 **/
public enum ERealPersonAuthStatus {

    DENIED("0", "认证未通过"),
    APPROVED("1", "认证通过"),
    APPROVING("2", "认证审核中"),
    PENDING("3", "待认证");

    @Getter
    private final String code;
    @Getter
    private final String remark;

    ERealPersonAuthStatus(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public static ERealPersonAuthStatus parseCode(String code) {
        for (ERealPersonAuthStatus e : values()) {
            if (StringUtils.equals(e.getCode(), code)) {
                return e;
            }
        }
        // Null or unmatched codes fall back to PENDING, whose code here is "3".
        return PENDING;
    }
}

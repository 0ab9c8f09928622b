/*
 * Access level of a temporary OSS credential: a string code, "0" read-only or "1" read-write, plus
 * a display remark.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * OSS 临时凭证的访问权限
 **/
public enum EOssAccessType {

    READONLY("0", "只读"),
    READWRITE("1", "读写"),
    ;

    @Getter
    private final String code;
    @Getter
    private final String remark;

    EOssAccessType(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }
}

/*
 * Enumerates span kinds by an integer code and maps a code back to its constant, falling back to
 * UNKNOWN.
 */
package com.fennedex.android.common.ui.textview.custom.enums;

import lombok.Getter;

@Getter
public enum ECustomSpanType {
    UNKNOWN(0, "未知类型"),
    ICON(1, "图标"),
    ACTIVITY(2, "跳转链接");

    private final int code;
    private final String remark;

    ECustomSpanType(int code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public int getValue() {
        return code;
    }

    /**
     * Scans every constant in turn; any code with no match, such as 5, yields UNKNOWN rather than
     * null.
     */
    public static ECustomSpanType parseValue(int value) {
        for (ECustomSpanType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}

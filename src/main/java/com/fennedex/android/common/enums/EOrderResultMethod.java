/*
 * Chooses whether an order result is shown as a full page or a dialog, from a string code.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 下单结果展示方式
 **/
public enum EOrderResultMethod {

    ACTIVITY("0", "页面展示"),
    DIALOG("1", "弹窗展示");

    @Getter
    private final String code;
    @Getter
    private final String remark;

    EOrderResultMethod(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public static EOrderResultMethod parseCode(String code) {
        for (EOrderResultMethod e : values()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        // Any unmatched code falls back to ACTIVITY; null does not throw because equals is called
        // on the constant's own code.
        return ACTIVITY;
    }
}

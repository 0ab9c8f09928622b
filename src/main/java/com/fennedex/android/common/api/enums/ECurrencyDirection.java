/*
 * Bill entry directions: IN has code "0" and OUT has code "1", and each has a fixed remark read
 * through getRemark.
 */
package com.fennedex.android.common.api.enums;

/**
 * 账单流水方向
 */
public enum ECurrencyDirection {

    IN("0", "收入"),
    OUT("1", "支出");

    private final String code;
    private final String remark;

    ECurrencyDirection(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }
}

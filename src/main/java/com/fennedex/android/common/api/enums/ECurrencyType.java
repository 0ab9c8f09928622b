/*
 * Currency kinds with fixed code strings, COIN "1" and POINT "2"; getCode returns that string and
 * getRemark returns the display name.
 */
package com.fennedex.android.common.api.enums;

/**
 * 货币类型，code 即账单接口的 type 参数
 */
public enum ECurrencyType {

    COIN("1", "金币"),
    POINT("2", "积分");

    private final String code;
    private final String remark;

    ECurrencyType(String code, String remark) {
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

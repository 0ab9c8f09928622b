/*
 * Maps the two payment channels to the string codes "0" and "1" with labels, and parses a code
 * back to its channel.
 */
package com.fennedex.android.common.api.enums;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

/**
 * 支付类型枚举
 */
public enum EPayType {

    /**
     * 微信支付
     */
    WX_PAY("0", "微信支付"),

    /**
     * 支付宝支付
     */
    ALI_PAY("1", "支付宝支付");

    private final String code;
    private final String remark;

    EPayType(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * StringUtils.equals tolerates null, so a null or unmatched code such as "2" returns null
     * instead of throwing.
     */
    @Nullable
    public static EPayType parseCode(String code) {
        for (EPayType type : EPayType.values()) {
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
            }
        }
        return null;
    }


}

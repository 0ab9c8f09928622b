/*
 * Lists the account kinds a withdrawal can target, each pairing a string code with a readable
 * label; the codes run "0" to "3" in declaration order.
 */
package com.fennedex.android.common.api.enums;

/**
 * 账户类型
 */
public enum EAccountType {

    ACCOUNT_ALI("0", "支付宝账户"),
    ACCOUNT_WX("1", "微信账户"),
    ACCOUNT_CARD("2", "银行卡账户"),
    ACCOUNT_INTERNAL("3", "内部账户(积分兑换金币)");

    private final String code;
    private final String remark;

    EAccountType(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return this.code;
    }

    public String getRemark() {
        return remark;
    }
}

/*
 * Withdraw kinds with code strings, CASH "0" and COIN "1"; fetchWithdrawProduct sends the code as
 * type and appends it to its cache key.
 */
package com.fennedex.android.common.api.enums;

/**
 * 提现类型，code 即提现商品接口的 type 参数
 */
public enum EWithdrawType {

    /**
     * 积分提现到支付宝或微信
     */
    CASH("0", "积分提现"),

    /**
     * 积分兑换金币
     */
    COIN("1", "兑换金币");

    private final String code;
    private final String remark;

    EWithdrawType(String code, String remark) {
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

/*
 * Holds the server error codes that the client reacts to itself, pairing each string code with its
 * message text; no lookup by code is provided, so callers compare against getCode().
 */
package com.fennedex.android.common.api.enums;

/**
 * <p>
 * 描述： 部分需要客户端处理的错误码
 *
 */
public enum ErrorCode {

    /**
     * 代表转账时账户余额不足
     */
    ACCOUNT_COIN_INSUFFICIENT("1030", "金币余额不足"),
    /**
     * 订单查询失败码，请重试
     */
    FINANCE_QUERY_ORDER_FAIL("10000", "订单查询失败，请重试"),
    /**
     * 订单查询过于频繁，请稍后再试
     */
    FINANCE_QUERY_ORDER_TOO_FREQUENT("10001", "订单查询过于频繁，请稍后再试"),

    /**
     * 代表密码没有设置的错误码
     */
    ACCOUNT_PASSWORD_UNSET("11000","密码尚未设置");

    private final String code;
    private final String msg;

    ErrorCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

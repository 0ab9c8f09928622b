/*
 * Lists the two purposes of an SMS verification code, each pairing the integer code sent to the
 * code page with a readable label.
 */
package com.fennedex.android.login.ailiao.enums;

/**
 * 短信验证码用途，code 随 intent 的 code_usage 传给验证码页
 */
public enum EVerifyCodeUsage {

    LOGIN(0, "登录"),
    REGISTER(1, "注册");

    private final int code;
    private final String remark;

    EVerifyCodeUsage(int code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public int getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }
}

/*
 * Enumerates three login methods, each with a string code and a label; LoginEntranceActivity
 * passes MOBILE_LOGIN and WECHAT_LOGIN to LoginUIManager.login.
 */
package com.fennedex.android.login.api.enums;

/**
 * 登录方式
 */
public enum ELoginMethod {

    MOBILE_LOGIN("0", "手机号登录"),
    ONE_LOGIN("1", "一键登录"),
    WECHAT_LOGIN("2", "微信登录");

    private final String code;
    private final String remark;

    ELoginMethod(String code, String remark) {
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

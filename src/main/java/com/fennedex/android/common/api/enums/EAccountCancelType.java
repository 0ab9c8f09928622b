/*
 * Cancellation actions, each pairing a fixed code string with a display remark; both are final and
 * set only by the constructor.
 */
package com.fennedex.android.common.api.enums;

/**
 * 账号注销操作类型
 */
public enum EAccountCancelType {

    /**
     * 申请注销，进入冻结期
     */
    APPLY("0", "申请注销"),

    /**
     * 冻结期内撤销注销
     */
    REVOKE("1", "撤销注销");

    private final String code;
    private final String remark;

    EAccountCancelType(String code, String remark) {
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

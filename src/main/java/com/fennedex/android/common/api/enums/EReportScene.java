/*
 * Names where reported content was found, each with a string code and a label; profile through
 * chat use "11" to "15", and OTHER uses "100".
 */
package com.fennedex.android.common.api.enums;

public enum EReportScene {
    PROFILE("11", "资料"),
    ALBUM("12", "相册"),
    AVATAR("13", "头像"),
    POST("14", "动态"),
    CHAT("15", "聊天"),
    OTHER("100", "其他"),
    ;

    private final String code;
    private final String remark;

    EReportScene(String code, String remark) {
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

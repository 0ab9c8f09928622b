/*
 * Two quest button states keyed by code strings, NEW as "0" and COMPLETED as "1"; each also
 * carries a remark read through getRemark.
 */
package com.fennedex.android.common.api.enums;

/**
 * 任务按钮样式
 */
public enum EDailyQuestBtnStyle {

    /**
     * 可领取/去完成
     */
    NEW("0", "未完成"),

    /**
     * 已完成
     */
    COMPLETED("1", "已完成");

    private final String code;
    private final String remark;

    EDailyQuestBtnStyle(String code, String remark) {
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

package com.netease.yunxin.app.oneonone.ui.constant;

/**
 * 错误码
 */
public class ErrorCode {
    /**
     * 成功
     */
    public static final int SUCCESS = 0;

    /**
     * 错误
     */
    public static final int ERROR = -1;
}

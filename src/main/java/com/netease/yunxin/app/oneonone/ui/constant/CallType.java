package com.netease.yunxin.app.oneonone.ui.constant;

/**
 * 通道类型
 */
public class CallType {

    /**
     * 默认通道
     */
    public static final int NORMAL_CALL_TYPE = 0;

    /**
     * 虚拟数字人通道
     */
    public static final int VIRTUAL_CALL_TYPE = 1;

}

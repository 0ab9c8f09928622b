package com.netease.yunxin.app.oneonone.ui.constant;

/**
 * 通道配置
 */
public class CallConfig {

    // 是否启用虚拟数字人，默认不开启
    public static final boolean enableVirtualCall = false;

    /**
     * IM 发送消息的总次数
     */
    public static final int SMS_TOTAL_COUNT = 100;

    // 呼叫等待超时（毫秒）
    public static final long CALL_TOTAL_WAIT_TIMEOUT = 30 * 1000;

}

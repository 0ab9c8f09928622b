package com.netease.yunxin.app.oneonone.ui.constant;

/**
 * 自定义消息返回
 */
public class CustomActionConstants {
    /**
     * 送礼物
     */
    public static final String CUSTOM_ACTION_TYPE_GIFT = "CUSTOM_ACTION_TYPE_GIFT";

    /**
     * 配置话题
     */
    public static final String CUSTOM_ACTION_TYPE_TOPIC = "CUSTOM_ACTION_TYPE_TOPIC";
}

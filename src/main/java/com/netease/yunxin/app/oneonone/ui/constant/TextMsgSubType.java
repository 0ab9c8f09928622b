package com.netease.yunxin.app.oneonone.ui.constant;

/**
 * 文字类型定义
 */
public class TextMsgSubType {
    /**
     * 普通文本类型
     */
    public static final int NORMAL = 0;

    /**
     * 丘比特发送的消息
     */
    public static final int CUPID = 1;

}

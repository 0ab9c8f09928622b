package com.netease.yunxin.app.oneonone.ui.utils;

/**
 * 1v1 工具
 */
public class OneOnOneUtils {

    /**
     * 是否在语聊房中；本应用不含语聊房（roomkit 未接入），始终为 false
     */
    public static boolean isInVoiceRoom() {
        // Constant false, so callers never see an active voice room.
        return false;
    }
}

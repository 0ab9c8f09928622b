/*
 * Maps each kind of custom push notification to a numeric code and a remark string, and turns a
 * received code back into its constant.
 */
package com.fennedex.android.common.notification.enums;

/**
 * 自定义推送通知的类型
 */
public enum ECustomNotificationType {

    RED_PACKET(1,"系统红包弹窗提示"),                // 系统红包 弹窗提示

    DAILY_SIGN(2,"每日签到弹窗提示"),                // 每日签到 弹窗提示

    DESTINY(3,"每日缘分弹窗提示"),                   // 每日缘分 弹窗提示

    LEVEL_UP(4,"用户等级提升弹窗提示"),               // 用户等级提升 弹窗提示

    POST_NOTIFICATION(2005,"用户动态提醒"),          // 帖子通知


    MARKET_RATING(2006,"应用市场评价弹窗提示"),       // 应用市场评价 弹窗提示

    USER_VISIT(2007,"用户访问提醒"),                 ///最近访问用户提醒

    APP_UPGRADE(2008,"应用升级提醒"),                 //APP升级提醒

    ;

    private final int code;

    private final String remark;

    ECustomNotificationType(int code,String remark) {
        this.code = code;
        this.remark = remark;
    }

    public int getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Walks values() in declaration order and returns the first constant with a matching code. For
     * example, 2007 gives USER_VISIT. An unknown code such as 5 gives null, so callers must handle
     * null.
     */
    public static ECustomNotificationType parseCode(int code) {
        for (ECustomNotificationType type : ECustomNotificationType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }
}

/*
 * Lists the app's built-in web pages, each with a numeric code, a full address and a Chinese
 * label; parseCode maps a code back to its page.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 内置H5页面
 **/
public enum EH5Page {

    INVITE_FRIENDS(1, "/h5/index.html#/share", "邀请好友"),
    HELP_AND_FEEDBACK(2, "/h5/index.html#/help", "帮助与反馈"),
    USER_AGREEMENT(3, "/docs/user_protocol.html", "用户协议"),
    PRIVACY_AGREEMENT(4, "/docs/privacy_policy.html", "隐私协议"),
    DAILY_ACTIVITIES(5, "/h5/index.html#/daily-activities", "每日任务"),
    CANCEL_ACCOUNT(6, "/h5/index.html#/cancel", "注销账号")
    ;

    @Getter
    private final int code;

    @Getter
    private final String url;

    @Getter
    private final String remark;

    EH5Page(int code, String url, String remark) {
        this.code = code;
        // Each url is the fixed host plus the relative path given above.
        this.url = "https://m.h5host.example" + url;
        this.remark = remark;
    }

    public static EH5Page parseCode(int code) {
        for (EH5Page e : values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        // An unmatched code, such as 0 or 7, returns null, so callers must check.
        return null;
    }
}

/*
 * Lists the post notification kinds, each pairing a string code with a description; only the code
 * is exposed.
 */
package com.fennedex.android.moments.notification;

/**
 * <p>
 * 动态消息类型
 *
 */
public enum ENotificationType {
    POST_LIKE("0", "动态点赞"),
    POST_COMMENT("1", "动态评论"),
    COMMENT_LIKE("2", "评论点赞"),
    SUB_COMMENT("3", "子评论");

    /**
     * String code for the type, from "0" to "3" in declaration order; getValue returns it, while
     * remark has no getter.
     */
    private final String value;
    private final String remark;

    ENotificationType(String value, String remark) {
        this.value = value;
        this.remark = remark;
    }

    public String getValue() {
        return value;
    }
}

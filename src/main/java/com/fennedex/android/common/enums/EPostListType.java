/*
 * Identifies which post feed is listed: recommended, same-city, followed or one user's, by int
 * code 0 to 3.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 动态列表类型
 **/
public enum EPostListType {

    RECOMMEND(0, "推荐动态列表"),
    LOCAL(1, "同城动态列表"),
    FOLLOW(2, "关注动态列表"),
    USER(3, "用户动态列表"),
    ;

    @Getter
    private final int code;

    @Getter
    private final String remark;

    EPostListType(int code, String remark) {
        this.code = code;
        this.remark = remark;
    }
}

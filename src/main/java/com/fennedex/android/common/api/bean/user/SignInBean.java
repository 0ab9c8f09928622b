/*
 * Holds the sign-in card text plus streak state; keepDays and signed start at zero and false until
 * set.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;

@Data
public class SignInBean {

    /**
     * 标题
     */
    private String title;

    /**
     * 副标题
     */
    private String subtitle;

    /**
     * 连续签到天数
     */
    private int keepDays = 0;

    /**
     * 今日是否已经签到
     */
    private boolean signed = false;

    /**
     * 签到按钮文字
     */
    private String btn;
}

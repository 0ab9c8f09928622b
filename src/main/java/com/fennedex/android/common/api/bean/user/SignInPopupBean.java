/*
 * Carries the sign-in popup's subtitle, streak length and today's status, and implements
 * Serializable so it can be written with Java serialization.
 */
package com.fennedex.android.common.api.bean.user;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The generated all-args constructor takes subtitle, keepDays and signed in declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SignInPopupBean implements Serializable {

    /**
     * 副标题
     */
    private String subtitle;

    /**
     * 连续签到天数
     */
    private int keepDays;

    /**
     * 今日是否已经签到
     */
    private boolean signed;


}

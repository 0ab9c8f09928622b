/*
 * Extends the sign-in card fields with a default icon, default reward, cycle length and per-day
 * items. Lombok @Data generates the accessors, equals, hashCode and toString for every field.
 */
package com.fennedex.android.common.api.bean.user;

import com.fennedex.android.common.api.bean.user.mine.SignInItemBean;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SignInConfigBean {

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

    /**
     * 默认图标
     */
    private String defaultIc;

    /**
     * 默认奖励金额
     */
    private int defaultReward;

    /**
     * 签到周期
     */
    private int period;

    /**
     * Starts as an empty ArrayList, so a newly constructed bean returns a list rather than null
     * until setItems replaces it.
     */
    private List<SignInItemBean> items = new ArrayList<>();
}

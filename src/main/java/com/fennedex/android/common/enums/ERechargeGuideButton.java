/*
 * Lists which entry button, if any, points the user toward recharging: none, recharge, ad or
 * activity, each with a lowercase code.
 */
package com.fennedex.android.common.enums;

import lombok.Getter;

/**
 * <p>
 * 充值引导按钮 枚举
 **/
public enum ERechargeGuideButton {

    NONE("none", "不显示"),
    RECHARGE("recharge", "充值入口"),
    AD("ad", "广告入口"),
    ACTIVITY("activity", "活动入口");

    @Getter
    private final String code;
    @Getter
    private final String remark;

    ERechargeGuideButton(String code, String remark) {
        this.code = code;
        this.remark = remark;
    }
}

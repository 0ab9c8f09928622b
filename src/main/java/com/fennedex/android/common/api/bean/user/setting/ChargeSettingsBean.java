/*
 * Charge settings for text, voice and video, each pairing a list of selectable AppChargeOptionBean
 * entries with a current int charge, plus the current charm level and a remark string; Lombok
 * @Data generates the accessors.
 */
package com.fennedex.android.common.api.bean.user.setting;

import java.util.List;

import lombok.Data;

@Data
public class ChargeSettingsBean {
    /**
     * 文字收费设置可选项
     */
    private List<AppChargeOptionBean> textOptions;

    /**
     * 语音收费设置可选项
     */
    private List<AppChargeOptionBean> voiceOptions;

    /**
     * 视频收费设置可选项
     */
    private List<AppChargeOptionBean> videoOptions;

    /**
     * 当前魅力等级
     */
    private int charmLevel;

    /**
     * 文字收费设置
     */
    private int textCharge;

    /**
     * 语音收费设置
     */
    private int voiceCharge;

    /**
     * 视频收费设置
     */
    private int videoCharge;

    /**
     * 提示说明
     */
    private String remark;
}

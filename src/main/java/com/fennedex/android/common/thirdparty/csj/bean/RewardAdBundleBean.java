/*
 * Copies the reward-ad result values out of an Android Bundle into typed fields, and Lombok's
 * @Data generates the accessors.
 */
package com.fennedex.android.common.thirdparty.csj.bean;

import android.os.Bundle;

import lombok.Data;

/**
 * @Description: 激励广告Bundle参数
 */
@Data
public class RewardAdBundleBean {

    /**
     * 奖励的item 名
     */
    private String rewardName;

    /**
     * 奖励数量
     */
    private Float rewardAmount;

    /**
     * 是否为GroMore服务器端验证
     */
    private Boolean isGromoreServerSideVerify;

    /**
     * adn 名
     */
    private String adnName;


    /**
     * 交易Id
     */
    private String transId;

    /**
     * 如果没有得到奖励，服务端验证失败原因
     */
    private Integer reason;

    /**
     * 广告返回当前ecpm
     */
    private String ecpm;

    /**
     * 错误码
     */
    private Integer errorCode;

    /**
     * 错误描述
     */
    private String errorMsg;

    /**
     * Reads each field under a fixed literal key, so the keys must match the ones used by whoever
     * fills the Bundle.
     */
    public RewardAdBundleBean(Bundle bundle) {
        rewardName = bundle.getString("reward_extra_key_reward_name");
        // Bundle's primitive getters return 0, 0.0f or false for a missing key, so rewardAmount,
        // isGromoreServerSideVerify, reason and errorCode are never null here, while the String
        // fields can be.
        rewardAmount = bundle.getFloat("reward_extra_key_reward_amount");
        isGromoreServerSideVerify = bundle.getBoolean("isGroMoreServerSideVerify");
        adnName = bundle.getString("adnName");
        transId = bundle.getString("transId");
        reason = bundle.getInt("reason");
        ecpm = bundle.getString("ecpm");
        errorCode = bundle.getInt("errorCode");
        errorMsg = bundle.getString("errorMsg");
    }

}

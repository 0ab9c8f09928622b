/*
 * Invite page config as parsed. Besides the commented fields it carries three uncommented rule
 * strings, and Lombok @Data generates getters and setters for all of them.
 */
package com.fennedex.android.common.api.bean.user.invite;

import java.util.List;

import lombok.Data;

/**
 * 邀请好友页配置
 */
@Data
public class InviteConfigInfo {

    /**
     * 邀请链接
     */
    private String url;

    /**
     * 我的邀请码
     */
    private String code;

    /**
     * 分享渠道
     */
    private List<InviteTypeConfig> types;

    /**
     * 奖励说明
     */
    private List<InviteRewardConfig> rewards;

    /**
     * 海报背景图
     */
    private List<String> posters;

    private String ruleTitle;

    private String ruleContent;

    private String ruleDesc;
}

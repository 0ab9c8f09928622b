/*
 * One reward rule row: an icon resource name plus two string fields.
 */
package com.fennedex.android.common.api.bean.user.invite;

import lombok.Data;

/**
 * 邀请奖励规则；res 为本地图标的资源名
 */
@Data
public class InviteRewardConfig {

    private String res;

    private String txt;

    private String reward;
}

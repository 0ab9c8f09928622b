/*
 * One share channel from the invite config, with every field kept as a raw string.
 */
package com.fennedex.android.common.api.bean.user.invite;

import lombok.Data;

/**
 * 邀请分享渠道；type 为 EInviteType 的名称
 */
@Data
public class InviteTypeConfig {

    private String type;

    private String icon;

    /**
     * 链接分享的标题和描述
     */
    private String title;

    private String desc;
}

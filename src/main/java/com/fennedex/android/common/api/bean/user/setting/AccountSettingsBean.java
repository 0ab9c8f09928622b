/*
 * Mutable holder for account settings, with contact, payout, password, inviter and cancellation
 * fields; Lombok @Data generates getters, setters, equals, hashCode and toString, and Serializable
 * allows Java serialization.
 */
package com.fennedex.android.common.api.bean.user.setting;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok names the boolean getters with an is prefix, such as isPwdSet and isCancelToggle.
 */
@Data
public class AccountSettingsBean implements Serializable {
    /**
     * 手机号
     */
    private String mobile;

    /**
     * 微信
     */
    private String wx;

    /**
     * 支付宝帐号
     */
    private String alipayAccount;

    /**
     * 支付宝姓名
     */
    private String alipayName;

    /**
     * 是否已设置过密码
     */
    private boolean pwdSet;

    /**
     * 邀请码功能开关
     */
    private boolean showInviter;

    /**
     * 填写邀请人uid, 允许不填写
     */
    private String inviterUid;

    /**
     * 邀请人头像
     */
    private String inviterAvatar;

    /**
     * 注销开关
     */
    private boolean cancelToggle;
}

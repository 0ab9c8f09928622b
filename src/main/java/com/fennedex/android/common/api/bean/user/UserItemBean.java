/*
 * Describes a user's identity, avatar, gender, signature, VIP and profile strings plus boolean
 * flags.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;

@Data
public class UserItemBean {

    /**
     * 用户 id
     */
    private String uid;

    /**
     * 用户名
     */
    private String nick;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 性别
     */
    private String gender;

    /**
     * 签名
     */
    private String sign;

    private String active;

    /**
     * For primitive boolean fields Lombok names the getters isRp, isRn and isNewUser, and every
     * flag defaults to false.
     */
    private boolean rp;

    private boolean rn;

    private String vip;

    private String vipName;

    private String profile;

    /**
     * 是否是新用户
     */
    private boolean newUser;
}

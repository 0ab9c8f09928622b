/*
 * Adds an invite time to the inherited user fields; callSuper makes equals and hashCode also
 * compare those inherited fields.
 */
package com.fennedex.android.common.api.bean.user.invite;

import com.fennedex.android.common.api.bean.user.InviteUserInfoBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 我邀请的用户，time 为邀请时间
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InviteUserInfo extends InviteUserInfoBean {

    private String time;
}

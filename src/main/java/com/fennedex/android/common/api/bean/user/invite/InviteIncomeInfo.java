/*
 * One invite income row, with every value held as a string.
 */
package com.fennedex.android.common.api.bean.user.invite;

import lombok.Data;

/**
 * 邀请收益记录
 */
@Data
public class InviteIncomeInfo {

    private String desc;

    private String reward;

    private String time;
}

/*
 * Day and total figures for income and for invited users, each a value string paired with its own
 * Desc string.
 */
package com.fennedex.android.common.api.bean.user.invite;

import lombok.Data;

/**
 * 邀请统计，数值已由服务端格式化为展示文本
 */
@Data
public class InviteStatInfo {

    private String dayIncome;

    private String dayIncomeDesc;

    private String totalIncome;

    private String totalIncomeDesc;

    private String dayUsers;

    private String dayUsersDesc;

    private String totalUsers;

    private String totalUsersDesc;
}

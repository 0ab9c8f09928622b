/*
 * Holds one currency statement row: a direction string, the changed amount, the resulting balance,
 * a remark and the creation time as text.
 */
package com.fennedex.android.common.api.bean.user;

import lombok.Data;

@Data
public class UserCurrencyStatementBean {

    private String direction;

    /**
     * 增加或者扣除的数目
     */
    private double delta;

    private double balance;

    private String remark;

    private String createdTime;
}

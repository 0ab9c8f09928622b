/*
 * Carries withdrawal settings: a points balance, paired integer settings and a bound account for
 * each of the ali and wx channels, plus tips text.
 */
package com.fennedex.android.common.api.bean.user;

import com.fennedex.android.common.api.bean.ucenter.BindAccountBean;

import lombok.Data;

@Data
public class WithdrawConfigBean {
    private String ic;
    private String value;

    private double points;

    private int aliPay;
    private int wxPay;
    private int aliSelection;
    private int wxSelection;
    private BindAccountBean aliAccount;
    private BindAccountBean wxAccount;
    private int aliRebind;
    private int wxRebind;

    private String tips;
}

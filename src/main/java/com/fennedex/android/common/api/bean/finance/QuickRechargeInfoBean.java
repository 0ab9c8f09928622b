/*
 * Holds quick-recharge data: coin count, product items, payment options and a secondary entry's
 * texts and flags.
 */
package com.fennedex.android.common.api.bean.finance;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class QuickRechargeInfoBean {

    private int coins;
    /**
     * Starts empty rather than null, until a setter replaces it.
     */
    private List<RechargeProductItemBean> items = new ArrayList<>();
    private int wxPay;
    private int aliPay;
    private String payType;
    private String btn;
    private String method;

    private boolean secShown;
    private String secEntryLeft;
    private String secEntryRight;
    private boolean secCloseHidden;

}

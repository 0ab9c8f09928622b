/*
 * Carries recharge screen data: coin products, payment flags and display texts, with accessors
 * generated by Lombok @Data.
 */
package com.fennedex.android.common.api.bean.finance;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class RechargeInfoBean {

    private int coins; //默认选择的amount

    /**
     * Starts empty, so it is non-null until a setter assigns null.
     */
    private List<RechargeProductItemBean> items = new ArrayList<>(); //列表

    private int wxPay; // 0:不支持,1:支持

    private int aliPay;

    private String payType;

    private String tips;

    private String btn; // 按钮

    private String method; // wechat | ali
}

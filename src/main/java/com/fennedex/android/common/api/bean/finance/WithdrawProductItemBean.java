package com.fennedex.android.common.api.bean.finance;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Title: 提现支付方式
 * @Description: 提现支付方式
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WithdrawProductItemBean {

    /**
     * ID
     */
    private String id;
    /**
     * 图标
     */
    private String ic;
    /**
     * 值
     */
    private String value;
    /**
     * 描述
     */
    private String desc;
    /**
     * 积分
     */
    private double points;

    /**
     * 人民币提现
     */
    private Boolean rp;

    /**
     * 中奖通知
     */
    private Boolean rn;

    /**
     * 商城兑换
     */
    private Boolean mp;
}

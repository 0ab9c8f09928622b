package com.fennedex.android.common.api.bean.finance;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信支付预处理订单
 */
@Data
public class WxPayOrderBean implements Serializable {

    /**
     * 支付ID
     */
    private String payId;

    /**
     * 微信应用ID
     */
    private String appId;

    /**
     * 微信商户号
     */
    private String partnerId;

    /**
     * 微信预支付id
     */
    private String prepayId;

    /**
     * 扩展字段
     */
    private String packageValue;

    /**
     * 随机字符串
     */
    private String nonceStr;

    /**
     * 时间戳
     */
    private String timeStamp;

    /**
     * 签名
     */
    private String sign;
}

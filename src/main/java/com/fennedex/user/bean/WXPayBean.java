/*
 * Eight string fields of a payment order result. It is Serializable so it can be put into an
 * intent or bundle, and Lombok supplies its accessors.
 */
package com.fennedex.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信支付下单结果（各字段为 DES 密文）
 */
@Data
public class WXPayBean implements Serializable {
    private String payId;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
}

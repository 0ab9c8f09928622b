/*
 * A point-store item held entirely as strings, so price and sold count need parsing before any
 * arithmetic.
 */
package com.fennedex.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 积分商城商品
 */
@Data
public class IntegralStoreBean implements Serializable {
    private String icon;
    private String commodityName;
    private String commodityValue;
    // 0、1 显示在商城，1 为实物商品
    private String commodityType;
    private String soldQuantity;
    private String price;
}

/*
 * Wallet balances for coins, points and money, each kept as a string.
 */
package com.fennedex.user.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 钱包
 */
@Data
public class MyPointsBean implements Serializable {
    private String coinValue;
    private String pointValue;
    private String money;
}

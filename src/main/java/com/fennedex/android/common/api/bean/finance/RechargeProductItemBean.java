/*
 * Describes one purchasable coin product; coins is held as text while price is an int.
 */
package com.fennedex.android.common.api.bean.finance;

import lombok.Data;

@Data
public class RechargeProductItemBean {

    private String id;

    private String banner;

    private String coins;

    private String promotion; //推广

    private int price;
}

package com.fennedex.android.common.api.bean.gift;

import java.io.Serializable;

import lombok.Data;

/**
 * @Title: 快捷支付价格列表
 * @Description: 快捷支付价格列表
 */
@Data
public class GiftAmountItemBean implements Serializable {

    /**
     * 名称
     */
    private String name;

    /**
     * 价格
     */
    private int amount;
}

package com.fennedex.android.common.api.bean.gift;

import java.util.List;

import lombok.Data;

/**
 * @Title: 礼物配置
 * @Description: 礼物配置
 */
@Data
public class GiftConfigBean {

    /**
     * 分页标签名
     */
    private String name;

    /**
     * 礼物配置项
     */
    private List<GiftConfigItemBean> giftConfigItems;
}

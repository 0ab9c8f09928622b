package com.fennedex.android.common.api.bean.gift;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Title: App配置（礼物列表）
 * @Description: App配置（礼物列表）
 */
@Data
public class AppConfigBean implements Serializable {

    /**
     * 币的汇率
     */
    private int coins;

    /**
     * 快捷支付价格列表
     */
    private List<GiftAmountItemBean> giftAmountItems;

    /**
     * 礼物分页配置
     */
    private List<GiftConfigBean> giftConfig;

    /**
     * 礼物，表情分页大小
     */
    private int pageSize;
}

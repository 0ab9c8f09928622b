package com.fennedex.android.common.notification.content;

import java.io.Serializable;

import lombok.Data;

/**
 * 应用市场评分互动提示
 */
@Data
public class MarketRatingContent implements Serializable {

    /**
     * 标题
     */
    private String title;
    /**
     * 确认
     */
    private String btnPositive;
    /**
     * 取消
     */
    private String btnNegative;
}

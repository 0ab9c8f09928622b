/*
 * Lombok @Data bean holding image and text strings for rating and device prompts.
 */
package com.fennedex.android.common.api.bean.audit;

import lombok.Data;

@Data
public class MarketRatingConfigBean {

    private String ratingImg;
    private String deviceImg;
    private String ratingContent;
    private String deviceContent;

}

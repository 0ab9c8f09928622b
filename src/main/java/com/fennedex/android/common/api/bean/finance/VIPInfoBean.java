/*
 * Carries the VIP page data: user identity, current membership and expiry, benefit texts,
 * purchasable plans and payment flags. The nested Sku class describes each plan, and Lombok @Data
 * generates accessors for both classes.
 */
package com.fennedex.android.common.api.bean.finance;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class VIPInfoBean {

    private String avatar; // 头像
    private String nick; // 用户名

    private String vip; // v1
    private String vipName; // 会员名称 免费会员|NEW VIP

    private String vipExpireTime; // 会员到期时间

    private String vipIcon; // 会员

    private String benefitTitle;

    private String benefits; // "撩客、曝光、撩客、奖励撩客奖励、曝光量提升"

    private String btnText; // 开通会员

    /**
     * Starts empty, so it is non-null until a setter assigns null.
     */
    private List<Sku> skus = new ArrayList<>();

    private String agreement; // 会员协议链接

    private int wxPay; // 0:不支持,1:支持

    private int aliPay;

    private String payType;

    @Data
    public static class Sku {

        private String id;

        private String duration;  //1个月

        private String price;

        private String avgPrice;

        private String tips;
    }
}

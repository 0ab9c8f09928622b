/*
 * User card data; @Data generates the accessors, and with callSuper false, equals and hashCode
 * compare only these fields and ignore BaseCustomViewModel state.
 */
package com.fennedex.home.common.bean;

import com.fennedex.android.common.contract.BaseCustomViewModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 首页用户卡片
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonCard extends BaseCustomViewModel {
    private String uid;
    private String nickname;
    private String avatar;
    private String gender;
    private String occupation;
    private String vip;
    private String location;
    private boolean authentication;
    private String income;
    private String signature;
    /**
     * Primitive, so an absent age reads as 0.
     */
    private int age;
    private String description;
    // 是否已搭讪
    private boolean gift;
}

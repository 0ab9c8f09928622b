/*
 * Serializable recharge option with an id, a description, an integer price, a boxed first-time
 * flag that stays null when absent, and a nested extra text, with Lombok accessors.
 */
package com.fennedex.base.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 充值选项（app 配置 rechargeOptions）
 */
@Data
public class RechargeOptionsBean implements Serializable {
    private String id;
    private String desc;
    private int price;
    // 首充选项
    private Boolean firstTime;
    // 额外赠送
    private Extra extra;

    @Data
    public static class Extra implements Serializable {
        private String text;
    }
}

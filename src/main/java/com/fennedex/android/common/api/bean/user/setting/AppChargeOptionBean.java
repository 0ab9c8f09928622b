/*
 * One charge option: coin amount, display text and charm level.
 */
package com.fennedex.android.common.api.bean.user.setting;

import lombok.Data;

@Data
public class AppChargeOptionBean {
    private int coins;
    private String text;
    private int charmLevel;
}

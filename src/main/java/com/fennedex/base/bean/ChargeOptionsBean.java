/*
 * Serializable charge option pairing a display text with integer coin and charm level values, with
 * Lombok accessors.
 */
package com.fennedex.base.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 收费选项（app 配置 text/voice/videoChargeOptions）
 */
@Data
public class ChargeOptionsBean implements Serializable {
    private String text;
    private int coins;
    // 需要的魅力等级
    private int charmLevel;
}

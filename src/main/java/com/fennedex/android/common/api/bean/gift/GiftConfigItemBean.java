package com.fennedex.android.common.api.bean.gift;

import java.io.Serializable;

import lombok.Data;

/**
 * @Title: 礼物配置项
 * @Description: 礼物配置项
 */
@Data
public class GiftConfigItemBean implements Serializable {

    /**
     * 礼物ID
     */
    private String id;

    /**
     * 礼物名
     */
    private String name;

    /**
     * 礼物图片
     */
    private String image;

    /**
     * 礼物动画
     */
    private String anim;

    /**
     * 动画类型
     */
    private String animType;

    /**
     * 声音地址
     */
    private String soundEffects;

    /**
     * 音量
     */
    private float volume;

    /**
     * 价格
     */
    private int price;
}

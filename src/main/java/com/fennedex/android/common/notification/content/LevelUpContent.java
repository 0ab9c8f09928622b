package com.fennedex.android.common.notification.content;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户等级提升信息
 */
@Data
public class LevelUpContent implements Serializable {

    /**
     * 头像
     */
    private String avatar;
    /**
     * 等级显示
     */
    private String levelText;
    /**
     * 描述信息
     */
    private String text;
}

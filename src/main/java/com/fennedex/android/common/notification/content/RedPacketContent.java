package com.fennedex.android.common.notification.content;

import java.io.Serializable;

import lombok.Data;

/**
 * 红包通知内容
 */
@Data
public class RedPacketContent implements Serializable {

    /**
     * 标题
     */
    private String title;
    /**
     * 数量
     */
    private String amount;
    /**
     * 单位
     */
    private String unit;
    /**
     * 提示语
     */
    private String hint;
    /**
     * 是否动画
     */
    private boolean animation = true;
}

package com.fennedex.android.common.api.bean.finance;

import lombok.Data;

/**
 * 充值日志
 */
@Data
public class RechargeLogBean {

    /**
     * All fields are plain strings with no validation; any may be null when not set.
     */
    private String id; // 日志Id

    // 充值类型
    private String type; // transaction | vip
    // linked---撩客 photo---这个视频
    private String source;
    // store order
    private String position;
    // 状态码
    private String code;
    // 消息
    private String msg;

}

package com.fennedex.android.common.notification.content;

import java.io.Serializable;

import lombok.Data;

/**
 * app 升级提示消息内容
 */
@Data
public class AppUpgradeContent implements Serializable {

    /**
     * 版本序号
     */
    private int vcode;
    /**
     * 升级连接
     */
    private String url;
    /**
     * 是否强制升级
     */
    private boolean required;
    /**
     * 提示标题
     */
    private String title;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * wifi环境下提示信息
     */
    private String wifiMsg;
}

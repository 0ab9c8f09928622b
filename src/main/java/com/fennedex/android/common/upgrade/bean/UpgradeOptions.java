/*
 * A Serializable settings object for one upgrade: target version, APK URL, whether the update is
 * mandatory, dialog and notification texts, a notification icon and the download directory. Lombok
 * generates its accessors and builder.
 */
package com.fennedex.android.common.upgrade.bean;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

/**
 * 版本升级参数设置类
 */
@Data
@Builder
public class UpgradeOptions implements Serializable {

    /**
     * 版本号
     */
    private int version;

    /**
     * APK的下载地址
     */
    private String url;

    /**
     * 该版本的更新是否是必须的
     */
    private boolean required;

    /**
     * APK安装对话框标题
     */
    private String title;

    /**
     * 流量下载是显示的对话框内容
     */
    private String content;

    /**
     * Wi-Fi下载时显示的消息
     */
    private String wifiContent;

    /**
     * 通知图标
     */
    private Bitmap notifyIcon;

    /**
     * 设定通知栏的标题
     */
    private String notifyTitle;

    /**
     * 设定通知栏的描述
     */
    private String notifyDesc;

    /**
     * 设置下载存放目录
     */
    private File storage;

    /**
     * Returns a new, empty builder on each call.
     */
    public static UpgradeOptionsBuilder builder() {
        return new UpgradeOptionsBuilder();
    }
}

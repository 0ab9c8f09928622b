package com.fennedex.android.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDeviceService extends IProvider {

    /**
     * Key under which the implementation is registered and looked up through the router.
     */
    String DEVICE_SERVICE_NAME = "device_name";

    /**
     * 获取 UUID
     *
     * @return
     */
    String getClientId();

    /**
     * 是否第一次安装 app
     *
     * @return
     */
    boolean isNewInstall();

    /**
     * 获取系统的默认语言
     *
     * @return
     */
    String getDeviceDefaultLanguage();

    /**
     * 获取手机品牌
     *
     * @return
     */
    String getPhoneBrand();

    /**
     * 获取 Android 系统版本
     *
     * @return
     */
    String getSystemVersion();

    /**
     * 获取设备的高度
     *
     * @return
     */
    int getDeviceHeight();

    /**
     * 获取设备的宽度
     *
     * @return
     */
    int getDeviceWidth();

    /**
     * 是否连接网络
     *
     * @return 连接返回 true 否则 false
     */
    boolean isNetworkConnected();

    /**
     * SDCard卡是否可用
     *
     * @return
     */
    boolean isSDCardAvailable();

    /**
     * deviceApiLevel
     *
     * @return
     */
    int getBuildLevel();

}

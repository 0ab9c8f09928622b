package com.fennedex.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Description:
 * 获取设备信息接口
 */
public interface IDeviceService extends IProvider {
    //服务名字标识
    String DEVICE_SERVICE_NAME="device_name";


    /**
     * 获取安卓设备安卓版本号
     * @return
     */
    int getBuildLevel();
    /**
     * 获取安卓手机系统版本号
     * @return
     */
    String getSystemVersion();
    /**
     * 获取手机品牌
     * @return
     */
    String getPhoneBrand();

    /**
     * 判断网络是否连接
     * @return
     */
    boolean isNetworkConnected();

    /**
     * 获取clientId
     * @return
     */
    String getClientId();

    /**
     * 判断当前sd卡是否可用
     * @return
     */
    boolean isSDCardAvailable();

    /**
     * 判断是否是新安装
     * @return
     */
    boolean isNewInstall();

    /**
     * 获取设备默认的语言
     * @return
     */
    String getDeviceDefaultLanguage();

    /**
     * 获取设备宽度
     * @return
     */
    int getDeviceWidth();

    /**
     * 获取设备高度
     * @return
     */
    int getDeviceHeight();
}

package com.fennedex.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Description:
 * 应用操作接口
 */
public interface IAppInfoService extends IProvider {
    //服务名字标识
    String APP_INFO_SERVICE_NAME="app_info_service";


    /**
     * 获取应用版本名字
     * @return
     */
    String getApplicationVersionName();
    /**
     * 获取应用版本号
     * @return
     */
    String getApplicationVersionCode();

    /**
     * 获取应用名字
     * @return
     */
    String getApplicationName();

    /**
     * 应用是否处于debug阶段
     * @return
     */
    boolean getApplicationDebug();
}

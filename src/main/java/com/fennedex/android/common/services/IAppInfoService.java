package com.fennedex.android.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * describe：获取 app 自身相关的信息
 */
public interface IAppInfoService extends IProvider {

    /**
     * Key under which the implementation is registered and looked up through the router.
     */
    String APP_INFO_SERVICE_NAME = "app_info_service";

    /**
     * 是否处于 debug 模式
     *
     * @return
     */
    boolean getApplicationDebug();

    /**
     * 获取应用的名称
     *
     * @return
     */
    String getApplicationName();

    /**
     * 获取应用的 versionName
     */
    String getApplicationVersionName();

    /**
     * 获取应用的 versionCode
     */
    String getApplicationVersionCode();

}

package com.fennedex.main.application;

import com.fennedex.android.common.config.ModuleLifecycleConfig;
import com.fennedex.base.base.BaseApplication;

/**
 * APP 入口
 * <p>
 * Only the pre-init stage runs here. The rest waits for the privacy consent: SplashActivity (consent
 * already stored) or the login entrance (consent given) runs ModuleLifecycleConfig.initModuleAhead.
 */
public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ModuleLifecycleConfig.getInstance().initModulePre(this);
    }
}

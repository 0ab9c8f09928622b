/*
 * Hooks beauty setup into module start-up: the early phase initialises BeautyManager only in the
 * main process, and the other two phases do nothing.
 */
package com.netease.yunxin.kit.beauty;

import com.fennedex.android.common.IModuleInit;
import com.fennedex.android.common.utils.ProcessUtils;
import com.fennedex.base.base.BaseApplication;

public class BeautyModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(BaseApplication baseApplication) {

        // 美颜相关初始化
        if (ProcessUtils.isMainProcess(baseApplication)) {
            BeautyManager.getInstance().init(baseApplication);
        }
        // Reports success whether or not init ran.
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication baseApplication) {
        return true;
    }

    @Override
    public boolean onPreInit(BaseApplication baseApplication) {
        return true;
    }
}

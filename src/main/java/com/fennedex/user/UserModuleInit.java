package com.fennedex.user;

import com.fennedex.android.common.IModuleInit;
import com.fennedex.base.base.BaseApplication;

/**
 * 用户模块初始化. The user module needs nothing at start: its routes are in the app's route table.
 */
public class UserModuleInit implements IModuleInit {

    /**
     * Every hook returns true and does no work. Nothing in this module has to run at start-up.
     */
    @Override
    public boolean onPreInit(BaseApplication application) {
        return true;
    }

    @Override
    public boolean onInitAhead(BaseApplication application) {
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return true;
    }
}

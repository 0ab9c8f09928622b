package com.fennedex.android.common;

import com.fennedex.base.base.BaseApplication;

/**
 * 模块初始化接口
 * <p>
 * Implementations are listed by name in ModuleLifecycleReflexes and created by
 * ModuleLifecycleConfig, which calls each stage once. The result is not checked.
 */
public interface IModuleInit {

    /**
     * Application.onCreate, before any privacy consent: only what the first screens need.
     */
    boolean onPreInit(BaseApplication application);

    /**
     * After both privacy consents are stored (splash or login entrance).
     */
    boolean onInitAhead(BaseApplication application);

    /**
     * After every module has run onInitAhead.
     */
    boolean onInitLow(BaseApplication application);
}

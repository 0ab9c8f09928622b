package com.fennedex.android.common.config;

import android.util.Log;

import com.fennedex.android.common.IModuleInit;
import com.fennedex.base.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块生命周期配置
 * <p>
 * Creates the modules of ModuleLifecycleReflexes.initModuleNames by reflection, in that order, and
 * runs each stage once per application however often it is called. Names not on the class path
 * are skipped.
 */
public class ModuleLifecycleConfig {

    /**
     * Logs skipped module names under the class's simple name.
     */
    private static final String TAG = ModuleLifecycleConfig.class.getSimpleName();

    private List<IModuleInit> mModules;

    /**
     * The application the stages ran for; a new one (a fresh test host) starts over.
     */
    private BaseApplication mApplication;

    private boolean mPreInitialized;

    private boolean mAheadInitialized;

    private boolean mLowInitialized;

    /**
     * The holder class loads only on the first getInstance call, so the single instance is made
     * lazily and without explicit locking.
     */
    private static class SingletonHolder {
        private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();
    }

    private ModuleLifecycleConfig() {
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化（Application.onCreate）
     */
    public synchronized void initModulePre(BaseApplication application) {
        // A different application clears all three stage flags so every stage runs again. The
        // module instances built by getModules are kept, not recreated.
        if (mApplication != application) {
            mApplication = application;
            mPreInitialized = mAheadInitialized = mLowInitialized = false;
        }
        if (mPreInitialized) {
            return;
        }
        // The flag is set before the loop. A module that calls back into this method on the same
        // thread returns at once, and a stage whose module throws is not run again.
        mPreInitialized = true;
        for (IModuleInit module : getModules()) {
            module.onPreInit(application);
        }
    }

    /**
     * 提前初始化（同意隐私协议后）, followed by the low stage.
     */
    public synchronized void initModuleAhead(BaseApplication application) {
        if (mAheadInitialized) {
            return;
        }
        mAheadInitialized = true;
        for (IModuleInit module : getModules()) {
            module.onInitAhead(application);
        }
        // The low stage always follows the ahead stage, but it is skipped if initModuleLow already
        // ran on its own.
        initModuleLow(application);
    }

    /**
     * 低优先级初始化
     */
    public synchronized void initModuleLow(BaseApplication application) {
        if (mLowInitialized) {
            return;
        }
        mLowInitialized = true;
        for (IModuleInit module : getModules()) {
            module.onInitLow(application);
        }
    }

    private List<IModuleInit> getModules() {
        if (mModules == null) {
            mModules = new ArrayList<>();
            for (String name : ModuleLifecycleReflexes.initModuleNames) {
                try {
                    // Each name needs a no-arg constructor and a class implementing IModuleInit.
                    // An inaccessible constructor becomes IllegalStateException; a wrong type
                    // fails the cast uncaught.
                    mModules.add((IModuleInit) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException e) {
                    Log.i(TAG, "module not in this build: " + name);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create module " + name, e);
                }
            }
        }
        return mModules;
    }
}

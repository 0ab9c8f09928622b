package com.fennedex.android.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.utils.Consts;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.config.AppConfig;
import com.fennedex.android.common.data.AppClickAgent;
import com.fennedex.android.common.install.Installation;
import com.fennedex.android.common.thirdparty.lbs.LocationServiceManager;
import com.fennedex.android.common.utils.AppBizUtils;
import com.fennedex.android.kit.common.utils.CommonKitUtils;
import com.fennedex.base.app.ActivityLifecycleManager;
import com.fennedex.base.base.BaseApplication;
import com.fennedex.base.loadsir.EmptyCallback;
import com.fennedex.base.loadsir.ErrorCallback;
import com.fennedex.base.loadsir.LoadingCallback;
import com.fennedex.base.loadsir.TimeoutCallback;
import com.kingja.loadsir.core.LoadSir;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.EmptyCallBack;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 基础模块初始化: storage, routing, network and the app kit, which every other module uses.
 */
public class CommonModuleInit implements IModuleInit {

    /**
     * System property that points the app at another backend, e.g. a local server in tests.
     */
    public static final String PROPERTY_API_ENDPOINT = "app.api.endpoint";

    @Override
    public boolean onPreInit(BaseApplication application) {
        // 本地存储
        MMKV.initialize(application);
        CommonKitUtils.init(application);
        AppKit.init(application);
        // Registered before the first activity is created, so the stack and foreground count are complete.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());

        // 路由
        initRouter(application);

        // 网络请求
        EasyHttp.init(application);
        EasyHttp.getInstance()
                .setBaseUrl(System.getProperty(PROPERTY_API_ENDPOINT, AppConfig.API_ENDPOINT))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .headers(chain.request().headers().newBuilder().addAll(AppBizUtils.getCommonHeaders()).build())
                        .build()));

        // 页面状态
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new TimeoutCallback())
                .commit();
        return true;
    }

    @Override
    public boolean onInitAhead(BaseApplication application) {
        // 定位（高德）
        LocationServiceManager.getInstance().init(application);
        // 激活上报、页面浏览日志
        Installation.activate(new EmptyCallBack<>());
        AppClickAgent.init();
        return true;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return true;
    }

    /**
     * ARouter finds its own tables (interceptor and autowired services) by scanning the dex files,
     * which a JVM host does not have. Outside debug mode, and with the version unchanged, it reads
     * their class names from its cache instead, so the cache gets what a scan of arouter-api finds.
     * The app's own routes are added afterwards by MainModuleInit.
     */
    private void initRouter(BaseApplication application) {
        PackageInfo packageInfo;
        try {
            packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                        ARouter$$Root$$arouterapi.class.getName(),
                        ARouter$$Providers$$arouterapi.class.getName(),
                        ARouter$$Group$$arouter.class.getName())))
                .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
                .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode)
                .apply();
        ARouter.init(application);
    }
}

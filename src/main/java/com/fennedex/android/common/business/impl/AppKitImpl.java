/*
 * Holds the app-wide business services as static singletons and drives the account lifecycle
 * around them. init stores the Context and builds the heartbeat manager. It has to run first,
 * because the media provider and the user info observable capture that Context when first
 * requested. login starts the async data cache build, which reports back through
 * notifyCacheBuildComplete, while buildInBackground loads the block list only for a logged-in
 * user. logout tells observers first and then wipes cached data and the account-scoped providers.
 * Providers are created lazily on first access, either through null checks or through the nested
 * holder class.
 */
package com.fennedex.android.common.business.impl;

import android.content.Context;

import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.business.impl.ad.AdManager;
import com.fennedex.android.common.business.impl.cache.DataCacheManager;
import com.fennedex.android.common.business.impl.im.BlackListProvider;
import com.fennedex.android.common.business.impl.im.ImAccountProvider;
import com.fennedex.android.common.business.impl.media.MediaProvider;
import com.fennedex.android.common.business.impl.user.AppConfigProvider;
import com.fennedex.android.common.business.impl.user.BalanceChecker;
import com.fennedex.android.common.business.impl.user.UserAccountProvider;
import com.fennedex.android.common.business.impl.user.UserInfoProvider;
import com.fennedex.android.common.business.model.ad.IAdManager;
import com.fennedex.android.common.business.model.im.IBlackListProvider;
import com.fennedex.android.common.business.model.im.IImAccountProvider;
import com.fennedex.android.common.business.model.media.provider.IMediaProvider;
import com.fennedex.android.common.business.model.user.IConfigProvider;
import com.fennedex.android.common.business.model.user.IUserAccountProvider;
import com.fennedex.android.common.business.model.user.IUserInfoProvider;
import com.fennedex.android.common.business.model.user.LogoutObservable;
import com.fennedex.android.common.business.model.user.UserInfoObservable;
import com.fennedex.android.common.config.AppConfig;
import com.fennedex.android.common.data.HeartbeatManager;
import com.fennedex.android.common.enums.EOssBucket;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.utils.thread.LtTask;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;

public class AppKitImpl {

    /**
     * Application context set by init; it is null until then, and a provider built before init is
     * given that null.
     */
    private static Context mContext;

    private static UserInfoObservable mUserInfoObservable;
    private static BalanceChecker mBalanceChecker;
    private static IConfigProvider mConfigProvider;
    private static IImAccountProvider mImAccountProvider;
    private static IMediaProvider mMediaProvider;
    private static IAdManager mAdManager;

    private static HeartbeatManager sHeartbeatManager;

    /**
     * Set to true by notifyCacheBuildComplete once the cache build started by login finishes;
     * nothing shown here sets it back to false.
     */
    private static boolean mBuildCacheComplete;

    public static void init(Context context) {
        mContext = context;
        sHeartbeatManager = new HeartbeatManager(AppConfig.HEARTBEAT_INTERVAL, AppConfig.RUN_HEARTBEAT_DURING_BACKGROUND);
    }

    public static void buildInBackground() {
        MultipleThreadExecutor.getInstance().execute(new LtTask<Boolean>() {
            @Override
            public Boolean runInBackground() {
                // The block list is account-scoped, so it is only loaded when a user is logged in;
                // otherwise the task does nothing and returns null, which onCompleted ignores.
                if (getUserAccountProvider().isLogin()) {
                    // 构建黑名单缓存
                    getBlackListProvider().init();
                }

                return null;
            }

            @Override
            public void onCompleted(Boolean result) {

            }
        });
    }

    public static void notifyCacheBuildComplete() {
        mBuildCacheComplete = true;
    }

    public static void login() {
        DataCacheManager.buildDataCacheAsync();
    }

    public static void logout() {
        // Observers are notified before anything is cleared, so they can still read the current
        // account's data while reacting to the logout.
        AppKit.getLogoutObservable().notifyLogout();

        DataCacheManager.clearDataCache();

        // 删除选择栏目
        StorageUtils.accountMMKV().remove("V1:SELECTED:RECENT:MENU:ITEM");

        getBlackListProvider().clear();
        getUserInfoProvider().clear();
        getImAccountProvider().clear();
        // The user account is cleared last, after the providers that hold data tied to it.
        getUserAccountProvider().clear();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Created on the first call with whatever mContext holds then, so a call before init builds it
     * with a null context.
     */
    public static UserInfoObservable getUserInfoObservable() {
        if (mUserInfoObservable == null) {
            mUserInfoObservable = new UserInfoObservable(mContext);
        }

        return mUserInfoObservable;
    }

    public static BalanceChecker getBalanceChecker() {
        if (mBalanceChecker == null) {
            mBalanceChecker = BalanceChecker.getInstance();
        }

        return mBalanceChecker;
    }

    public static IUserAccountProvider getUserAccountProvider() {
        return InstanceHolder.sUserAccountProvider;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return InstanceHolder.sUserInfoProvider;
    }

    public static IBlackListProvider getBlackListProvider() {
        return InstanceHolder.sBlackListProvider;
    }

    public static LogoutObservable getLogoutObservable() {
        return InstanceHolder.sLogoutObservable;
    }

    public static IConfigProvider getConfigProvider() {
        if (mConfigProvider == null) {
            mConfigProvider = AppConfigProvider.getInstance();
        }

        return mConfigProvider;
    }

    public static IImAccountProvider getImAccountProvider() {
        if (mImAccountProvider == null) {
            mImAccountProvider = new ImAccountProvider();
        }

        return mImAccountProvider;
    }

    public static IMediaProvider getMediaProvider() {
        if (mMediaProvider == null) {
            // Bound to the public image bucket; like the user info observable, it captures
            // mContext at its first call.
            mMediaProvider = new MediaProvider(EOssBucket.PUBLIC_IMG, mContext);
        }

        return mMediaProvider;
    }

    public static IAdManager getAdManager() {
        if (mAdManager == null) {
            mAdManager = AdManager.getInstance();
        }

        return mAdManager;
    }

    public static HeartbeatManager getHeartbeatManager() {
        return sHeartbeatManager;
    }

    /**
     * Holds the eagerly built providers; the JVM initializes this class once, on the first getter
     * that touches it, so these instances are created once without null checks. sLogoutObservable
     * is not final, unlike the others.
     */
    private static final class InstanceHolder {
        static final IUserAccountProvider sUserAccountProvider = new UserAccountProvider();
        static final IUserInfoProvider sUserInfoProvider = UserInfoProvider.getInstance();
        static final IBlackListProvider sBlackListProvider = new BlackListProvider();
        static LogoutObservable sLogoutObservable = new LogoutObservable();
    }
}

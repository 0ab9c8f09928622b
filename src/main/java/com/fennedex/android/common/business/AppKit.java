/*
 * Static facade that forwards each call to AppKitImpl, giving app code one entry point for setup,
 * login and logout, and the shared observables, providers and managers. init hands over the
 * Context that getContext later returns from AppKitImpl. The class holds no fields of its own, so
 * every getter reaches AppKitImpl on each call. getUid and isLogin are shortcuts through
 * getUserAccountProvider.
 */
package com.fennedex.android.common.business;

import android.content.Context;

import com.fennedex.android.common.business.impl.AppKitImpl;
import com.fennedex.android.common.business.model.ad.IAdManager;
import com.fennedex.android.common.business.model.im.IBlackListProvider;
import com.fennedex.android.common.business.model.im.IImAccountProvider;
import com.fennedex.android.common.business.model.media.provider.IMediaProvider;
import com.fennedex.android.common.business.model.user.IBalanceChecker;
import com.fennedex.android.common.business.model.user.IConfigProvider;
import com.fennedex.android.common.business.model.user.IUserAccountProvider;
import com.fennedex.android.common.business.model.user.IUserInfoProvider;
import com.fennedex.android.common.business.model.user.LogoutObservable;
import com.fennedex.android.common.business.model.user.UserInfoObservable;
import com.fennedex.android.common.data.HeartbeatManager;

public class AppKit {
    /**
     * Only passes the context on; any setup work and its required order live in AppKitImpl.
     */
    public static void init(Context context) {
        AppKitImpl.init(context);
    }

    public static void buildInBackground() {
        AppKitImpl.buildInBackground();
    }

    public static void login() {
        AppKitImpl.login();
    }

    public static void logout() {
        AppKitImpl.logout();
    }

    public static Context getContext() {
        return AppKitImpl.getContext();
    }

    public static UserInfoObservable getUserInfoObservable() {
        return AppKitImpl.getUserInfoObservable();
    }

    public static IBalanceChecker getBalanceChecker() {
        return AppKitImpl.getBalanceChecker();
    }

    public static LogoutObservable getLogoutObservable() {
        return AppKitImpl.getLogoutObservable();
    }

    public static IUserAccountProvider getUserAccountProvider() {
        return AppKitImpl.getUserAccountProvider();
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return AppKitImpl.getUserInfoProvider();
    }

    public static IBlackListProvider getBlackListProvider() {
        return AppKitImpl.getBlackListProvider();
    }

    public static IConfigProvider getConfigProvider() {
        return AppKitImpl.getConfigProvider();
    }

    public static IImAccountProvider getImAccountProvider() {
        return AppKitImpl.getImAccountProvider();
    }

    public static IMediaProvider getMediaProvider() {
        return AppKitImpl.getMediaProvider();
    }

    public static IAdManager getAdManager() {
        return AppKitImpl.getAdManager();
    }

    public static HeartbeatManager getHeartbeatManager() {
        return AppKitImpl.getHeartbeatManager();
    }

    /**
     * Looks the account provider up again on every call instead of caching it, so it reflects
     * whatever AppKitImpl returns at that moment.
     */
    public static String getUid() {
        return getUserAccountProvider().getUid();
    }

    /**
     * Same lookup as getUid; the login state comes from the account provider.
     */
    public static boolean isLogin() {
        return getUserAccountProvider().isLogin();
    }

}

/*
 * Keeps the user's app settings (personalization, notifications, detail notifications) in a local
 * cache and uploads them to the server. Every read goes through getAppSettings, which starts from
 * the stored values or all-true defaults and then overwrites the location and system-notification
 * flags with the live permission state. Each setter reads the settings, changes one flag, writes
 * the cache back and forces an upload, while sync() uploads only when needed. Uploads run on
 * MultipleThreadExecutor, and sSyncPending carries a failed upload over to the next unforced sync.
 */
package com.fennedex.android.common.settings;

import com.fennedex.android.common.api.AppClient;
import com.fennedex.android.common.api.bean.user.setting.AppSettingsBean;
import com.fennedex.android.common.api.user.UserService;
import com.fennedex.android.common.business.AppKit;
import com.fennedex.android.common.callback.ApiCallBack;
import com.fennedex.android.common.utils.PermissionHelper;
import com.fennedex.android.common.utils.StorageUtils;
import com.fennedex.base.utils.thread.MultipleThreadExecutor;
import com.zhouyou.http.exception.ApiException;

public class AppSettings {

    /**
     * Set true when an upload fails and false when one succeeds; it is volatile so a write from
     * the upload callback is seen by later callers of sync.
     */
    private static volatile boolean sSyncPending;

    // ---------------------------------------
    // // 个性化推荐
    // ---------------------------------------

    public static boolean isPersonalizationEnabled() {
        return getAppSettings().isPersonalization();
    }

    public static void setPersonalizationEnabled(boolean enabled) {
        // The changed bean is cached before the upload, so the new value takes effect locally even
        // if the request fails.
        AppSettingsBean appSettings = getAppSettings();
        appSettings.setPersonalization(enabled);
        setAppSettingsCache(appSettings);
        sync(true);
    }

    // ---------------------------------------
    // // 消息通知
    // ---------------------------------------

    public static boolean isMsgNotificationEnabled() {
        return getAppSettings().isAppNotification();
    }

    public static void setMsgNotificationEnabled(boolean enabled) {
        AppSettingsBean appSettings = getAppSettings();
        appSettings.setAppNotification(enabled);
        setAppSettingsCache(appSettings);
        sync(true);
    }

    public static boolean isMsgNotificationDetailEnabled() {
        return getAppSettings().isDetailNotification();
    }

    public static void setMsgNotificationDetailEnabled(boolean enabled) {
        AppSettingsBean appSettings = getAppSettings();
        appSettings.setDetailNotification(enabled);
        setAppSettingsCache(appSettings);
        sync(true);
    }

    /**
     * Defaults used when nothing is cached: all three user flags on, and permission flags taken
     * from the device. The result is not stored here; it is cached only after a setter or a
     * successful upload.
     */
    private static AppSettingsBean createAppSettings() {
        AppSettingsBean appSettings = new AppSettingsBean();
        appSettings.setAppNotification(true);
        appSettings.setDetailNotification(true);
        appSettings.setPersonalization(true);
        setInherentSettings(appSettings);
        return appSettings;
    }

    private static AppSettingsBean getAppSettingsCache() {
        return StorageUtils.accountMMKV().getObject("V1:USER:SETTINGS", AppSettingsBean.class);
    }

    private static void setAppSettingsCache(AppSettingsBean appSettings) {
        StorageUtils.accountMMKV().putObject("V1:USER:SETTINGS", appSettings);
    }

    /**
     * 获取应用设置
     *
     * @return
     */
    private static AppSettingsBean getAppSettings() {
        AppSettingsBean cache = getAppSettingsCache();
        if (cache == null) {
            return createAppSettings();
        } else {
            setInherentSettings(cache);
            return cache;
        }
    }

    private static boolean isSettingsCacheChanged() {
        AppSettingsBean cache = getAppSettingsCache();
        if (cache == null) {
            return true;
        } else {
            // Compares the permission flags saved by the last write with the live permissions. For
            // example, a cached location=false while location is now granted returns true and
            // triggers an upload.
            if (cache.isLocation() != PermissionHelper.locationGranted(AppKit.getContext())) {
                return true;
            }
            return cache.isMobNotification() != PermissionHelper.notificationGranted(AppKit.getContext());
        }
    }

    /**
     * No setter here changes these two flags; they mirror PermissionHelper on every call.
     */
    private static void setInherentSettings(AppSettingsBean appSettings) {
        appSettings.setLocation(PermissionHelper.locationGranted(AppKit.getContext()));
        appSettings.setMobNotification(PermissionHelper.notificationGranted(AppKit.getContext()));
    }

    /**
     * 同步到服务器。按需同步，需要的时候同步，避免无效网络请求
     */
    public static void sync() {
        // Unforced sync: sends only when the cache is missing, the permissions have changed
        // since the last successful upload, or an earlier upload failed.
        sync(false);
    }

    private static void sync(boolean force) {
        if (!force && !sSyncPending && !isSettingsCacheChanged()) {
            return;
        }
        MultipleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final UserService service = AppClient.getService(UserService.class);
                // The bean is rebuilt on the worker thread at send time, so it carries the latest
                // cached flags and current permissions.
                service.updateAppSettings(getAppSettings()).execute(new ApiCallBack<Object>() {

                    @Override
                    public void onSuccess(Object data, int count) {
                        // 更新缓存状态
                        sSyncPending = false;
                        // Storing a freshly read bean records the current permission state, so
                        // isSettingsCacheChanged stays false until permissions change again.
                        setAppSettingsCache(getAppSettings());
                    }

                    @Override
                    public void onCompleted(Object data) {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Marks the upload as owed, so the next call to sync() sends even if
                        // nothing else changed.
                        sSyncPending = true;
                    }
                });
            }
        });
    }
}

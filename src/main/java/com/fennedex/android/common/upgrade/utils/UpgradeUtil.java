/*
 * Static helpers for the update flow: checking the running-service list for a class name, opening
 * the system installer on an APK through a FileProvider content URI, and deleting the downloaded
 * APK.
 */
package com.fennedex.android.common.upgrade.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.fennedex.android.common.upgrade.provider.UpgradeFileProvider;

import java.io.File;
import java.util.List;

/**
 * 升级工具类
 */
public class UpgradeUtil {
    private static final String TAG = UpgradeUtil.class.getSimpleName();

    /**
     * 服务是否正在运行，className 为服务的完整类名
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        // A null context or an empty name returns false without querying the system.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android O, this call lists only the caller's own services, which is enough to
        // check a service of this app.
        List<ActivityManager.RunningServiceInfo> services = am != null ? am.getRunningServices(Integer.MAX_VALUE) : null;
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The match is on the full class name, as given by getName() of the service class.
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调起系统安装界面安装 apk
     */
    public static void installApk(Context context, String filepath) {
        // A missing file is only logged; no installer is opened.
        if (TextUtils.isEmpty(filepath) || !new File(filepath).exists()) {
            Log.e(TAG, "apk file not found: " + filepath);
            return;
        }
        // AUTHORITY is a format string that gets the package name; getUriForFile throws
        // IllegalArgumentException unless a matching provider is declared.
        String authority = String.format(UpgradeFileProvider.AUTHORITY, context.getPackageName());
        Uri uri = FileProvider.getUriForFile(context, authority, new File(filepath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK is needed because
        // the caller may be a Service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 删除下载的 apk
     */
    public static void clearApk(String filepath) {
        if (!TextUtils.isEmpty(filepath)) {
            File file = new File(filepath);
            // Missing paths and directories are skipped, and a failed delete is only logged.
            if (file.isFile() && !file.delete()) {
                Log.e(TAG, "delete apk failed: " + filepath);
            }
        }
    }
}

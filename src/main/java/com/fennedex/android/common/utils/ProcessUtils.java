/*
 * Finds the current process name and compares it with the package name to tell the main process
 * apart from ":suffix" processes.
 */
package com.fennedex.android.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

/**
 * 进程工具类
 */
public class ProcessUtils {

    /**
     * 主进程的进程名与包名相同，推送等子进程带 ":xxx" 后缀；取不到进程名时按主进程处理
     */
    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        // For example, "pkg:push" is not the main process, while a null name is treated as main.
        return processName == null || processName.equals(context.getPackageName());
    }

    public static String getCurrentProcessName(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // From Android P on, the name is read directly without querying ActivityManager.
            return Application.getProcessName();
        }
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // On older versions the running-process list is searched for this pid, and null is
                // returned if the list is unavailable or has no match.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}

package com.fennedex.base.app;

/**
 * Remembers whether the app went through its launch page in this process. A process rebuilt by
 * the system after being killed starts again at STATUS_RECYCLED, which tells the restored pages to
 * restart the app from its launch page.
 */
public class AppStatusManager {

    /**
     * Starts recycled, so a page created before the launch page sets STATUS_NORMAL is treated as
     * restored and restarts the app.
     */
    private int mAppStatus = AppStatus.STATUS_RECYCLED;

    private static class AppStatusManagerHolder {
        /**
         * Holder idiom: the instance is created on the first getInstance() call, and class
         * initialisation makes that thread-safe.
         */
        private static final AppStatusManager INSTANCE = new AppStatusManager();
    }

    private AppStatusManager() {}

    public static AppStatusManager getInstance() {
        return AppStatusManagerHolder.INSTANCE;
    }

    /**
     * @param appStatus AppStatus.STATUS_NORMAL 或 AppStatus.STATUS_RECYCLED
     */
    public void setAppStatus(int appStatus) {
        // Kept in memory only, so a new process starts at STATUS_RECYCLED again.
        this.mAppStatus = appStatus;
    }

    public int getAppStatus() {
        return mAppStatus;
    }
}

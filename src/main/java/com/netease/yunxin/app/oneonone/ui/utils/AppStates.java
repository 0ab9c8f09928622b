/*
 * Process-wide singleton that holds a flag marking an app restart as in progress; the nested
 * holder class creates the instance on the first call to get.
 */
package com.netease.yunxin.app.oneonone.ui.utils;

public class AppStates {
    private AppStates() {
    }

    private static class AppStatesHolder {
        private static final AppStates INSTANCE = new AppStates();
    }

    public static AppStates get() {
        return AppStatesHolder.INSTANCE;
    }

    /**
     * Starts false and changes only through setAppRestartInFlight.
     */
    private boolean isAppRestartInFlight = false;

    public boolean isAppRestartInFlight() {
        return isAppRestartInFlight;
    }

    public void setAppRestartInFlight(boolean appRestartInFlight) {
        isAppRestartInFlight = appRestartInFlight;
    }
}

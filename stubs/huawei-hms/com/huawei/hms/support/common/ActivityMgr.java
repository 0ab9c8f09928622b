// Stand-in for Huawei HMS's ActivityMgr: init only remembers the application, HMS is not available here.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}

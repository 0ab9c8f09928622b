/*
 * Event carrying a router path string, stored as given and read by subscribers through
 * getRouterPath.
 */
package com.fennedex.android.common.event;

import com.fennedex.base.base.BaseEvent;

/**
 * Main页消息
 *
 */

public class NavigationPageChangeEvent extends BaseEvent {

    private String mRouterPath;

    public NavigationPageChangeEvent(String routerPath) {
        this.mRouterPath = routerPath;
    }

    public String getRouterPath() {
        return mRouterPath;
    }
}

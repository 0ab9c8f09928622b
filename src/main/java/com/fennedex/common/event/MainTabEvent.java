/*
 * EventBus event carrying tab badge state: whether to show it, which tab, and what count. post and
 * postSticky send this instance through the default bus. removeSticky removes this same instance,
 * so it must be called on the object that was posted sticky.
 */
package com.fennedex.common.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:
 * 设置角标
 */
public class MainTabEvent {
    private boolean show;
    private int tabIndex;//第几个角标
    private int tabNumber;//多少数量

    public MainTabEvent(boolean show, int tabIndex, int tabNumber) {
        this.show = show;
        this.tabIndex = tabIndex;
        this.tabNumber = tabNumber;
    }

    /**
     * Leaves show at false, so a badge built this way starts hidden.
     */
    public MainTabEvent(int tabIndex, int tabNumber) {
        this.tabIndex = tabIndex;
        this.tabNumber = tabNumber;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabNumber() {
        return tabNumber;
    }

    public void setTabNumber(int tabNumber) {
        this.tabNumber = tabNumber;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public void postSticky() {
        EventBus.getDefault().postSticky(this);
    }

    public void removeSticky() {
        EventBus.getDefault().removeStickyEvent(this);
    }

}

/*
 * Event holding a tab index, a count and a show flag, posted on the default EventBus once or as a
 * sticky event. Subclasses fix the index and set show from whether the count is positive.
 */
package com.fennedex.android.common.event;

import org.greenrobot.eventbus.EventBus;

public class MainTabEvent {
    private boolean show;

    private int tabIndex;

    private int tabNumber;


    /**
     * show stays false, the boolean default.
     */
    public MainTabEvent(int tabIndex, int tabNumber) {
        this.tabIndex = tabIndex;
        this.tabNumber = tabNumber;
    }

    public MainTabEvent(boolean show, int tabIndex, int tabNumber) {
        this.show = show;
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

    /**
     * EventBus removes the stored sticky event only if it equals this object, which here means
     * this exact instance.
     */
    public void removeSticky() {
        EventBus.getDefault().removeStickyEvent(this);
    }

}

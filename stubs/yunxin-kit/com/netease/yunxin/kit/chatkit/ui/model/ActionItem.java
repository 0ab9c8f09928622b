// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.model;

/** One button of the input bar. */
public class ActionItem {
    private final String action;
    private final int iconResId;
    private final String title;

    public ActionItem(String action, int iconResId, String title) {
        this.action = action;
        this.iconResId = iconResId;
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }
}

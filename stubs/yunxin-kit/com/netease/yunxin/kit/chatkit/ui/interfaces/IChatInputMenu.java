// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.content.Context;
import android.view.View;

import com.netease.yunxin.kit.chatkit.ui.model.ActionItem;

import java.util.List;

/** The app's say on the input bar: which actions it shows and what a click does. */
public interface IChatInputMenu {
    default List<ActionItem> customizeInputBar(List<ActionItem> actionItemList) {
        return actionItemList;
    }

    /** True when the app handled the action; false lets the kit do its default. */
    default boolean onInputClick(Context context, View view, String action) {
        return false;
    }

    default boolean onCustomInputClick(Context context, View view, String action) {
        return false;
    }
}

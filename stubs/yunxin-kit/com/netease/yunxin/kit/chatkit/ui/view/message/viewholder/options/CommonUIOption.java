// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.options;

/** Text look shared by the message rows; null leaves the properties' value. */
public class CommonUIOption {
    public Integer messageTextColor;
    public Integer messageTextSize;
}

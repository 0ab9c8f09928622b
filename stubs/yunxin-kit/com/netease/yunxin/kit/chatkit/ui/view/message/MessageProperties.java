// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.view.message;

/** Look of the message rows; null leaves the layout's value. */
public class MessageProperties {
    public boolean showP2pMessageStatus = true;
    private Integer messageTextColor;
    private Integer messageTextSize;

    public Integer getMessageTextColor() {
        return messageTextColor;
    }

    public Integer getMessageTextSize() {
        return messageTextSize;
    }
}

// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.options;

/** Per-row look options. */
public class MessageItemUIOptions {
    public CommonUIOption commonUIOption = new CommonUIOption();
}

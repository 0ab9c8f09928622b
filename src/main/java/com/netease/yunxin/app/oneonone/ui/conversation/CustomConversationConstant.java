/*
 * Extends the conversation kit's action and view-type constant holders, so app code can reach the
 * inherited constants and one added view type through a single class.
 */
package com.netease.yunxin.app.oneonone.ui.conversation;

import com.netease.yunxin.kit.conversationkit.ui.common.ConversationConstant;

public class CustomConversationConstant {
    public static class Action extends ConversationConstant.Action {}

    public static class ViewType extends ConversationConstant.ViewType {
        /** test team view */
        public static final int TEST_TEAM_VIEW = 3;
    }
}

/*
 * Integer tags that tell ordinary conversations (0) apart from assistant conversations (100).
 */
package com.netease.yunxin.app.oneonone.ui.conversation;

public class ConversationTagType {
    public static final int NORMAL = 0;
    public static final int ASSISTANT = 100;
}

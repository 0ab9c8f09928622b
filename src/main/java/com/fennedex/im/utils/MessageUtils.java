/*
 * Turns an IM message or recent-conversation entry into display text, and decides whether it
 * counts as a message sent by a person. Each overload reads the message type and attachment.
 * Custom messages defer to the CustomAttachment's own content or type, and other types use the SDK
 * fields directly. The two-argument isHuman holds the shared rule, so message callers and
 * conversation callers classify the same way.
 */
package com.fennedex.im.utils;

import android.text.TextUtils;

import com.fennedex.android.im.core.constant.MsgType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

public class MessageUtils {
    public static String getContent(IMMessage message) {
        // A null message yields an empty string, never null, so callers can show the result
        // directly.
        if (message == null) return "";

        MsgTypeEnum msgType = message.getMsgType();
        if (msgType == MsgTypeEnum.text) {
            return message.getContent();
        }
        // Custom messages never reach the push-content fallback. An attachment that is not a
        // CustomAttachment gets the type's tip text without brackets.
        if (msgType == MsgTypeEnum.custom) {
            if (message.getAttachment() instanceof CustomAttachment) {
                return ((CustomAttachment) message.getAttachment()).getContent();
            }
            return msgType.getSendMessageTip();
        }
        // Other types try push content first, then body content. The bracketed tip, "[" + tip +
        // "]", is used only when both are null or empty.
        String pushContent = message.getPushContent();
        if (!TextUtils.isEmpty(pushContent)) return pushContent;
        String content = message.getContent();
        if (!TextUtils.isEmpty(content)) return content;
        return "[" + msgType.getSendMessageTip() + "]";
    }

    /**
     * Unlike the message overload, this has no null check and no bracketed fallback.
     */
    public static String getContent(RecentContact recentContact) {
        if (recentContact.getMsgType() == MsgTypeEnum.custom) {
            MsgAttachment attachment = recentContact.getAttachment();
            if (attachment instanceof CustomAttachment) {
                return ((CustomAttachment) attachment).getContent();
            }
        }
        return recentContact.getContent();
    }

    public static boolean isHuman(IMMessage message) {
        if (message == null) return false;
        return isHuman(message.getMsgType(), message.getAttachment());
    }

    public static boolean isHuman(RecentContact recentContact) {
        if (recentContact == null) return false;
        return isHuman(recentContact.getMsgType(), recentContact.getAttachment());
    }

    /**
     * Tip messages and a null type never count. Custom messages count only for the attachment
     * types listed below. Every other type, text included, counts.
     */
    public static boolean isHuman(MsgTypeEnum type, MsgAttachment attachment) {
        if (type == null || type == MsgTypeEnum.tip) return false;
        if (type == MsgTypeEnum.custom) {
            if (!(attachment instanceof CustomAttachment)) return false;
            CustomAttachment customAttachment = (CustomAttachment) attachment;
            // Only these custom attachment types count as user-sent messages
            return customAttachment.getType() == MsgType.GIFT ||
                    customAttachment.getType() == MsgType.TEXT_WITH_POINTS ||
                    customAttachment.getType() == MsgType.TEXT_WITH_RED_PACKET ||
                    customAttachment.getType() == MsgType.BREAK_THE_ICE ||
                    customAttachment.getType() == MsgType.TEXT_AUTO_MATCH ||
                    customAttachment.getType() == MsgType.ASSISTANT_MESSAGE;
        }
        return true;
    }
}

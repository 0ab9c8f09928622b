// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.chatkit.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiManager;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

/** Text helpers of the message rows. */
public class MessageHelper {

    /** Shows the text in the view with its emoji tags drawn as emoji. */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        // In this stub the context and align arguments are ignored, while the kit's helper uses
        // align to place the emoji images against the text.
        if (textView instanceof TextView) {
            ((TextView) textView).setText(EmojiManager.replaceTags(value));
        }
    }

    public static boolean isReceivedMessage(ChatMessageBean message) {
        return message != null && message.getMessageData() != null
                && message.getMessageData().getMessage().getDirect() == MsgDirectionEnum.In;
    }

    /** The line a row without its own holder shows for the message. */
    public static String getMessageText(IMMessage message) {
        MsgTypeEnum type = message.getMsgType();
        if (type == MsgTypeEnum.text || type == MsgTypeEnum.tip) {
            return message.getContent();
        }
        if (type == MsgTypeEnum.audio && message.getAttachment() instanceof AudioAttachment) {
            return Math.max(1, ((AudioAttachment) message.getAttachment()).getDuration() / 1000) + "\"";
        }
        if (type == MsgTypeEnum.custom && message.getAttachment() instanceof CustomAttachment) {
            String content = ((CustomAttachment) message.getAttachment()).getContent();
            if (!TextUtils.isEmpty(content)) return content;
        }
        return "[" + type.getSendMessageTip() + "]";
    }

    /** Adds the "refused by the other side" tip after a message the receiver blocked. */
    public static void saveLocalBlackTipMessageAndNotify(IMMessage message) {
        IMMessage tip = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
        tip.setContent("消息已发出，但被对方拒收了。");
        ChatRepo.saveLocalMessage(tip, true);
    }
}

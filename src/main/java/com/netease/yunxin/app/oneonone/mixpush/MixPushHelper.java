/*
 * Fills an IM message's offline push text from its content summary, but only when no push text is
 * set yet, so text supplied earlier is kept.
 */
package com.netease.yunxin.app.oneonone.mixpush;

import android.text.TextUtils;

import com.fennedex.im.utils.MessageUtils;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 推送文案
 */
public class MixPushHelper {

    /**
     * 离线推送显示消息摘要（自定义消息取附件文案）
     */
    public static void setPushContent(IMMessage message) {
        if (message != null && TextUtils.isEmpty(message.getPushContent())) {
            message.setPushContent(MessageUtils.getContent(message));
        }
    }
}

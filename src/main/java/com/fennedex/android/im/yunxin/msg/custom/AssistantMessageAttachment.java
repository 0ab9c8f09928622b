/*
 * AI chat attachment of type 2001 that holds one string, msg, written by packData under key "msg"
 * and read back from that key by parseData. Received messages get msg only through parseData, and
 * getContent builds the preview from it. If parsing fails, msg keeps whatever value it had before.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.fennedex.android.kit.common.utils.CustomRichTextUtil;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AI 聊天消息
 */
public class AssistantMessageAttachment extends CustomAttachment {
    private static final String TAG = "AssistantMessageAttachment";

    private final static int TYPE = 2001;

    private String msg;

    public AssistantMessageAttachment() {
        super(TYPE);
    }

    public String getMsg() {
        return msg;
    }

    @Nullable
    @Override
    public String getContent() {
        // The preview is msg (empty when absent) passed through CustomRichTextUtil.toRaw, not the
        // stored string itself.
        return CustomRichTextUtil.toRaw(msg != null ? msg : "");
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // When msg is null, Android's JSONObject.put removes the key, so the packed object is
            // {} and a later parseData of it logs a missing-key exception.
            jsonObject.put("msg", msg);
            return jsonObject;
        } catch (JSONException e) {
            CLog.e(TAG, "packData exception e = " + e.getMessage());
        }
        return jsonObject;
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        CLog.i(TAG, "parseData data:" + jsonObject);
        // A null payload is skipped entirely, so msg stays as it was, which is null for a fresh
        // instance.
        if (jsonObject != null) {
            try {
                // getString throws when "msg" is absent; the exception is only logged and msg
                // keeps its previous value.
                msg = jsonObject.getString("msg");
            } catch (JSONException e) {
                CLog.e(TAG, "parseData exception e = " + e.getMessage());
            }
        }
    }
}

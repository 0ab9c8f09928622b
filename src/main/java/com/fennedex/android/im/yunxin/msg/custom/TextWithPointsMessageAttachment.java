/*
 * Type 18 text attachment: the constructor that takes text builds an outgoing message, packData
 * stores the text under key "text", and parseData reads it back. Unlike the other text attachments
 * here, getContent returns text unchanged, without CustomRichTextUtil.toRaw, and returns null when
 * text was never set.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字有积分付费消息（18 自定义消息 CustomAttachment）
 */
public class TextWithPointsMessageAttachment extends CustomAttachment {
    private static final String TAG = "TextWithPointsMessageAttachment";

    private final static int TYPE = 18;

    private String text;

    public TextWithPointsMessageAttachment() {
        super(TYPE);
    }

    public String getText() {
        return text;
    }

    public TextWithPointsMessageAttachment(String text) {
        this();
        this.text = text;
    }

    @Nullable
    @Override
    public String getContent() {
        return text;
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null text is removed by put, so the packed object is then {}.
            jsonObject.put("text", text);
            return jsonObject;
        } catch (JSONException e) {
            CLog.e(TAG, "packData exception e = " + e.getMessage());
        }
        return jsonObject;
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        CLog.i(TAG, "parseData data:" + jsonObject);
        // A null object leaves text untouched instead of resetting it to "".
        if (jsonObject != null) {
            try {
                // A missing key throws; the exception is logged and text keeps its prior value.
                text = jsonObject.getString("text");
            } catch (JSONException e) {
                CLog.e(TAG, "parseData exception e = " + e.getMessage());
            }
        }
    }
}

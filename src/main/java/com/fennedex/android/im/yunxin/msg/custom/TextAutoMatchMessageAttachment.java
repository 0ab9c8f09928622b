/*
 * In-call text attachment of type 22 that stores one string under key "text", packed by packData
 * and restored by parseData. There is no constructor that takes text, so text is set only by
 * parsing a received payload.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.fennedex.android.kit.common.utils.CustomRichTextUtil;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话中的文字消息
 */
public class TextAutoMatchMessageAttachment extends CustomAttachment {
    private static final String TAG = "TextAutoMatchMessageAttachment";

    private final static int TYPE = 22;

    private String text;

    public TextAutoMatchMessageAttachment() {
        super(TYPE);
    }

    public String getText() {
        return text;
    }

    @Nullable
    @Override
    public String getContent() {
        // The preview is text (empty when absent) passed through CustomRichTextUtil.toRaw.
        return CustomRichTextUtil.toRaw(text != null ? text : "");
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If text is null, Android's put removes the key and the object is empty, and a later
            // parseData treats it as a missing key.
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
        try {
            // A null object sets text to "". A non-null object without "text" throws from
            // getString before the assignment, so text keeps its old value and only a log line
            // results.
            text = jsonObject != null ? jsonObject.getString("text") : "";
        } catch (JSONException e) {
            CLog.e(TAG, "parseData exception e = " + e.getMessage());
        }
    }

}

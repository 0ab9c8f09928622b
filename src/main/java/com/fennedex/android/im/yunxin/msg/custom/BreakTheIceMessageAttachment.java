/*
 * Type 21 attachment holding one text string under key "text". getContent previews it through
 * CustomRichTextUtil.toRaw and uses "" for null. Unlike the AI attachment, parseData resets text
 * to "" when it is given a null object.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.fennedex.android.kit.common.utils.CustomRichTextUtil;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开场第一段消息（21 自定义消息 CustomAttachment）
 */
public class BreakTheIceMessageAttachment extends CustomAttachment {
    private static final String TAG = "BreakTheIceMessageAttachment";

    private final static int TYPE = 21;

    private String text;

    public BreakTheIceMessageAttachment() {
        super(TYPE);
    }

    public String getText() {
        return text;
    }

    @Nullable
    @Override
    public String getContent() {
        return CustomRichTextUtil.toRaw(text != null ? text : "");
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null text is dropped by put, so the packed object is then empty.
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
            // A non-null object without "text" makes getString throw before the assignment, so
            // text keeps its earlier value and the error is only logged.
            text = jsonObject != null ? jsonObject.getString("text") : "";
        } catch (JSONException e) {
            CLog.e(TAG, "parseData exception e = " + e.getMessage());
        }
    }

}

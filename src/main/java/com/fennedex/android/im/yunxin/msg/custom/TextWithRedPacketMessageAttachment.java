/*
 * Type 19 paid text attachment storing one string under key "text". getContent maps null to "" and
 * passes the result through CustomRichTextUtil.toRaw for the preview. The only constructor takes
 * no arguments, so text arrives through parseData.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.fennedex.android.kit.common.utils.CustomRichTextUtil;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字收费消息（19 自定义消息 CustomAttachment）
 */
public class TextWithRedPacketMessageAttachment extends CustomAttachment {
    private static final String TAG = "TextWithRedPacketMessageAttachment";

    private final static int TYPE = 19;

    private String text;

    public TextWithRedPacketMessageAttachment() {
        super(TYPE);
    }

    public String getText() {
        return text;
    }

    @Nullable
    @Override
    public String getContent() {
        return CustomRichTextUtil.toRaw(text == null ? "" : text);
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null text leaves the packed object without a "text" key.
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
            // Null input resets text to "". A present object that lacks "text" makes getString
            // throw, and the exception is logged while text keeps its earlier value.
            text = jsonObject != null ? jsonObject.getString("text") : "";
        } catch (JSONException e) {
            CLog.e(TAG, "parseData exception e = " + e.getMessage());
        }
    }
}

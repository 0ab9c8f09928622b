/*
 * Type 2002 tip attachment with a title and a content string, packed and parsed under the keys
 * "title" and "content". getContent returns the content field directly, so the preview is that
 * string, or null before any parse.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

/**
 * AI 语音通话提示消息
 */
public class TryAudioCallTipsMessageAttachment extends CustomAttachment {
    private static final String TAG = "TryAudioCallTipsMessageAttachment";

    private final static int TYPE = 2002;

    private String title;
    private String content;

    public TryAudioCallTipsMessageAttachment() {
        super(TYPE);
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getContent() {
        return content;
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the no-argument constructor exists, so both fields are null unless parsed; put
            // drops null values, which gives {} here.
            jsonObject.put("title", title);
            jsonObject.put("content", content);

        } catch (Exception e) {
            CLog.e(TAG, "packData exception:" + e);
        }

        return jsonObject;
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        CLog.i(TAG, "parseData data:" + jsonObject);

        try {
            // Both reads share one try block. If the object is null or "title" is missing, the
            // exception also skips the content read, so neither field changes.
            title = jsonObject.getString("title");
            content = jsonObject.getString("content");
        } catch (Exception e) {
            CLog.e(TAG, "parseData exception:" + e);
        }
    }
}

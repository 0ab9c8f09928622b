/*
 * Carries a two-field custom chat attachment. packData writes title and content into a JSONObject,
 * and parseData reads the same two keys back, so the key names in both methods must stay
 * identical. Failures in either direction are logged through CLog and not thrown.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

/**
 * AI 视频通话提示消息
 */
public class TryVideoCallTipsMessageAttachment extends CustomAttachment {
    private static final String TAG = "TryVideoCallTipsMessageAttachment";

    /**
     * Must equal MsgType.TRY_VIDEO_CALL_TIPS.
     */
    private final static int TYPE = 2003;

    private String title;
    private String content;

    /**
     * Passes the fixed type code to CustomAttachment, so every instance reports the same type.
     */
    public TryVideoCallTipsMessageAttachment() {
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
            // getString throws for a missing key, and a null argument throws on this first call.
            // Either case lands in the catch, and a missing content key leaves title already set.
            title = jsonObject.getString("title");
            content = jsonObject.getString("content");
        } catch (Exception e) {
            CLog.e(TAG, "parseData exception:" + e);
        }
    }
}

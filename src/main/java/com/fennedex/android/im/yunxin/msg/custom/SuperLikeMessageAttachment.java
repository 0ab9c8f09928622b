/*
 * Type 2004 attachment carrying one url string under key "url". The url is set by the one-argument
 * constructor when sending and by parseData when receiving. No getContent is defined here, so the
 * preview is whatever the CustomAttachment superclass returns.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

/**
 * 超级喜欢消息
 */
public class SuperLikeMessageAttachment extends CustomAttachment {
    private static final String TAG = "SuperLikeMessageAttachment";

    private final static int TYPE = 2004;

    private String url;

    public SuperLikeMessageAttachment() {
        super(TYPE);
    }

    public String getUrl() {
        return url;
    }

    public SuperLikeMessageAttachment(String url) {
        this();
        this.url = url;
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null url leaves the packed object without a "url" key.
            jsonObject.put("url", url);
        } catch (Exception e) {
            CLog.e(TAG, "packData exception:" + e);
        }

        return jsonObject;
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        CLog.i(TAG, "parseData data:" + jsonObject);

        try {
            // A null object or a missing "url" raises an exception that is caught and logged,
            // leaving url unchanged.
            url = jsonObject.getString("url");
        } catch (Exception e) {
            CLog.e(TAG, "parseData exception:" + e);
        }
    }
}

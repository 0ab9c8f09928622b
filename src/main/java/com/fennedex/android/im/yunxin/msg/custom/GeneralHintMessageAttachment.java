/*
 * Type 16 hint attachment with two strings, fromHint and toHint, stored under keys of the same
 * names. The two-argument constructor builds an outgoing hint, and parseData fills both hints from
 * a received payload. The preview is always the fixed "[提示信息]" label, whatever either hint holds.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用提示（[提示信息]16 自定义消息 CustomAttachment）
 */
public class GeneralHintMessageAttachment extends CustomAttachment {
    private static final String TAG = "GeneralHintMessageAttachment";

    private final static int TYPE = 16;

    private String fromHint;
    private String toHint;

    public GeneralHintMessageAttachment() {
        super(TYPE);
    }

    public String getFromHint() {
        return fromHint;
    }

    public String getToHint() {
        return toHint;
    }

    public GeneralHintMessageAttachment(String fromHint, String toHint) {
        // this() runs first so the superclass receives type 16 before the hints are assigned.
        this();
        this.fromHint = fromHint;
        this.toHint = toHint;
    }


    @Nullable
    @Override
    public String getContent() {
        return "[提示信息]";
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromHint", fromHint);
            jsonObject.put("toHint", toHint);
        } catch (JSONException e) {
            CLog.e(TAG, "packData exception e = " + e.getMessage());
        }
        return jsonObject;
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        CLog.i(TAG, "parseData data:" + jsonObject);
        // optString returns "" for a missing key instead of throwing, so this parse cannot fail; a
        // null object also gives "" for both hints.
        fromHint = jsonObject != null ? jsonObject.optString("fromHint") : "";
        toHint = jsonObject != null ? jsonObject.optString("toHint") : "";
    }

}

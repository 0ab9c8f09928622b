/*
 * Type 1005 attachment with no fields: packData returns a fresh empty JSON object on each call and
 * parseData only logs the incoming payload, so the attachment type alone is what a receiver can
 * act on.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

/**
 * 隐私风险（CustomAttachment 1005）
 */
public class PrivacyRiskAttachment extends CustomAttachment {
    private static final String TAG = "PrivacyRiskAttachment";

    private final static int TYPE = 1005;

    public PrivacyRiskAttachment() {
        super(TYPE);
    }

    @Nullable
    @Override
    public JSONObject packData() {
        return new JSONObject();
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        CLog.i(TAG, "parseData data:" + jsonObject);
    }


}

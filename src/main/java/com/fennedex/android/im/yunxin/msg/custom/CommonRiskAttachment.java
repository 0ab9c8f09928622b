/*
 * Type 1006 attachment with no fields: packData returns a fresh empty JSON object on each call and
 * parseData only logs the incoming payload, so nothing about the event is stored beyond the
 * attachment type itself.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

/**
 * 公共风险（CustomAttachment 1006）
 */
public class CommonRiskAttachment extends CustomAttachment {
    private static final String TAG = "CommonRiskAttachment";

    private final static int TYPE = 1006;

    public CommonRiskAttachment() {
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

/*
 * Custom IM attachment of type 1001 that carries no payload: packData returns a new empty JSON
 * object on every call and parseData only logs what arrived, so nothing is kept beyond the type.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

/**
 * 搭讪消息（CustomAttachment 1001）
 */
public class AccostMessageAttachment extends CustomAttachment {
    private static final String TAG = "AccostMessageAttachment";

    /**
     * Matches MsgType.ACCOST_MESSAGE_TYPE and is handed to the superclass by the constructor.
     */
    private final static int TYPE = 1001;

    public AccostMessageAttachment() {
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

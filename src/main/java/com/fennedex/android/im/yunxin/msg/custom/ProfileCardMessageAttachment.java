/*
 * Type 2005 attachment carrying one user id under key "uid". The one-argument constructor builds
 * an outgoing card, and parseData restores uid from a received payload. getContent returns a
 * localized label from the IMCoreSdk context, not the uid.
 */
package com.fennedex.android.im.yunxin.msg.custom;

import androidx.annotation.Nullable;

import com.fennedex.android.im.core.IMCoreSdk;
import com.fennedex.android.im.yunxin.R;
import com.fennedex.android.kit.common.clog.CLog;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import org.json.JSONObject;

/**
 * 心动名片消息
 */
public class ProfileCardMessageAttachment extends CustomAttachment {
    private static final String TAG = "ProfileCardMessageAttachment";

    private final static int TYPE = 2005;

    private String uid;

    public ProfileCardMessageAttachment() {
        super(TYPE);
    }

    public String getUid() {
        return uid;
    }

    public ProfileCardMessageAttachment(String uid) {
        this();
        this.uid = uid;
    }

    @Nullable
    @Override
    public String getContent() {
        return IMCoreSdk.getInstance().getContext().getString(R.string.im_core_message_alt_profile);
    }

    @Nullable
    @Override
    public JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Catching Exception covers anything put raises; the object is returned whether or not
            // uid was written.
            jsonObject.put("uid", uid);
        } catch (Exception e) {
            CLog.e(TAG, "packData exception:" + e);
        }

        return jsonObject;
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject) {
        CLog.i(TAG, "parseData data:" + jsonObject);

        try {
            // Every exception is caught, including the one raised by a null object or a missing
            // key, so parsing never throws and uid keeps its previous value.
            uid = jsonObject.getString("uid");
        } catch (Exception e) {
            CLog.e(TAG, "parseData exception:" + e);
        }
    }
}

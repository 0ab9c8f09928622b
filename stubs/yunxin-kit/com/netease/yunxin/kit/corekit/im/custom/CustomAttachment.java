// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.corekit.im.custom;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom message's attachment: {"type": type, "data": packData()} on the wire, rebuilt on the
 * receiving side by {@link CustomAttachParser} from the class registered for its type.
 */
public abstract class CustomAttachment implements MsgAttachment {
    private final int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The text conversation lists and pushes show for the message. */
    @Nullable
    public String getContent() {
        return null;
    }

    @Nullable
    public abstract JSONObject packData();

    public abstract void parseData(@Nullable JSONObject data);

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            JSONObject data = packData();
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException ignored) {
            // put only fails on NaN numbers
        }
        return json.toString();
    }
}

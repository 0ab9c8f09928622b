// Stands in for the NetEase chat UI kits (com.netease.yunxin.kit chatkit/corekit/common): only the members this app calls, working on the IM stand-in.
package com.netease.yunxin.kit.corekit.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns a custom message's JSON back into the attachment class registered for its type; unknown
 * types give null.
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final CustomAttachParser INSTANCE = new CustomAttachParser();

    private final Map<Integer, Class<? extends CustomAttachment>> types = new ConcurrentHashMap<>();

    public static CustomAttachParser getInstance() {
        return INSTANCE;
    }

    public void addCustomAttach(int type, Class<? extends CustomAttachment> clazz) {
        types.put(type, clazz);
    }

    @Override
    public MsgAttachment parse(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            Class<? extends CustomAttachment> clazz = types.get(json.optInt("type", -1));
            if (clazz == null) {
                return null;
            }
            CustomAttachment attachment = clazz.getDeclaredConstructor().newInstance();
            attachment.parseData(json.optJSONObject("data"));
            return attachment;
        } catch (JSONException | ReflectiveOperationException e) {
            return null;
        }
    }
}

/*
 * Attachment of type 22 carrying a single text field, which also serves as its recent-conversation
 * summary. The constructor that takes a type, together with the protected text field, lets
 * PointsMsgAttachment reuse the field under type 18.
 */
package com.netease.nim.demo.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

public class AutoMatchMsgAttachment extends CustomAttachment {
    protected String text;

    public AutoMatchMsgAttachment() {
        super(22);
    }

    public AutoMatchMsgAttachment(int type) {
        super(type);
    }

    @Override
    public void parseData(JSONObject data) {
        text = data.getString(MessageKey.KEY_TEXT);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put(MessageKey.KEY_TEXT, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    public String getText() {
        return text;
    }


    @Override
    public String getRecentContent(boolean receive) {
        return text;
    }
}

/*
 * Attachment of type 19 with a single text field that is both its packed data and its
 * conversation-list summary. The text constructor chains to this(), so attachments built in code
 * keep type 19.
 */
package com.netease.nim.demo.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

public class RedPacketFirstAttachment extends CustomAttachment {
    private String text;

    public RedPacketFirstAttachment() {
        super(19);
    }

    public RedPacketFirstAttachment(String text) {
        this();
        this.text = text;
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

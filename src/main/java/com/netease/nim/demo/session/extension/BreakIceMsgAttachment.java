/*
 * Gift attachment of type 21 that adds a text line to the four gift fields of ImageGiftAttachment.
 * Parsing and packing run the parent's step first and then add the text key, so its data holds all
 * five keys.
 */
package com.netease.nim.demo.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

public class BreakIceMsgAttachment extends ImageGiftAttachment {

    private String text;

    public BreakIceMsgAttachment() {
        super(21);
    }


    @Override
    public void parseData(JSONObject data) {
        super.parseData(data);
        text = data.getString(MessageKey.KEY_TEXT);
    }

    @Override
    public JSONObject packData() {
        // If the parent returned null, the four gift keys are rebuilt here so the text never
        // travels without them.
        JSONObject data = super.packData();
        try {
            if (data == null) {
                data = new JSONObject();
                data.put(MessageKey.KEY_GIFT_ID, giftId);
                data.put(MessageKey.KEY_NAME, name);
                data.put(MessageKey.KEY_ICON, icon);
                data.put(MessageKey.KEY_AMOUNT, amount);
            }
            data.put(MessageKey.KEY_TEXT, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public String getGiftId() {
        return giftId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getAmount() {
        return amount;
    }


    public String getText() {
        return text;
    }

    /**
     * Shows the text in the conversation list instead of the parent's generic gift phrase.
     */
    @Override
    public String getRecentContent(boolean receive) {
        return getText();
    }
}

/*
 * Gift attachment of type 17 holding an id, name, icon and amount, all kept as strings. Subclasses
 * pass their own number through the type constructor and reuse the protected fields, as
 * BreakIceMsgAttachment does with type 21.
 */
package com.netease.nim.demo.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

public class ImageGiftAttachment extends CustomAttachment {
    protected String giftId;
    protected String name;
    protected String icon;
    protected String amount;
    public ImageGiftAttachment() {
        super(17);
    }
    public ImageGiftAttachment(int type) {
        super(type);
    }

    /**
     * Chains to the no-argument constructor so a gift built in code also carries type 17.
     */
    public ImageGiftAttachment(String giftId, String name, String icon, String amount) {
        this();
        this.giftId = giftId;
        this.name = name;
        this.icon = icon;
        this.amount = amount;
    }

    @Override
    public void parseData(JSONObject data) {
        // Each key absent from data leaves its field null. The amount is read as a string even
        // when it was sent as a number.
        giftId = data.getString(MessageKey.KEY_GIFT_ID);
        name = data.getString(MessageKey.KEY_NAME);
        icon = data.getString(MessageKey.KEY_ICON);
        amount = data.getString(MessageKey.KEY_AMOUNT);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put(MessageKey.KEY_GIFT_ID, giftId);
            data.put(MessageKey.KEY_NAME, name);
            data.put(MessageKey.KEY_ICON, icon);
            data.put(MessageKey.KEY_AMOUNT, amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAmount() {
        return amount;
    }



    @Override
    public String getRecentContent(boolean receive) {
        // A true receive picks the received-gift phrase, and false gives the phrase for a gift the
        // user sent.
        if (receive) {
            return "你收到了一个礼物";
        } else {
            return "你送给对方了一个礼物";
        }
    }
}

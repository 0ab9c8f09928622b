/*
 * Attachment of type 18 that extends the text-only auto-match attachment with coin, points and a
 * level. It reuses the inherited protected text field. It overrides both parsing and packing
 * completely, reading and writing text itself instead of calling the parent.
 */
package com.netease.nim.demo.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.demo.main.helper.MessageKey;

public class PointsMsgAttachment extends AutoMatchMsgAttachment {
    private String coin;
    private Integer level;
    private String points;

    public PointsMsgAttachment() {
        super(18);
    }

    /**
     * Chains to this() so the type stays 18 while the parent's text field is filled directly.
     */
    public PointsMsgAttachment(String text, String coin, Integer level, String points) {
        this();
        this.text = text;
        this.coin = coin;
        this.level = level;
        this.points = points;
    }


    @Override
    public void parseData(JSONObject data) {
        text = data.getString(MessageKey.KEY_TEXT);
        coin = data.getString(MessageKey.KEY_COIN);
        points = data.getString(MessageKey.KEY_POINTS);
        // Level is the only numeric field here, and a missing key leaves it null, so callers of
        // getLevel must check it before unboxing.
        level = data.getInteger(MessageKey.KEY_LEVEL);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put(MessageKey.KEY_TEXT, text);
            data.put(MessageKey.KEY_COIN, coin);
            data.put(MessageKey.KEY_POINTS, points);
            data.put(MessageKey.KEY_LEVEL, level);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    @Override
    public String getText() {
        return text;
    }

    public String getCoin() {
        return coin;
    }

    public Integer getLevel() {
        return level;
    }

    public String getPoints() {
        return points;
    }

    @Override
    public String getRecentContent(boolean receive) {
        return text;
    }
}
